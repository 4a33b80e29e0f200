package es.us.isa.CSmodel.relationships;

import es.us.isa.CSmodel.Relationship;
import es.us.isa.CSmodel.auxiliary.MultiRange;
import es.us.isa.CSmodel.elements.Feature;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collection;
import java.util.List;

/**
 * A child is selected only with the parent, and a selected parent has a number of selected
 * children in the range.
 */
public class SetRelationship implements Relationship {

	private Feature parent;
	private MultiRange range;
	private List<Feature> children;

	public SetRelationship(Feature parent, MultiRange range, Feature... children) {
		this.parent = parent;
		this.range = range;
		this.children = new ArrayList<Feature>(Arrays.asList(children));
	}

	public Feature getParent() {
		return parent;
	}

	public MultiRange getRange() {
		return range;
	}

	public List<Feature> getChildren() {
		return children;
	}

	@Override
	public Collection<Feature> getFeatures() {
		List<Feature> features = new ArrayList<Feature>();
		features.add(parent);
		features.addAll(children);
		return features;
	}
}
