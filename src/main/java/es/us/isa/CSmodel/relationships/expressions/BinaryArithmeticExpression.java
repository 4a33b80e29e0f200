package es.us.isa.CSmodel.relationships.expressions;

import es.us.isa.CSmodel.elements.Feature;

import java.util.ArrayList;
import java.util.Collection;
import java.util.List;

public class BinaryArithmeticExpression implements Expression {

	private BinaryArithmeticOperator operator;
	private Expression left;
	private Expression right;

	public BinaryArithmeticExpression(BinaryArithmeticOperator operator, Expression left, Expression right) {
		this.operator = operator;
		this.left = left;
		this.right = right;
	}

	public BinaryArithmeticOperator getOperator() {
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
