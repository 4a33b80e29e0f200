package es.us.isa.models.basics;

/**
 * A domain of listed values; with none listed, every string value.
 */
public class StringDomain extends Domain {

	private Boolean infiniteDomain;
	private String[] values;

	public StringDomain() {
		this.infiniteDomain = true;
	}

	public StringDomain(String... values) {
		this.infiniteDomain = false;
		this.values = values;
	}

	public Boolean getInfiniteDomain() {
		return infiniteDomain;
	}

	public String[] getValues() {
		return values;
	}
}
