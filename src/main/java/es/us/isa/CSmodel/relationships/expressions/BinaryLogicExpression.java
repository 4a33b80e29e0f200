package es.us.isa.CSmodel.relationships.expressions;

import es.us.isa.CSmodel.Relationship;

/**
 * A comparison of two terms, or an implication between two logic expressions; it can be added
 * to a model as a relationship or as a user's configuration.
 */
public class BinaryLogicExpression extends BinaryExpression implements Relationship {

	private BinaryLogicOperator operator;

	public BinaryLogicExpression(BinaryLogicOperator operator, Expression left, Expression right) {
		super(left, right);
		this.operator = operator;
	}

	public BinaryLogicOperator getOperator() {
		return operator;
	}
}
