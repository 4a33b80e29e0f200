/*
 * Event on a CSPModel carrying the variable that was added to it, returned by getVariable as
 * given.
 */
package es.us.isa.CSPModel.events;

import es.us.isa.CSPModel.CSPModel;
import es.us.isa.CSPModel.Variable;
import es.us.isa.general.ModelEvent;

public class AddedVariableEvent implements ModelEvent<CSPModel> {

	private Variable variable;

	public AddedVariableEvent(Variable variable) {
		this.variable = variable;
	}

	public Variable getVariable() {
		return variable;
	}
}
