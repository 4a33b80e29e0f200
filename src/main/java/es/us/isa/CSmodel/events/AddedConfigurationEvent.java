package es.us.isa.CSmodel.events;

import es.us.isa.CSmodel.ConfigurableServiceModel;
import es.us.isa.CSmodel.Relationship;
import es.us.isa.CSmodel.configuration.User;
import es.us.isa.general.ModelEvent;

/**
 * A relationship was added as one user's configuration: it holds for that user only.
 */
public class AddedConfigurationEvent implements ModelEvent<ConfigurableServiceModel> {

	private User user;
	private Relationship relationship;

	public AddedConfigurationEvent(User user, Relationship relationship) {
		this.user = user;
		this.relationship = relationship;
	}

	public User getUser() {
		return user;
	}

	public Relationship getRelationship() {
		return relationship;
	}
}
