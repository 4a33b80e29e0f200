package es.us.isa.CSPModel;

/**
 * left operator right, printed infix in parentheses, for example (p1 + p2).
 */
public class ArithmeticExpression implements IExpression {

	private IExpression left;
	private ArithmeticOperator operator;
	private IExpression right;

	public ArithmeticExpression(IExpression left, ArithmeticOperator operator, IExpression right) {
		this.left = left;
		this.operator = operator;
		this.right = right;
	}

	@Override
	public String toString() {
		return "(" + left + " " + operator + " " + right + ")";
	}
}
