/*
 * Compares two terms and prints them as left op right, such as price >= 1. It adds no parentheses;
 * BinaryLogicalConstraint supplies them around each side.
 */
package es.us.isa.CSPModel;

public class RelationalConstraint extends Constraint {

	private RelationalOperator operator;
	private IExpression left;
	private IExpression right;

	public RelationalConstraint(RelationalOperator operator, IExpression left, IExpression right) {
		this.operator = operator;
		this.left = left;
		this.right = right;
	}

	@Override
	protected String getText() {
		return left + " " + operator + " " + right;
	}
}
