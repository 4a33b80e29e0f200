/*
 * Tests CSModelToCSPController, which turns events of a ConfigurableServiceModel into variables
 * and constraints of a CSPModel. Elements become variables with domains, relationships become
 * plain constraints, and user configurations become temporal constraints, while a preference
 * produces nothing. Checks either read csp's printout or record the CSP model's events. Two tests
 * confirm that a rejected relationship or configuration reaches no observer. flushEvents serves
 * both to hand an existing model to a new controller and to show what a model holds.
 */
package es.us.isa.CSPModel.transformations;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.fail;

import es.us.isa.CSPModel.CSPModel;
import es.us.isa.CSPModel.events.AddedConstraintEvent;
import es.us.isa.CSPModel.events.AddedTemporalConstraintEvent;
import es.us.isa.CSPModel.events.AddedVariableEvent;
import es.us.isa.CSmodel.ConfigurableServiceModel;
import es.us.isa.CSmodel.IllegalRelationshipException;
import es.us.isa.CSmodel.auxiliary.IntRange;
import es.us.isa.CSmodel.auxiliary.MultiRange;
import es.us.isa.CSmodel.configuration.AroundPreference;
import es.us.isa.CSmodel.configuration.IllegalConfigurationException;
import es.us.isa.CSmodel.configuration.User;
import es.us.isa.CSmodel.elements.Cardinality;
import es.us.isa.CSmodel.elements.Feature;
import es.us.isa.CSmodel.elements.HeadFeature;
import es.us.isa.CSmodel.elements.IntegerAttribute;
import es.us.isa.CSmodel.elements.RealAttribute;
import es.us.isa.CSmodel.events.AddedElementEvent;
import es.us.isa.CSmodel.relationships.CardinalityRelationship;
import es.us.isa.CSmodel.relationships.MandatoryRelationship;
import es.us.isa.CSmodel.relationships.SetRelationship;
import es.us.isa.CSmodel.relationships.expressions.BinaryArithmeticExpression;
import es.us.isa.CSmodel.relationships.expressions.BinaryArithmeticOperator;
import es.us.isa.CSmodel.relationships.expressions.BinaryLogicExpression;
import es.us.isa.CSmodel.relationships.expressions.BinaryLogicOperator;
import es.us.isa.CSmodel.relationships.expressions.BooleanValueExpression;
import es.us.isa.CSmodel.relationships.expressions.ElementExpression;
import es.us.isa.CSmodel.relationships.expressions.RealValueExpression;
import es.us.isa.general.ModelEvent;
import es.us.isa.general.RecordingObserver;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.List;

import org.junit.Before;
import org.junit.Test;

public class CSModelToCSPControllerTest {

	/**
	 * The source model, whose root is R, and the CSP that setUp's controller fills from it.
	 */
	ConfigurableServiceModel csmodel;
	CSPModel csp;

	/**
	 * A model "R" whose events reach a controller over csp; the flush hands it the root.
	 */
	@Before
	public void setUp() {
		csmodel = new ConfigurableServiceModel("R");
		csp = new CSPModel();
		CSModelToCSPController controller = new CSModelToCSPController(csp);
		csmodel.registerObserver(controller);
		// The root is already in csmodel when the controller registers, so only this flush turns
		// it into variable R and the constraint R = true; later additions then reach the
		// controller live.
		csmodel.flushEvents(controller);
	}

	@Test
	public void testElementsBecomeVariables() {
		Feature f = new Feature("F");
		csmodel.addElement(new HeadFeature("H"));
		csmodel.addElement(f);
		csmodel.addElement(new IntegerAttribute<Feature>("Cost", 0, f, 30, 100));
		csmodel.addElement(new RealAttribute<Feature>("Time", 110d, f, 10d, 100d));
		csmodel.addElement(new Cardinality("C", new MultiRange(new IntRange(2, 8))));

		for (String name : Arrays.asList("R", "H", "F")) {
			// Root, head and plain features all become boolean variables.
			assertEquals("{true, false}", csp.getVariableByName(name).getDomain().toString());
		}
		// Cost spans 0..100, which joins its value 0 for an unselected F with its range 30..100,
		// as the constraints below show.
		assertEquals("0..100", csp.getVariableByName("Cost").getDomain().toString());
		// Likewise Time spans 10.0..110.0, since its unselected value 110.0 lies above its range
		// 10.0..100.0.
		assertEquals("10.0..110.0", csp.getVariableByName("Time").getDomain().toString());
		// A cardinality range of 2..8 becomes an enumerated list of every integer in it.
		assertEquals("[2, 3, 4, 5, 6, 7, 8]", csp.getVariableByName("C").getDomain().toString());
		// Only R gets a fixed constraint; each attribute gets two implications, one for each state
		// of F, and H and C get none.
		assertConstraints("R = true",
				"(F = false) IMPLIES (Cost = 0)", "(F = true) IMPLIES ((Cost >= 30) AND (Cost <= 100))",
				"(F = false) IMPLIES (Time = 110.0)", "(F = true) IMPLIES ((Time >= 10.0) AND (Time <= 100.0))");
	}

