/*
 * A constant real term, such as 200.0 in a comparison; it names no feature, so getFeatures returns
 * an empty list.
 */
package es.us.isa.CSmodel.relationships.expressions;

import es.us.isa.CSmodel.elements.Feature;

import java.util.Collection;
import java.util.Collections;

public class RealValueExpression implements Expression {

	private Double value;

	public RealValueExpression(Double value) {
		this.value = value;
	}

	public Double getValue() {
		return value;
	}

	@Override
	public Collection<Feature> getFeatures() {
		return Collections.emptyList();
	}
}
