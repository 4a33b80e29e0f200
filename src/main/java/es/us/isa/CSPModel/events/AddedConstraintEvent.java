/*
 * Event on a CSPModel carrying a constraint that was added; AddedTemporalConstraintEvent covers
 * constraints that may later be removed.
 */
package es.us.isa.CSPModel.events;

import es.us.isa.CSPModel.CSPModel;
import es.us.isa.CSPModel.Constraint;
import es.us.isa.general.ModelEvent;

/**
 * A constraint was added.
 */
public class AddedConstraintEvent implements ModelEvent<CSPModel> {

	private Constraint constraint;

	public AddedConstraintEvent(Constraint constraint) {
		this.constraint = constraint;
	}

	public Constraint getConstraint() {
		return constraint;
	}
}
