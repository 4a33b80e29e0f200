/*
 * Raised when an element is added to the model and replayed by flushEvents for each held element;
 * the controller turns it into a variable.
 */
package es.us.isa.CSmodel.events;

import es.us.isa.CSmodel.ConfigurableServiceModel;
import es.us.isa.CSmodel.elements.Element;
import es.us.isa.general.ModelEvent;

/**
 * An element was added.
 */
public class AddedElementEvent implements ModelEvent<ConfigurableServiceModel> {

	private Element element;

	public AddedElementEvent(Element element) {
		this.element = element;
	}

	public Element getElement() {
		return element;
	}
}
