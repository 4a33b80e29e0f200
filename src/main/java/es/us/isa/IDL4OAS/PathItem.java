package es.us.isa.IDL4OAS;

import java.util.Collection;
import java.util.Map;

/**
 * A path of an API with its operations, keyed by method (for example "GET"), and the parameters
 * of the path.
 */
public class PathItem {

	private String path;
	private String summary;
	private String description;
	private Map<String, Operation> operations;
	private Collection<Parameter<?>> parameters;

	public PathItem(String path, String summary, String description, Map<String, Operation> operations,
			Collection<Parameter<?>> parameters) {
		this.path = path;
		this.summary = summary;
		this.description = description;
		this.operations = operations;
		this.parameters = parameters;
	}

	public Map<String, Operation> getOperations() {
		return operations;
	}

	@Override
	public String toString() {
		return path + " (" + summary + "): " + description + "\n\toperations: " + operations.keySet()
				+ "\n\tparameters: " + parameters;
	}
}