	@Test
	public void testRelationshipsBecomeConstraints() throws IllegalRelationshipException {
		Feature h = new HeadFeature("H"), a = new Feature("A"), b = new Feature("B"), c = new Feature("C");
		for (Feature feature : Arrays.asList(h, a, b, c)) {
			csmodel.addElement(feature);
		}
		// A mandatory relationship becomes an equivalence between parent and child.
		csmodel.addRelationship(new MandatoryRelationship(csmodel.getRootFeature(), h));
		// The child implies the parent, and when H holds the 0..1 bounds apply to A itself, not to
		// CA.
		csmodel.addRelationship(new CardinalityRelationship(h, a, new Cardinality("CA", new MultiRange(new IntRange(0, 1)))));
		// Each child implies H, and when H holds the sum B + C must fall in one of the ranges 1..1
		// or 3..3, with the alternatives joined by OR.
		csmodel.addRelationship(new SetRelationship(h, new MultiRange(new IntRange(1, 1), new IntRange(3, 3)), b, c));

		assertConstraints("R = true", "(R = true) IFF (H = true)",
				"(A = true) IMPLIES (H = true)", "(H = true) IMPLIES ((A >= 0) AND (A <= 1))",
				"(B = true) IMPLIES (H = true)", "(C = true) IMPLIES (H = true)",
				"(H = true) IMPLIES ((((B + C) >= 1) AND ((B + C) <= 1)) OR (((B + C) >= 3) AND ((B + C) <= 3)))");
	}

	/**
	 * The recorder sees exactly two temporal constraints: nothing plain, and nothing for the
	 * preference.
	 */
	@Test
	public void testConfigurationsBecomeTemporalConstraints() throws IllegalConfigurationException {
		Feature f = new Feature("F");
		RealAttribute<Feature> cost = new RealAttribute<Feature>("Cost", 0d, f, 0d, 1000d);
		IntegerAttribute<Feature> time = new IntegerAttribute<Feature>("Time", f, 10);
		csmodel.addElement(f);
		csmodel.addElement(cost);
		csmodel.addElement(time);
		User user = new User("U");
		csmodel.addUser(user);
		RecordingObserver<CSPModel> recorder = new RecordingObserver<CSPModel>();
		// The recorder is registered only now, so it misses what the elements above produced and
		// sees only what the configurations produce.
		csp.registerObserver(recorder);

		// Prints as (Cost / Time) > 200.0, with the division in parentheses and GREATER shown as
		// >.
		csmodel.addConfiguration(user, new BinaryLogicExpression(BinaryLogicOperator.GREATER,
				new BinaryArithmeticExpression(BinaryArithmeticOperator.DIVISION, new ElementExpression(cost),
						new ElementExpression(time)), new RealValueExpression(200d)));
		// A nested implication in which EQUALS prints as = and GREATEREQ prints as >=.
		csmodel.addConfiguration(user, new BinaryLogicExpression(BinaryLogicOperator.IMPLIES,
				new BinaryLogicExpression(BinaryLogicOperator.EQUALS, new ElementExpression(f), new BooleanValueExpression(true)),
				new BinaryLogicExpression(BinaryLogicOperator.GREATEREQ, new ElementExpression(cost), new RealValueExpression(200d))));
		csmodel.addConfiguration(user, new AroundPreference<Double>(cost, 300d));

		// List equality also fixes the order, so configurations come out in the order they were
		// added.
		assertEquals(Arrays.asList("temporal (Cost / Time) > 200.0", "temporal (F = true) IMPLIES (Cost >= 200.0)"),
				describe(recorder.events));
	}

	/**
	 * Elements come before the relationships and configurations that name them, the root first.
	 */
	@Test
	public void testFlushHandsLateObserverWhatTheModelHolds() throws Exception {
		// held has no observer while it is built, so nothing reaches late until the flush below.
		ConfigurableServiceModel held = new ConfigurableServiceModel("S");
		Feature a = new Feature("A");
		held.addElement(a);
		held.addRelationship(new MandatoryRelationship(held.getRootFeature(), a));
		User user = new User("U");
		held.addUser(user);
		held.addConfiguration(user, new BinaryLogicExpression(BinaryLogicOperator.EQUALS,
				new ElementExpression(a), new BooleanValueExpression(true)));
		CSPModel late = new CSPModel();
		RecordingObserver<CSPModel> recorder = new RecordingObserver<CSPModel>();
		late.registerObserver(recorder);

		// A controller made just for this flush; what it translates lands in late and so in the
		// recorder.
		held.flushEvents(new CSModelToCSPController(late));

		// The root variable and its constraint come first, then A, then the mandatory link, then
		// the configuration as a temporal constraint.
		assertEquals(Arrays.asList("variable S", "constraint S = true", "variable A",
				"constraint (S = true) IFF (A = true)", "temporal A = true"), describe(recorder.events));
	}

