/*
 * Exercises CSPModel directly and through CSModelToCSPController, which is constructed with a
 * CSPModel and registered as an observer of a ConfigurableServiceModel. Each test builds its model
 * step by step and passes as long as no exception is thrown; there are no assertions, and the last
 * test prints the resulting CSP text.
 */
package es.us.isa.CSPModel;

import es.us.isa.CSPModel.transformations.CSModelToCSPController;
import es.us.isa.CSmodel.ConfigurableServiceModel;
import es.us.isa.CSmodel.IllegalRelationshipException;
import es.us.isa.CSmodel.Relationship;
import es.us.isa.CSmodel.auxiliary.IntRange;
import es.us.isa.CSmodel.auxiliary.MultiRange;
import es.us.isa.CSmodel.configuration.AroundPreference;
import es.us.isa.CSmodel.configuration.IllegalConfigurationException;
import es.us.isa.CSmodel.configuration.User;
import es.us.isa.CSmodel.elements.Attribute;
import es.us.isa.CSmodel.elements.Cardinality;
import es.us.isa.CSmodel.elements.Feature;
import es.us.isa.CSmodel.elements.FeatureLinkedElement;
import es.us.isa.CSmodel.elements.HeadFeature;
import es.us.isa.CSmodel.elements.IntegerAttribute;
import es.us.isa.CSmodel.elements.RealAttribute;
import es.us.isa.CSmodel.elements.RootFeature;
import es.us.isa.CSmodel.relationships.CardinalityRelationship;
import es.us.isa.CSmodel.relationships.MandatoryRelationship;
import es.us.isa.CSmodel.relationships.SetRelationship;
import es.us.isa.CSmodel.relationships.expressions.BinaryArithmeticExpression;
import es.us.isa.CSmodel.relationships.expressions.BinaryLogicExpression;
import es.us.isa.CSmodel.relationships.expressions.BinaryLogicOperator;
import es.us.isa.CSmodel.relationships.expressions.BooleanValueExpression;
import es.us.isa.CSmodel.relationships.expressions.ElementExpression;
import es.us.isa.CSmodel.relationships.expressions.RealValueExpression;

import org.junit.Before;
import org.junit.Test;

public class CSPModelTest {

	CSPModel model;

	@Before
	public void setUp() throws Exception {
		// A fresh model for each test, so names reused across tests cannot trigger
		// DuplicateVariableNameException.
		model = new CSPModel();
	}

	@Test
	public void testCSPModel1() throws DuplicateVariableNameException {

		Variable varA = new Variable("A", new IntegerDomain(0, 1, 2));
		Variable varB = new Variable("B", new IntegerDomain(0, 1, 2));
		// C uses a different domain type from A and B, so both domain kinds end up in one model.
		Variable varC = new Variable("C", new LargeIntegerDomain(0, 300));

		model.addVariable(varA);
		model.addVariable(varB);
		model.addVariable(varC);

		// Both operands were added to the model first; the constraint refers to the same Variable
		// instances stored there.
		model.addConstraint(new RelationalConstraint(RelationalOperator.GREATER,
				varA, varB));

	}

	@Test
	public void testController() throws IllegalRelationshipException {
		ConfigurableServiceModel csmodel = new ConfigurableServiceModel(
				"TestController");
		CSPModel csp = new CSPModel();
		CSModelToCSPController controller = new CSModelToCSPController(csp);
		// Registration happens before any addElement call, so every element and relationship added
		// below is raised while the controller is listening.
		csmodel.registerObserver(controller);

		HeadFeature head = new HeadFeature("Head");
		Feature feature = new Feature("Normal feature");
		csmodel.addElement(head);
		csmodel.addElement(feature);
		csmodel.addElement(new Cardinality("C1", new MultiRange(new IntRange(2,
				8))));
		csmodel.addElement(new IntegerAttribute("Cost", 0, feature, 30, 100));
		csmodel.addElement(new RealAttribute("Time", 110d, feature, 10d, 100d));
		csmodel.addRelationship(new MandatoryRelationship(head, feature));
	}

	@Test
	public void testControllerSet() throws IllegalRelationshipException,
			IllegalConfigurationException {
		ConfigurableServiceModel csmodel = new ConfigurableServiceModel(
				"TestControllerSet");
		CSPModel csp = new CSPModel();
		CSModelToCSPController controller = new CSModelToCSPController(csp);
		csmodel.registerObserver(controller);

		// Called right after registration and before anything is added, so the controller receives
		// only what csmodel holds at construction, such as the root feature fetched next.
		csmodel.flushEvents(controller);

		RootFeature root = csmodel.getRootFeature();

		HeadFeature hf1 = new HeadFeature("Head1");
		csmodel.addElement(hf1);

		Feature fa = new Feature("Feature A");
		// The attribute constructors give unchecked warnings, suppressed on each declaration.
		@SuppressWarnings("unchecked")
		Attribute<Double, ?> att1 = new RealAttribute("Cost", 0d, fa, 200d,
				Double.MAX_VALUE);

		@SuppressWarnings("unchecked")
		FeatureLinkedElement<?> att2 = new IntegerAttribute("Time", fa, 10);

		csmodel.addElement(fa);
		csmodel.addElement(att1);
		csmodel.addElement(att2);

		Feature fb = new Feature("Feature B");
		csmodel.addElement(fb);

		Feature fc = new Feature("Feature H2-A");
		csmodel.addElement(fc);

		Cardinality card = new Cardinality("R1_C",
				new MultiRange(new IntRange(1, 3)));
		// The root links to hf1 through cardinality R1_C of 1 to 3, and hf1 then groups fa, fb and
		// fc in a set relationship whose range is also 1 to 3.
		Relationship headR1 = new CardinalityRelationship(root, hf1, card);
		csmodel.addRelationship(headR1);

		Relationship setRel = new SetRelationship(hf1, new MultiRange(
				new IntRange(1, 3)), fa, fb, fc);
		csmodel.addRelationship(setRel);

		User user = new User("TestUser");
		csmodel.addUser(user);

		// First configuration for the user: Cost divided by Time must be greater than 200;
		// BinaryArithmeticOperator is fully qualified because it is not imported.
		Relationship arithmeticExpression = new BinaryLogicExpression(
				BinaryLogicOperator.GREATER, new BinaryArithmeticExpression(
						es.us.isa.CSmodel.relationships.expressions.BinaryArithmeticOperator.DIVISION,
						new ElementExpression(att1), new ElementExpression(att2)),
				new RealValueExpression(200d));
		csmodel.addConfiguration(user, arithmeticExpression);

		// Second configuration: if Feature B equals true, then Cost must be at least 200.
		Relationship booleanExpression = new BinaryLogicExpression(
				BinaryLogicOperator.IMPLIES, new BinaryLogicExpression(
						BinaryLogicOperator.EQUALS, new ElementExpression(fb),
						new BooleanValueExpression(true)),
				new BinaryLogicExpression(BinaryLogicOperator.GREATEREQ,
						new ElementExpression(att1), new RealValueExpression(200d)));
		csmodel.addConfiguration(user, booleanExpression);
		// A preference for Cost around 300, added for the same user after the two expressions.
		csmodel.addConfiguration(user, new AroundPreference<>(att1, 300d));

		// Prints the variables and constraints as formatted by CSPModel.toString, without checking
		// the text.
		System.out.println(csp.toString());
	}
}
