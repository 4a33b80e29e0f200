/*
 * An element naming a MultiRange of allowed counts; the controller turns it into an integer
 * variable listing every value in that range.
 */
package es.us.isa.CSmodel.elements;

import es.us.isa.CSmodel.auxiliary.MultiRange;

/**
 * A named set of allowed counts.
 */
public class Cardinality extends Element {

	private MultiRange range;

	public Cardinality(String name, MultiRange range) {
		super(name);
		this.range = range;
	}

	public MultiRange getRange() {
		return range;
	}
}
