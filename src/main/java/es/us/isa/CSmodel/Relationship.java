package es.us.isa.CSmodel;

import es.us.isa.CSmodel.elements.Feature;

import java.util.Collection;

/**
 * A constraint between elements of a model.
 */
public interface Relationship {

	/**
	 * @return the features it links, each of which must be an element of the model it is added to
	 */
	public Collection<Feature> getFeatures();
}
