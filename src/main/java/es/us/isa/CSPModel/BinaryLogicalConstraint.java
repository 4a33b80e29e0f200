/*
 * Joins two constraints with a connective. getText wraps each side in parentheses, as in (a =
 * true) IMPLIES (b = true), and Constraint adds NOT when negated.
 */
package es.us.isa.CSPModel;

public class BinaryLogicalConstraint extends Constraint {

	private BinaryLogicalOperator operator;
	private Constraint left;
	private Constraint right;

	public BinaryLogicalConstraint(BinaryLogicalOperator operator, Constraint left, Constraint right) {
		this.operator = operator;
		this.left = left;
		this.right = right;
	}

	@Override
	protected String getText() {
		return "(" + left + ") " + operator + " (" + right + ")";
	}
}
