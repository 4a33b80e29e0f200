package es.us.isa.CSmodel.configuration;

import es.us.isa.CSmodel.elements.Attribute;

/**
 * A user's wish for an attribute to be near a value. It is a preference, not a constraint, so it
 * has no counterpart in a CSP.
 */
public class AroundPreference<T> {

	private Attribute<T, ?> attribute;
	private T value;

	public AroundPreference(Attribute<T, ?> attribute, T value) {
		this.attribute = attribute;
		this.value = value;
	}
}
