package es.us.isa.IDL4OAS.dependencies;

import es.us.isa.models.basics.NAryFunction;
import es.us.isa.models.basics.Predicate;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

/**
 * A dependency over a list of boolean terms, each a presence parameter, a predicate or another
 * dependency.
 */
public abstract class TermsDependency extends Predicate {

	private List<NAryFunction<Boolean>> terms;

	@SafeVarargs
	protected TermsDependency(NAryFunction<Boolean>... terms) {
		this.terms = new ArrayList<NAryFunction<Boolean>>(Arrays.asList(terms));
	}

	public List<NAryFunction<Boolean>> getTerms() {
		return terms;
	}
}
