package es.us.isa.IDL4OAS.dependencies;

import es.us.isa.models.basics.NAryFunction;

/**
 * At most one of the terms holds.
 */
public class ZeroOrOneDependency extends TermsDependency {

	@SafeVarargs
	public ZeroOrOneDependency(NAryFunction<Boolean>... terms) {
		super(terms);
	}
}
