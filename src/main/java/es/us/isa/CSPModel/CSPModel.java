/*
 * Holds a constraint satisfaction problem as variables keyed by unique name plus a set of
 * constraints, and passes an event to the inherited notifyObservers after each successful change.
 * Temporal constraints are stored in both the general set and their own set, so toString and
 * flushEvents treat them like any other constraint, yet removeTemporalConstraint can still take
 * them out. flushEvents replays the current contents as added events to a single observer so that
 * it can catch up.
 */
package es.us.isa.CSPModel;

import es.us.isa.CSPModel.events.AddedConstraintEvent;
import es.us.isa.CSPModel.events.AddedTemporalConstraintEvent;
import es.us.isa.CSPModel.events.AddedVariableEvent;
import es.us.isa.CSPModel.events.RemovedTemporalConstraintEvent;
import es.us.isa.general.ModelAnalyser;
import es.us.isa.general.ModelEvent;
import es.us.isa.general.ModelObserver;

import java.util.Collection;
import java.util.HashMap;
import java.util.HashSet;
import java.util.LinkedList;
import java.util.Map;
import java.util.Set;

public class CSPModel extends ModelAnalyser<CSPModel> {

	/**
	 * List of variables of the model
	 */
	protected Map<String, Variable> variables;
	/**
	 * List of constraints, relationships between variables
	 */
	protected Set<Constraint> constraints;

	/**
	 * Subset of constraints added through addTemporalConstraint; membership here is the only way
	 * removeTemporalConstraint will delete a constraint.
	 */
	protected Set<Constraint> temporalConstraints;

	public CSPModel() {
		variables = new HashMap<String, Variable>();
		constraints = new HashSet<Constraint>();
		temporalConstraints = new HashSet<Constraint>();
	}

	public void addVariable(String varName, Domain domain)
			throws DuplicateVariableNameException {
		// Null or empty names and a null domain are rejected before any state changes, so bad
		// input raises no event.
		if (varName == null || varName.length() < 1 || domain == null)
			throw new IllegalArgumentException();
		// A name already in the map raises DuplicateVariableNameException and leaves the existing
		// variable in place; the event is sent only after the put, so observers see the variable
		// already stored.
		if (!variables.containsKey(varName)) {
			Variable var = new Variable(varName, domain);
			variables.put(varName, var);
			this.notifyObservers(new AddedVariableEvent(var));
		} else
			throw new DuplicateVariableNameException(varName + " already exists");
	}

	public void addVariable(Variable variable)
			throws DuplicateVariableNameException {
		if (variable == null || variable.getName().length() < 1)
			throw new IllegalArgumentException();
		if (!variables.containsKey(variable.getName())) {
			// Keyed by the variable's own name, so the map key and getName() always match.
			variables.put(variable.getName(), variable);
			this.notifyObservers(new AddedVariableEvent(variable));
		} else
			throw new DuplicateVariableNameException(variable.getName()
					+ " already exists");
	}

	public void addConstraint(Constraint constraint) {
		// The event is sent whether or not the set changed, so adding an equal constraint twice
		// notifies observers twice.
		this.constraints.add(constraint);
		this.notifyObservers(new AddedConstraintEvent(constraint));
	}

	public void addTemporalConstraint(Constraint constraint) {
		if (constraint != null) {
			this.constraints.add(constraint);
			this.temporalConstraints.add(constraint);
			this.notifyObservers(new AddedTemporalConstraintEvent(constraint));
		}
	}

	public void removeTemporalConstraint(Constraint constraint) {
		// Only constraints that were added as temporal are removed; anything else, including null,
		// is ignored with no event.
		if (constraint != null && this.temporalConstraints.contains(constraint)) {
			this.constraints.remove(constraint);
			this.temporalConstraints.remove(constraint);
			this.notifyObservers(new RemovedTemporalConstraintEvent(constraint));
		}
	}

	/**
	 * @param name
	 * @return the variables named <code>name</code>. If not exist, null will be
	 *         returned.
	 */
	public Variable getVariableByName(String name) {
		return variables.get(name);
	}

	@Override
	public String toString() {
		StringBuffer text = new StringBuffer();

		text.append("Variables\r\n=========\r\n");

		// HashMap and HashSet iteration order is unspecified, so the listing order can vary
		// between runs; each line ends with CRLF.
		for (Map.Entry<String, Variable> entry : variables.entrySet())
			text.append(entry.getKey() + " in " + entry.getValue().getDomain()
					+ "\r\n");

		text.append("\r\nConstraints\r\n===========\r\n");

		for (Constraint constraint : constraints)
			text.append(constraint + "\r\n");

		return text.toString();
	}

	@Override
	public void flushEvents(ModelObserver<CSPModel> observer) {
		// Only added events are built, variables before constraints; temporal constraints come out
		// as plain AddedConstraintEvent because they also sit in constraints, and everything goes
		// to the one observer in a single notifyEvents call.
		Collection<ModelEvent<CSPModel>> events = new LinkedList<ModelEvent<CSPModel>>();
		for (Variable var : variables.values())
			events.add(new AddedVariableEvent(var));
		for (Constraint constraint : constraints)
			events.add(new AddedConstraintEvent(constraint));
		observer.notifyEvents(events);
	}
}
