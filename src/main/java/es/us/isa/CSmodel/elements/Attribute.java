package es.us.isa.CSmodel.elements;

/**
 * A value of a feature: between min and max when the feature is selected, the null value when it
 * is not.
 */
public abstract class Attribute<T, F extends Feature> extends FeatureLinkedElement<F> {

	private T nullValue;
	private T min;
	private T max;

	protected Attribute(String name, T nullValue, F feature, T min, T max) {
		super(name, feature);
		this.nullValue = nullValue;
		this.min = min;
		this.max = max;
	}

	public T getNullValue() {
		return nullValue;
	}

	public T getMin() {
		return min;
	}

	public T getMax() {
		return max;
	}
}
