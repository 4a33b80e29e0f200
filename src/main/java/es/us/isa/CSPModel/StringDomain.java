package es.us.isa.CSPModel;

import java.util.Arrays;

/**
 * A domain of listed values; with none listed, every string value.
 */
public class StringDomain extends Domain {

	private String[] values;

	public StringDomain() {
	}

	public StringDomain(String... values) {
		this.values = values;
	}

	@Override
	public String toString() {
		return values == null ? "string" : Arrays.toString(values);
	}
}
