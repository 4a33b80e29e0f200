package es.us.isa.IDL4OAS.events;

import es.us.isa.IDL4OAS.IDL4OASModel;
import es.us.isa.IDL4OAS.PresenceParameter;
import es.us.isa.general.ModelEvent;

/**
 * A presence parameter was added. The model raises none; a caller hands it to an observer.
 */
public class AddedPresenceParameterEvent implements ModelEvent<IDL4OASModel> {

	private PresenceParameter presenceParameter;

	public AddedPresenceParameterEvent(PresenceParameter presenceParameter) {
		this.presenceParameter = presenceParameter;
	}

	public PresenceParameter getPresenceParameter() {
		return presenceParameter;
	}
}
