package es.us.isa.CSmodel.relationships.expressions;

import es.us.isa.CSmodel.Relationship;
import es.us.isa.CSmodel.elements.Feature;

import java.util.ArrayList;
import java.util.Collection;
import java.util.List;

/**
 * A comparison of two terms, or an implication between two logic expressions; it can be added
 * to a model as a relationship or as a user's configuration.
 */
public class BinaryLogicExpression implements Expression, Relationship {

	private BinaryLogicOperator operator;
	private Expression left;
	private Expression right;

	public BinaryLogicExpression(BinaryLogicOperator operator, Expression left, Expression right) {
		this.operator = operator;
		this.left = left;
		this.right = right;
	}

	public BinaryLogicOperator getOperator() {
		return operator;
	}

	public Expression getLeft() {
		return left;
	}

	public Expression getRight() {
		return right;
	}

	@Override
	public Collection<Feature> getFeatures() {
		List<Feature> features = new ArrayList<Feature>(left.getFeatures());
		features.addAll(right.getFeatures());
		return features;
	}
}
