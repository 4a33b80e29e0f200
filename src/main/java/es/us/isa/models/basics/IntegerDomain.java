package es.us.isa.models.basics;

/**
 * A domain of listed values; with none listed, every integer value.
 */
public class IntegerDomain extends Domain {

	private Boolean infiniteDomain;
	private Integer[] values;

	public IntegerDomain() {
		this.infiniteDomain = true;
	}

	public IntegerDomain(Integer... values) {
		this.infiniteDomain = false;
		this.values = values;
	}

	public Boolean getInfiniteDomain() {
		return infiniteDomain;
	}

	public Integer[] getValues() {
		return values;
	}
}
