package es.us.isa.CSPModel.events;

import es.us.isa.CSPModel.CSPModel;
import es.us.isa.CSPModel.Constraint;
import es.us.isa.general.ModelEvent;

/**
 * A temporal constraint was added: one that may be removed later.
 */
public class AddedTemporalConstraintEvent implements ModelEvent<CSPModel> {

	private Constraint constraint;

	public AddedTemporalConstraintEvent(Constraint constraint) {
		this.constraint = constraint;
	}

	public Constraint getConstraint() {
		return constraint;
	}
}
