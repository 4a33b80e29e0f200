package es.us.isa.CSmodel.elements;

/**
 * The feature a model is named after; it is always selected.
 */
public class RootFeature extends Feature {

	public RootFeature(String name) {
		super(name);
	}
}
