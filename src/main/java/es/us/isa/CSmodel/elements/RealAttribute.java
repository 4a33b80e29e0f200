/*
 * An attribute with Double values; the controller gives it a real domain covering min, max and the
 * null value.
 */
package es.us.isa.CSmodel.elements;

public class RealAttribute<F extends Feature> extends Attribute<Double, F> {

	public RealAttribute(String name, Double nullValue, F feature, Double min, Double max) {
		super(name, nullValue, feature, min, max);
	}
}
