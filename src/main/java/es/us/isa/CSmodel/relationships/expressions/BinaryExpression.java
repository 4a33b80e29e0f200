/*
 * Base for an expression with a left and a right operand, with the operator kept by each subclass.
 * getFeatures walks the expression tree by asking each side in turn.
 */
package es.us.isa.CSmodel.relationships.expressions;

import es.us.isa.CSmodel.elements.Feature;

import java.util.ArrayList;
import java.util.Collection;
import java.util.List;

/**
 * Two expressions joined by an operator, which each subclass keeps.
 */
public abstract class BinaryExpression implements Expression {

	private Expression left;
	private Expression right;

	protected BinaryExpression(Expression left, Expression right) {
		this.left = left;
		this.right = right;
	}

	public Expression getLeft() {
		return left;
	}

	public Expression getRight() {
		return right;
	}

	@Override
	public Collection<Feature> getFeatures() {
		// Left features come first, then right ones; a feature named on both sides appears twice,
		// since the list is never deduplicated.
		List<Feature> features = new ArrayList<Feature>(left.getFeatures());
		features.addAll(right.getFeatures());
		return features;
	}
}
