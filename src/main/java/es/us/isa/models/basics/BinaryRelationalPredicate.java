/*
 * A comparison of two numeric terms, each a constant, a parameter or an arithmetic function. As a
 * Predicate it also carries the negated and complex flags, both false until set.
 */
package es.us.isa.models.basics;

/**
 * Compares two numeric terms, for example p2 > 5.
 */
public class BinaryRelationalPredicate extends Predicate {

	private NAryFunction<Number> left;
	private BinaryRelationalOperator op;
	private NAryFunction<Number> right;

	public BinaryRelationalPredicate(NAryFunction<Number> left, BinaryRelationalOperator op, NAryFunction<Number> right) {
		this.left = left;
		this.op = op;
		this.right = right;
	}

	public NAryFunction<Number> getLeft() {
		return left;
	}

	public BinaryRelationalOperator getOp() {
		return op;
	}

	public NAryFunction<Number> getRight() {
		return right;
	}
}
