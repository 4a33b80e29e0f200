/*
 * Event carrying one operation parameter; IDL4OASModel raises one per parameter, ahead of the
 * dependency events of the same operation.
 */
package es.us.isa.IDL4OAS.events;

import es.us.isa.IDL4OAS.IDL4OASModel;
import es.us.isa.IDL4OAS.Parameter;
import es.us.isa.general.ModelEvent;

/**
 * A parameter of an operation was added.
 */
public class AddedParameterEvent<T> implements ModelEvent<IDL4OASModel> {

	private Parameter<T> parameter;

	public AddedParameterEvent(Parameter<T> parameter) {
		this.parameter = parameter;
	}

	public Parameter<T> getParameter() {
		return parameter;
	}
}
