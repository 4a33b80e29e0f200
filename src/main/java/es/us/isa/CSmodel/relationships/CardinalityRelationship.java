package es.us.isa.CSmodel.relationships;

import es.us.isa.CSmodel.elements.Cardinality;
import es.us.isa.CSmodel.elements.Feature;

/**
 * A set of one child, whose count lies in the cardinality's range. The cardinality element itself
 * need not be in the model: only its range is used.
 */
public class CardinalityRelationship extends SetRelationship {

	public CardinalityRelationship(Feature parent, Feature child, Cardinality cardinality) {
		super(parent, cardinality.getRange(), child);
	}
}
