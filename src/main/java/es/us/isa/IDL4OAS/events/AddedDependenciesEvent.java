/*
 * Event carrying one dependency of an operation; IDL4OASModel raises it after the parameter events
 * of the same operation, both on addition and on flush.
 */
package es.us.isa.IDL4OAS.events;

import es.us.isa.IDL4OAS.IDL4OASModel;
import es.us.isa.general.ModelEvent;
import es.us.isa.models.basics.NAryFunction;

/**
 * A dependency of an operation was added.
 */
public class AddedDependenciesEvent implements ModelEvent<IDL4OASModel> {

	private NAryFunction<Boolean> dependency;

	public AddedDependenciesEvent(NAryFunction<Boolean> dependency) {
		this.dependency = dependency;
	}

	public NAryFunction<Boolean> getDependency() {
		return dependency;
	}
}
