package es.us.isa.models.basics;

/**
 * A boolean term that may be negated, and that may be complex: nested in another predicate or
 * dependency, so that it is translated only as a part of the one that holds it. Both flags are
 * false until set.
 */
public abstract class Predicate implements NAryFunction<Boolean> {

	private Boolean negated = false;
	private Boolean complex = false;

	public Boolean getNegated() {
		return negated;
	}

	public void setNegated(Boolean negated) {
		this.negated = negated;
	}

	public Boolean getComplex() {
		return complex;
	}

	public void setComplex(Boolean complex) {
		this.complex = complex;
	}
}
