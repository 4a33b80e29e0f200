package es.us.isa.models.basics;

/**
 * Joins two boolean terms, such as two dependencies, with a logical operator.
 */
public class BinaryLogicalPredicate extends Predicate {

	private NAryFunction<Boolean> left;
	private BinaryLogicalOperator op;
	private NAryFunction<Boolean> right;

	public BinaryLogicalPredicate(NAryFunction<Boolean> left, BinaryLogicalOperator op, NAryFunction<Boolean> right) {
		this.left = left;
		this.op = op;
		this.right = right;
	}

	public BinaryLogicalOperator op() {
		return op;
	}

	public NAryFunction<Boolean> getLeft() {
		return left;
	}

	public NAryFunction<Boolean> getRight() {
		return right;
	}
}
