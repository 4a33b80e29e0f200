package es.us.isa.CSmodel.configuration;

/**
 * Someone who configures the service; users are told apart by identity, not by name.
 */
public class User {

	private String name;

	public User(String name) {
		this.name = name;
	}

	public String getName() {
		return name;
	}
}
