package es.us.isa.IDL4OAS;

import es.us.isa.models.basics.Domain;
import es.us.isa.models.basics.NAryFunction;

/**
 * A parameter of an operation, over a domain or given a value (then with no domain). Equality is
 * identity: two parameters of the same name are still two parameters.
 */
public class Parameter<T> implements NAryFunction<T> {

	private String name;
	private Boolean required;
	private Domain domain;
	private T value;

	public Parameter(String name, Boolean required, Domain domain) {
		this.name = name;
		this.required = required;
		this.domain = domain;
	}

	public Parameter(String name, Boolean required, T value) {
		this.name = name;
		this.required = required;
		this.value = value;
	}

	public String getName() {
		return name;
	}

	/**
	 * @return the domain, or null for a parameter given a value
	 */
	public Domain getDomain() {
		return domain;
	}

	@Override
	public String toString() {
		return name;
	}
}
