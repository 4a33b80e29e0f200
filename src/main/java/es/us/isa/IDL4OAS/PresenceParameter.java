package es.us.isa.IDL4OAS;

import es.us.isa.models.basics.NAryFunction;

/**
 * Holds when the parameter is set (presence true) or when it is not set (presence false).
 * Equality is identity.
 */
public class PresenceParameter implements NAryFunction<Boolean> {

	private String name;
	private Parameter<?> parameter;
	private Boolean presence;

	public PresenceParameter(String name, Parameter<?> parameter, Boolean presence) {
		this.name = name;
		this.parameter = parameter;
		this.presence = presence;
	}

	public String getName() {
		return name;
	}

	public Parameter<?> getParameter() {
		return parameter;
	}

	public Boolean getPresence() {
		return presence;
	}
}
