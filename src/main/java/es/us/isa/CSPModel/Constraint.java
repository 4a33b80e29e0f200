package es.us.isa.CSPModel;

/**
 * A relationship between variables. Equality is identity: two constraints that print alike are
 * still two constraints, and a negated one prints as NOT (...).
 */
public abstract class Constraint {

	protected Boolean negated = false;

	public void setNegated(Boolean negated) {
		this.negated = negated;
	}

	/**
	 * @return the constraint as text, leaving out its negation
	 */
	protected abstract String getText();

	@Override
	public String toString() {
		return negated ? "NOT (" + getText() + ")" : getText();
	}
}
