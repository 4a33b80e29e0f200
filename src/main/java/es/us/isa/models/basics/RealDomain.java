package es.us.isa.models.basics;

/**
 * A domain between two bounds, both included; with no bounds, every real value.
 */
public class RealDomain extends Domain {

	private Boolean infiniteDomain;
	private Double lowerLimit;
	private Double upperLimit;

	public RealDomain() {
		this.infiniteDomain = true;
	}

	public RealDomain(Double lowerLimit, Double upperLimit) {
		this.infiniteDomain = false;
		this.lowerLimit = lowerLimit;
		this.upperLimit = upperLimit;
	}

	public Boolean getInfiniteDomain() {
		return infiniteDomain;
	}

	public Double getLowerLimit() {
		return lowerLimit;
	}

	public Double getUpperLimit() {
		return upperLimit;
	}
}
