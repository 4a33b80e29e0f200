package es.us.isa.CSmodel.elements;

/**
 * A named part of a configurable service model.
 */
public abstract class Element {

	private String name;

	protected Element(String name) {
		this.name = name;
	}

	public String getName() {
		return name;
	}
}
