/*
 * Raised only after every feature the relationship links is found in the model, and replayed by
 * flushEvents. The controller adds its constraints as permanent ones.
 */
package es.us.isa.CSmodel.events;

import es.us.isa.CSmodel.ConfigurableServiceModel;
import es.us.isa.CSmodel.Relationship;
import es.us.isa.general.ModelEvent;

/**
 * A relationship was added: it holds for every user.
 */
public class AddedRelationshipEvent implements ModelEvent<ConfigurableServiceModel> {

	private Relationship relationship;

	public AddedRelationshipEvent(Relationship relationship) {
		this.relationship = relationship;
	}

	public Relationship getRelationship() {
		return relationship;
	}
}
