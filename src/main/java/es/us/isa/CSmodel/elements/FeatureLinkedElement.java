package es.us.isa.CSmodel.elements;

/**
 * An element that belongs to a feature.
 */
public abstract class FeatureLinkedElement<F extends Feature> extends Element {

	private F feature;

	protected FeatureLinkedElement(String name, F feature) {
		super(name);
		this.feature = feature;
	}

	public F getFeature() {
		return feature;
	}
}
