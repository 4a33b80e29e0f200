/*
 * Domain of true and false; the controller gives it to every feature variable.
 */
package es.us.isa.CSPModel;

public class BooleanDomain extends Domain {

	@Override
	public String toString() {
		return "{true, false}";
	}
}
