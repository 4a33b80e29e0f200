package es.us.isa.CSPModel;

/**
 * A domain between two bounds, both included; with no bounds, every large integer value.
 */
public class LargeIntegerDomain extends Domain {

	private boolean infinite;
	private long lower;
	private long upper;

	public LargeIntegerDomain() {
		this.infinite = true;
	}

	public LargeIntegerDomain(long lower, long upper) {
		this.lower = lower;
		this.upper = upper;
	}

	@Override
	public String toString() {
		return infinite ? "large integer" : lower + ".." + upper;
	}
}
