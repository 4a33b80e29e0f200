package es.us.isa.CSmodel.relationships.expressions;

import es.us.isa.CSmodel.elements.Feature;

import java.util.Collection;

/**
 * A term of an expression relationship.
 */
public interface Expression {

	/**
	 * @return the features named in it; an attribute named in it does not bring its feature
	 */
	public Collection<Feature> getFeatures();
}
