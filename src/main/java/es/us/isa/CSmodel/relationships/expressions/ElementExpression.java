package es.us.isa.CSmodel.relationships.expressions;

import es.us.isa.CSmodel.elements.Element;
import es.us.isa.CSmodel.elements.Feature;

import java.util.Collection;
import java.util.Collections;

/**
 * The value of an element: whether a feature is selected, or the value of an attribute.
 */
public class ElementExpression implements Expression {

	private Element element;

	public ElementExpression(Element element) {
		this.element = element;
	}

	public Element getElement() {
		return element;
	}

	@Override
	public Collection<Feature> getFeatures() {
		if (element instanceof Feature) {
			return Collections.singletonList((Feature) element);
		}
		return Collections.emptyList();
	}
}
