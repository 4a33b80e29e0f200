package es.us.isa.IDL4OAS;

import es.us.isa.models.basics.NAryFunction;

import java.util.Collection;

/**
 * An operation of a path item: its parameters and the dependencies among them.
 */
public class Operation {

	private Collection<Parameter<?>> parameters;
	private Collection<NAryFunction<Boolean>> dependencies;

	public Operation(Collection<Parameter<?>> parameters, Collection<NAryFunction<Boolean>> dependencies) {
		this.parameters = parameters;
		this.dependencies = dependencies;
	}

	public Collection<Parameter<?>> getParameters() {
		return parameters;
	}

	public Collection<NAryFunction<Boolean>> getDependencies() {
		return dependencies;
	}
}
