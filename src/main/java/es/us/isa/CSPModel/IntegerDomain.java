package es.us.isa.CSPModel;

import java.util.Arrays;

/**
 * A domain of listed values; with none listed, every integer value.
 */
public class IntegerDomain extends Domain {

	private Integer[] values;

	public IntegerDomain() {
	}

	public IntegerDomain(Integer... values) {
		this.values = values;
	}

	@Override
	public String toString() {
		return values == null ? "integer" : Arrays.toString(values);
	}
}
