package es.us.isa.models.basics;

/**
 * A domain between two bounds, both included; with no bounds, every large integer value.
 */
public class LargeIntegerDomain extends Domain {

	private Boolean infiniteDomain;
	private Long lowerLimit;
	private Long upperLimit;

	public LargeIntegerDomain() {
		this.infiniteDomain = true;
	}

	public LargeIntegerDomain(Long lowerLimit, Long upperLimit) {
		this.infiniteDomain = false;
		this.lowerLimit = lowerLimit;
		this.upperLimit = upperLimit;
	}

	public Boolean getInfiniteDomain() {
		return infiniteDomain;
	}

	public Long getLowerLimit() {
		return lowerLimit;
	}

	public Long getUpperLimit() {
		return upperLimit;
	}
}
