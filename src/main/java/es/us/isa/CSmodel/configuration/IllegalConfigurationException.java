package es.us.isa.CSmodel.configuration;

/**
 * Thrown when a configuration is added for a user that the model does not hold.
 */
public class IllegalConfigurationException extends Exception {

	private static final long serialVersionUID = 1L;

	public IllegalConfigurationException(String message) {
		super(message);
	}
}