	@Test
	public void testRelationshipWithFeatureOutsideModelIsRejected() {
		// Registered on the source model, not on csp, to show that the rejected relationship is
		// never announced.
		RecordingObserver<ConfigurableServiceModel> recorder = new RecordingObserver<ConfigurableServiceModel>();
		csmodel.registerObserver(recorder);
		try {
			// Outside was never added, so the relationship names a feature the model lacks and
			// addRelationship must throw.
			csmodel.addRelationship(new MandatoryRelationship(csmodel.getRootFeature(), new Feature("Outside")));
			// Reached only if no exception was thrown.
			fail();
		} catch (IllegalRelationshipException e) {
		}
		assertHoldsOnlyRoot(recorder);
		// csp still holds only the root's constraint, so nothing reached the controller either.
		assertConstraints("R = true");
	}

	@Test
	public void testConfigurationOfUnknownUserIsRejected() {
		RecordingObserver<ConfigurableServiceModel> recorder = new RecordingObserver<ConfigurableServiceModel>();
		csmodel.registerObserver(recorder);
		User stranger = new User("Stranger");
		try {
			// stranger was never passed to addUser, so a configuration for it is refused.
			csmodel.addConfiguration(stranger, new BinaryLogicExpression(BinaryLogicOperator.EQUALS,
					new ElementExpression(csmodel.getRootFeature()), new BooleanValueExpression(false)));
			fail();
		} catch (IllegalConfigurationException e) {
		}
		try {
			// A preference for the same unknown user is refused as well.
			csmodel.addConfiguration(stranger, new AroundPreference<Integer>(
					new IntegerAttribute<Feature>("Cost", csmodel.getRootFeature(), 1), 2));
			fail();
		} catch (IllegalConfigurationException e) {
		}
		assertHoldsOnlyRoot(recorder);
		assertConstraints("R = true");
	}

	/**
	 * The recorder, registered on csmodel before a rejected addition, must have been notified of
	 * nothing, and a flush must hand it only the root.
	 */
	private void assertHoldsOnlyRoot(RecordingObserver<ConfigurableServiceModel> recorder) {
		// The count also covers anything notified before the flush, so a total of 1 shows the
		// rejected call raised nothing and the flush replayed only the root.
		csmodel.flushEvents(recorder);
		assertEquals(1, recorder.events.size());
		assertSame(csmodel.getRootFeature(), ((AddedElementEvent) recorder.events.get(0)).getElement());
	}

	/**
	 * Compares the constraint lines of csp's printout with the expected ones, in any order.
	 */
	private void assertConstraints(String... expected) {
		String text = csp.toString();
		// Everything after the first separator is one constraint per \r\n-terminated line;
		// String.split drops the trailing empty entry.
		List<String> actual = new ArrayList<String>(Arrays.asList(
				text.substring(text.indexOf("===========\r\n") + "===========\r\n".length()).split("\r\n")));
		List<String> wanted = new ArrayList<String>(Arrays.asList(expected));
		// Sorting both lists ignores order but, unlike comparing sets, still counts a duplicated
		// constraint.
		Collections.sort(actual);
		Collections.sort(wanted);
		assertEquals(wanted, actual);
	}

	/**
	 * Turns events into "variable X", "temporal C" or "constraint C" through each object's
	 * toString; any event that is neither a variable nor a temporal addition is cast to
	 * AddedConstraintEvent, so only those three kinds may be passed.
	 */
	private static List<String> describe(List<ModelEvent<CSPModel>> events) {
		List<String> descriptions = new ArrayList<String>();
		for (ModelEvent<CSPModel> event : events) {
			if (event instanceof AddedVariableEvent) {
				descriptions.add("variable " + ((AddedVariableEvent) event).getVariable());
			} else if (event instanceof AddedTemporalConstraintEvent) {
				descriptions.add("temporal " + ((AddedTemporalConstraintEvent) event).getConstraint());
			} else {
				descriptions.add("constraint " + ((AddedConstraintEvent) event).getConstraint());
			}
		}
		return descriptions;
	}
}
