package es.us.isa.CSPModel;

/**
 * A domain between two bounds, both included; with no bounds, every real value.
 */
public class RealDomain extends Domain {

	private boolean infinite;
	private double lower;
	private double upper;

	public RealDomain() {
		this.infinite = true;
	}

	public RealDomain(double lower, double upper) {
		this.lower = lower;
		this.upper = upper;
	}

	@Override
	public String toString() {
		return infinite ? "real" : lower + ".." + upper;
	}
}
