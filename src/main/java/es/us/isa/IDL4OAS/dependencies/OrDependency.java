package es.us.isa.IDL4OAS.dependencies;

import es.us.isa.models.basics.NAryFunction;

/**
 * At least one of the terms holds.
 */
public class OrDependency extends TermsDependency {

	@SafeVarargs
	public OrDependency(NAryFunction<Boolean>... terms) {
		super(terms);
	}
}
