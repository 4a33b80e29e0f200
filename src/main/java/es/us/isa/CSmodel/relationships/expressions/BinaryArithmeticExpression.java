/*
 * Adds an arithmetic operator to the two operands of BinaryExpression; the features it names come
 * from both sides through the inherited getFeatures.
 */
package es.us.isa.CSmodel.relationships.expressions;

public class BinaryArithmeticExpression extends BinaryExpression {

	private BinaryArithmeticOperator operator;

	public BinaryArithmeticExpression(BinaryArithmeticOperator operator, Expression left, Expression right) {
		super(left, right);
		this.operator = operator;
	}

	public BinaryArithmeticOperator getOperator() {
		return operator;
	}
}
