/*
 * Holds one parent and one child feature. getFeatures returns both, parent first, in a fixed-size
 * list from Arrays.asList, so callers can read that list but cannot add to it or remove from it.
 */
package es.us.isa.CSmodel.relationships;

import es.us.isa.CSmodel.Relationship;
import es.us.isa.CSmodel.elements.Feature;

import java.util.Arrays;
import java.util.Collection;

/**
 * The child is selected exactly when the parent is.
 */
public class MandatoryRelationship implements Relationship {

	private Feature parent;
	private Feature child;

	public MandatoryRelationship(Feature parent, Feature child) {
		this.parent = parent;
		this.child = child;
	}

	public Feature getParent() {
		return parent;
	}

	public Feature getChild() {
		return child;
	}

	@Override
	public Collection<Feature> getFeatures() {
		return Arrays.asList(parent, child);
	}
}
