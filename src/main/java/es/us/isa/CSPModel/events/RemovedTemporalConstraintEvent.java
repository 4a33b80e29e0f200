/*
 * Event on a CSPModel carrying a temporal constraint that was removed, the removal counterpart to
 * AddedTemporalConstraintEvent, which reports such constraints being added.
 */
package es.us.isa.CSPModel.events;

import es.us.isa.CSPModel.CSPModel;
import es.us.isa.CSPModel.Constraint;
import es.us.isa.general.ModelEvent;

/**
 * A temporal constraint was removed.
 */
public class RemovedTemporalConstraintEvent implements ModelEvent<CSPModel> {

	private Constraint constraint;

	public RemovedTemporalConstraintEvent(Constraint constraint) {
		this.constraint = constraint;
	}

	public Constraint getConstraint() {
		return constraint;
	}
}
