/*
 * A constant true or false term; it names no feature, so getFeatures always returns an empty
 * immutable list.
 */
package es.us.isa.CSmodel.relationships.expressions;

import es.us.isa.CSmodel.elements.Feature;

import java.util.Collection;
import java.util.Collections;

public class BooleanValueExpression implements Expression {

	private Boolean value;

	public BooleanValueExpression(Boolean value) {
		this.value = value;
	}

	public Boolean getValue() {
		return value;
	}

	@Override
	public Collection<Feature> getFeatures() {
		return Collections.emptyList();
	}
}
