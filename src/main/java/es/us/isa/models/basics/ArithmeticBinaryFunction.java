package es.us.isa.models.basics;

/**
 * left operator right over numbers; either side may itself be a function, which builds a tree.
 */
public class ArithmeticBinaryFunction implements NAryFunction<Number> {

	private NAryFunction<Number> left;
	private BinaryArithmeticOperator operator;
	private NAryFunction<Number> right;

	public ArithmeticBinaryFunction(NAryFunction<Number> left, BinaryArithmeticOperator operator, NAryFunction<Number> right) {
		this.left = left;
		this.operator = operator;
		this.right = right;
	}

	public NAryFunction<Number> getLeft() {
		return left;
	}

	public BinaryArithmeticOperator getOperator() {
		return operator;
	}

	public NAryFunction<Number> getRight() {
		return right;
	}
}
