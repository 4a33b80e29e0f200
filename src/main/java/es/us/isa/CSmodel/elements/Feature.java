package es.us.isa.CSmodel.elements;

/**
 * A feature of the service, which a configuration selects or not.
 */
public class Feature extends Element {

	public Feature(String name) {
		super(name);
	}
}
