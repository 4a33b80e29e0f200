/*
 * A Feature subtype with no state of its own, translated like any plain feature.
 */
package es.us.isa.CSmodel.elements;

public class HeadFeature extends Feature {

	public HeadFeature(String name) {
		super(name);
	}
}
