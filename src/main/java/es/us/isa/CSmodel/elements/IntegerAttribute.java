package es.us.isa.CSmodel.elements;

public class IntegerAttribute<F extends Feature> extends Attribute<Integer, F> {

	public IntegerAttribute(String name, Integer nullValue, F feature, Integer min, Integer max) {
		super(name, nullValue, feature, min, max);
	}

	/**
	 * An attribute fixed to value when its feature is selected, and 0 when it is not.
	 */
	public IntegerAttribute(String name, F feature, Integer value) {
		this(name, 0, feature, value, value);
	}
}
