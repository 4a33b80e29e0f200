package es.us.isa.CSmodel;

/**
 * Thrown when a relationship links a feature that is not an element of the model.
 */
public class IllegalRelationshipException extends Exception {

	private static final long serialVersionUID = 1L;

	public IllegalRelationshipException(String message) {
		super(message);
	}
}
