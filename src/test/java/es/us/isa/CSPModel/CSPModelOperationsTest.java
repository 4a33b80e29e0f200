/*
 * Tests CSPModel through a RecordingObserver registered in setUp. The tests cover building and
 * printing variables and constraints, adding and removing temporal constraints, replaying events
 * with flushEvents, and rejecting duplicate or invalid variables. Each test starts from a model
 * that holds only variable A over 0, 1, 2, so the observer already holds one event, and every
 * event count includes it.
 */
package es.us.isa.CSPModel;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertThrows;
import static org.junit.Assert.assertTrue;

import es.us.isa.CSPModel.events.AddedConstraintEvent;
import es.us.isa.CSPModel.events.AddedTemporalConstraintEvent;
import es.us.isa.CSPModel.events.AddedVariableEvent;
import es.us.isa.CSPModel.events.RemovedTemporalConstraintEvent;
import es.us.isa.general.RecordingObserver;

import org.junit.Before;
import org.junit.Test;

public class CSPModelOperationsTest {

	/**
	 * JUnit rebuilds these fields before each test, so events never carry over from one test to
	 * another.
	 */
	CSPModel model;
	RecordingObserver<CSPModel> observer;
	Variable a;

	@Before
	public void setUp() throws DuplicateVariableNameException {
		model = new CSPModel();
		observer = new RecordingObserver<CSPModel>();
		model.registerObserver(observer);
		model.addVariable("A", new IntegerDomain(0, 1, 2));
		a = model.getVariableByName("A");
	}

	@Test
	public void testBuildAndPrint() throws DuplicateVariableNameException {
		Variable b = new Variable("B", new IntegerDomain(0, 1, 2));
		model.addVariable(b);
		model.addVariable("C", new LargeIntegerDomain(0, 300));
		Constraint greater = new RelationalConstraint(RelationalOperator.GREATER, a,
				new ArithmeticExpression(b, ArithmeticOperator.PLUS, new Constant<Integer>(1)));
		model.addConstraint(greater);
		Constraint implies = new BinaryLogicalConstraint(BinaryLogicalOperator.IMPLIES, greater,
				new RelationalConstraint(RelationalOperator.EQUAL, model.getVariableByName("C"), new Constant<Integer>(0)));
		implies.setNegated(true);
		model.addConstraint(implies);

		String text = model.toString();
		// Variable lines end with \r\n; an integer list prints in brackets and a large integer
		// range prints as lower..upper.
		assertTrue(text.contains("A in [0, 1, 2]\r\n"));
		assertTrue(text.contains("C in 0..300\r\n"));
		// The \r\n on both sides makes this match a whole line, so the constraint must print
		// unwrapped and on its own line.
		assertTrue(text.contains("\r\nA > (B + 1)\r\n"));
		// setNegated wraps the whole implication in NOT (...), with each operand in its own
		// parentheses.
		assertTrue(text.contains("\r\nNOT ((A > (B + 1)) IMPLIES (C = 0))\r\n"));
		// An unknown name gives null rather than an exception.
		assertNull(model.getVariableByName("D"));
	}

	@Test
	public void testTemporalConstraints() {
		Constraint fixed = new RelationalConstraint(RelationalOperator.EQUAL, a, new Constant<Integer>(1));
		Constraint temporal = new RelationalConstraint(RelationalOperator.EQUAL, a, new Constant<Integer>(2));
		// fixed is a plain constraint and temporal is a temporal one; both appear in the printout
		// while they are held.
		model.addConstraint(fixed);
		model.addTemporalConstraint(temporal);
		assertTrue(model.toString().contains("A = 2"));

		model.removeTemporalConstraint(temporal);
		// A plain constraint passed to removeTemporalConstraint stays in the model and, as the
		// count below shows, raises no event.
		model.removeTemporalConstraint(fixed);
		assertFalse(model.toString().contains("A = 2"));
		assertTrue(model.toString().contains("A = 1"));
		// Four events: A from setUp, the plain addition, the temporal addition and the single
		// temporal removal.
		assertEquals(4, observer.events.size());
		assertSame(fixed, ((AddedConstraintEvent) observer.events.get(1)).getConstraint());
		assertSame(temporal, ((AddedTemporalConstraintEvent) observer.events.get(2)).getConstraint());
		assertSame(temporal, ((RemovedTemporalConstraintEvent) observer.events.get(3)).getConstraint());
	}

	@Test
	public void testFlushReplaysVariablesBeforeConstraints() throws DuplicateVariableNameException {
		Constraint temporal = new RelationalConstraint(RelationalOperator.EQUAL, a, new Constant<Integer>(2));
		// The temporal constraint is added before B exists, so the replay below has to reorder it.
		model.addTemporalConstraint(temporal);
		model.addVariable("B", new BooleanDomain());
		// Event 0 is still A from setUp; the remaining live events are not checked.
		assertSame(a, ((AddedVariableEvent) observer.events.get(0)).getVariable());

		RecordingObserver<CSPModel> late = new RecordingObserver<CSPModel>();
		// A fresh observer gets only what flushEvents replays: both variables first, then the
		// temporal constraint it still holds, reported as a plain AddedConstraintEvent.
		model.flushEvents(late);
		assertEquals(3, late.events.size());
		assertTrue(late.events.get(0) instanceof AddedVariableEvent);
		assertTrue(late.events.get(1) instanceof AddedVariableEvent);
		assertSame(temporal, ((AddedConstraintEvent) late.events.get(2)).getConstraint());
	}

	@Test
	public void testDuplicateNameLeavesModelUnchanged() {
		// Both overloads reject a name already taken, whatever the new domain is.
		assertThrows(DuplicateVariableNameException.class, () -> model.addVariable("A", new BooleanDomain()));
		assertThrows(DuplicateVariableNameException.class, () -> model.addVariable(new Variable("A", new RealDomain())));
		// A keeps its original domain, so the rejected calls replaced nothing.
		assertEquals("[0, 1, 2]", model.getVariableByName("A").getDomain().toString());
		// Only the setUp event is recorded, so neither rejection notified the observer.
		assertEquals(1, observer.events.size());
	}

	@Test
	public void testInvalidVariablesAreRejected() {
		// Null or empty names, a null domain and a null variable all raise
		// IllegalArgumentException, through either overload.
		assertThrows(IllegalArgumentException.class, () -> model.addVariable(null, new BooleanDomain()));
		assertThrows(IllegalArgumentException.class, () -> model.addVariable("", new BooleanDomain()));
		assertThrows(IllegalArgumentException.class, () -> model.addVariable("A", null));
		assertThrows(IllegalArgumentException.class, () -> model.addVariable((Variable) null));
		assertThrows(IllegalArgumentException.class, () -> model.addVariable(new Variable("", new BooleanDomain())));
		// None of the rejected calls reached the observer.
		assertEquals(1, observer.events.size());
	}
}
