package es.us.isa.CSPModel;

/**
 * Thrown when a variable is added under a name that the model already holds.
 */
public class DuplicateVariableNameException extends Exception {

	private static final long serialVersionUID = 1L;

	public DuplicateVariableNameException(String message) {
		super(message);
	}
}
