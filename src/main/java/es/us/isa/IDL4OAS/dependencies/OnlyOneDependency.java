package es.us.isa.IDL4OAS.dependencies;

import es.us.isa.models.basics.NAryFunction;

/**
 * Exactly one of the terms holds.
 */
public class OnlyOneDependency extends TermsDependency {

	@SafeVarargs
	public OnlyOneDependency(NAryFunction<Boolean>... terms) {
		super(terms);
	}
}
