package es.us.isa.IDL4OAS.dependencies;

import es.us.isa.models.basics.NAryFunction;

/**
 * Either every term holds or none does.
 */
public class AllOrNoneDependency extends TermsDependency {

	@SafeVarargs
	public AllOrNoneDependency(NAryFunction<Boolean>... terms) {
		super(terms);
	}
}
