/*
 * Builds nine small IDL4OAS models by hand, each with one path item holding one operation under
 * the key "GET", whose parameters are tied together by dependency expressions. Every example
 * method follows the same order: create the IDL4OAS model, a CSP model and a controller built
 * around that CSP model; register the controller on the model; build parameters, presence
 * parameters and dependencies; wrap them in an Operation and a PathItem; and finally add the path
 * item to the model. The examples share no state except the static BooleanDomain, and main runs
 * only example9.
 */
package es.us.isa.IDL4OASModel;

import es.us.isa.CSPModel.CSPModel;
import es.us.isa.CSPModel.transformations.IDL4OASModelToCSPController;
import es.us.isa.IDL4OAS.IDL4OASModel;
import es.us.isa.IDL4OAS.Operation;
import es.us.isa.IDL4OAS.Parameter;
import es.us.isa.IDL4OAS.PathItem;
import es.us.isa.IDL4OAS.PresenceParameter;
import es.us.isa.IDL4OAS.dependencies.AllOrNoneDependency;
import es.us.isa.IDL4OAS.dependencies.IfThenDependency;
import es.us.isa.IDL4OAS.dependencies.OnlyOneDependency;
import es.us.isa.IDL4OAS.dependencies.OrDependency;
import es.us.isa.IDL4OAS.dependencies.RelationalObjectDependency;
import es.us.isa.IDL4OAS.dependencies.ZeroOrOneDependency;
import es.us.isa.models.basics.ArithmeticBinaryFunction;
import es.us.isa.models.basics.BinaryArithmeticOperator;
import es.us.isa.models.basics.BinaryRelationalOperator;
import es.us.isa.models.basics.BinaryRelationalPredicate;
import es.us.isa.models.basics.BooleanDomain;
import es.us.isa.models.basics.Constant;
import es.us.isa.models.basics.NAryFunction;
import es.us.isa.models.basics.NumberConstant;
import es.us.isa.models.basics.RealDomain;

import java.util.ArrayList;
import java.util.Collection;
import java.util.HashMap;
import java.util.Map;

/**
 * Holds only static scenario builders, so nothing needs an instance and each example can be run on
 * its own from main.
 */
public class Test {

	/**
	 * One BooleanDomain instance is reused by every Boolean parameter in every example, so it is
	 * the only state that crosses from one example to another.
	 */
	static BooleanDomain domain = new BooleanDomain();

	/**
	 * Runs example9 alone; to run another scenario, change the call here.
	 */
	public static void main(String[] args) {
		example9();
	}

		/**
		 * Builds an IfThenDependency between the presence of p1 and the presence of p2. It is the
		 * only example that prints its path item, using PathItem's own toString.
		 */
		public static void example1() {

			IDL4OASModel modelIDL = new IDL4OASModel();
			CSPModel csp = new CSPModel();
			IDL4OASModelToCSPController controller = new IDL4OASModelToCSPController(csp);

			// The controller is registered before addPathItem is called, so any notification the
			// model sends while the path item is added can reach the controller and, through it,
			// the CSP model built just above.
			modelIDL.registerObserver(controller);
			Parameter<Boolean> p1 = new Parameter<Boolean>("p1", true, domain);
			Parameter<Boolean> p2 = new Parameter<Boolean>("p2", false, domain);

			// The same collection object is later passed to both the Operation and the PathItem.
			Collection<Parameter<?>> parameters = new ArrayList<Parameter<?>>();
			parameters.add(p1);
			parameters.add(p2);

			// The two presence parameters get different third arguments (true for p1, false for
			// p2), just as the parameters themselves were built with different second arguments.
			PresenceParameter p1Set = new PresenceParameter("p1Set", p1, true);
			PresenceParameter p2Set = new PresenceParameter("p2Set", p2, false);

			// Typed as NAryFunction<Boolean>, so plain predicates, composite dependencies and
			// relational restrictions can all sit in the same list, as the later examples show.
			Collection<NAryFunction<Boolean>> dependencies = new ArrayList<NAryFunction<Boolean>>();
			IfThenDependency ifThenDependency = new IfThenDependency(p1Set, p2Set);
			dependencies.add(ifThenDependency);

			// Operations are keyed by the method name; each example puts exactly one entry here,
			// under "GET".
			Map<String, Operation> operations = new HashMap<String, Operation>();
			Operation operation = new Operation(parameters, dependencies);
			operations.put("GET", operation);

			// Takes the path, a summary, a description, the operations map and the same parameter
			// collection that the operation already holds.
			PathItem pathItem2 = new PathItem("/operation1", "summary", "brief description", operations, parameters);

			// This call comes last, after the path item is fully built, so the model receives a
			// complete path item.
			modelIDL.addPathItem(pathItem2);

			System.out.println(pathItem2);
		}
		
		/**
		 * Builds one OrDependency over the presence of all three Boolean parameters, which are all
		 * built with the same arguments.
		 */
		public static void example2() {

			IDL4OASModel modelIDL = new IDL4OASModel();
			CSPModel csp = new CSPModel();
			IDL4OASModelToCSPController controller = new IDL4OASModelToCSPController(csp);

			modelIDL.registerObserver(controller);
			Parameter<Boolean> p1 = new Parameter<Boolean>("p1", false, domain);
			Parameter<Boolean> p2 = new Parameter<Boolean>("p2", false, domain);
			Parameter<Boolean> p3 = new Parameter<Boolean>("p3", false, domain);

			Collection<Parameter<?>> parameters = new ArrayList<Parameter<?>>();
			parameters.add(p1);
			parameters.add(p2);
			parameters.add(p3);

			PresenceParameter p1Set = new PresenceParameter("p1Set", p1, true);
			PresenceParameter p2Set = new PresenceParameter("p2Set", p2, true);
			PresenceParameter p3Set = new PresenceParameter("p3Set", p3, true);

			Collection<NAryFunction<Boolean>> dependencies = new ArrayList<NAryFunction<Boolean>>();
			OrDependency orDependey = new OrDependency(p1Set, p2Set, p3Set);
			dependencies.add(orDependey);

			Map<String, Operation> operations = new HashMap<String, Operation>();
			Operation operation = new Operation(parameters, dependencies);
			operations.put("GET", operation);

			PathItem pathItem2 = new PathItem("/operation1", "summary", "brief description", operations, parameters);

			modelIDL.addPathItem(pathItem2);
		}
		
		/**
		 * Shows that dependencies nest: an IfThenDependency is used as an operand of an
		 * OrDependency instead of being added to the list directly.
		 */
		public static void example3() {

			IDL4OASModel modelIDL = new IDL4OASModel();
			CSPModel csp = new CSPModel();
			IDL4OASModelToCSPController controller = new IDL4OASModelToCSPController(csp);

			modelIDL.registerObserver(controller);
			Parameter<Boolean> p1 = new Parameter<Boolean>("p1", false, domain);
			Parameter<Boolean> p2 = new Parameter<Boolean>("p2", false, domain);
			Parameter<Boolean> p3 = new Parameter<Boolean>("p3", false, domain);

			Collection<Parameter<?>> parameters = new ArrayList<Parameter<?>>();
			parameters.add(p1);
			parameters.add(p2);
			parameters.add(p3);

			PresenceParameter p1Set = new PresenceParameter("p1Set", p1, true);
			PresenceParameter p2Set = new PresenceParameter("p2Set", p2, true);
			PresenceParameter p3Set = new PresenceParameter("p3Set", p3, true);

			Collection<NAryFunction<Boolean>> dependencies = new ArrayList<NAryFunction<Boolean>>();
			// This constructor takes a leading boolean before the two presence parameters, unlike
			// the two-argument form used in example1.
			IfThenDependency ifThenDependency = new IfThenDependency(true, p1Set, p2Set);
			// Only the outer OrDependency is added to the list, so the inner IfThenDependency
			// reaches the operation as part of the Or tree and not as a separate entry.
			OrDependency orDependey = new OrDependency(ifThenDependency, p3Set);
			dependencies.add(orDependey);

			Map<String, Operation> operations = new HashMap<String, Operation>();
			Operation operation = new Operation(parameters, dependencies);
			operations.put("GET", operation);

			PathItem pathItem2 = new PathItem("/operation1", "summary", "brief description", operations, parameters);

			modelIDL.addPathItem(pathItem2);
		}

		/**
		 * Builds a flat OnlyOneDependency over three presence parameters, where p2 and p2Set are
		 * built with the opposite flags to p1 and p3.
		 */
		public static void example4() {

			IDL4OASModel modelIDL = new IDL4OASModel();
			CSPModel csp = new CSPModel();
			IDL4OASModelToCSPController controller = new IDL4OASModelToCSPController(csp);

			modelIDL.registerObserver(controller);
			Parameter<Boolean> p1 = new Parameter<Boolean>("p1", false, domain);
			Parameter<Boolean> p2 = new Parameter<Boolean>("p2", true, domain);
			Parameter<Boolean> p3 = new Parameter<Boolean>("p3", false, domain);

			Collection<Parameter<?>> parameters = new ArrayList<Parameter<?>>();
			parameters.add(p1);
			parameters.add(p2);
			parameters.add(p3);

			PresenceParameter p1Set = new PresenceParameter("p1Set", p1, true);
			PresenceParameter p2Set = new PresenceParameter("p2Set", p2, false);
			PresenceParameter p3Set = new PresenceParameter("p3Set", p3, true);

			Collection<NAryFunction<Boolean>> dependencies = new ArrayList<NAryFunction<Boolean>>();
			OnlyOneDependency onylOneDependency = new OnlyOneDependency(p1Set, p2Set, p3Set);
			dependencies.add(onylOneDependency);

			Map<String, Operation> operations = new HashMap<String, Operation>();
			Operation operation = new Operation(parameters, dependencies);
			operations.put("GET", operation);

			PathItem pathItem2 = new PathItem("/operation1", "summary", "brief description", operations, parameters);

			modelIDL.addPathItem(pathItem2);

		}
		
		/**
		 * Same parameters as example4, but the OnlyOneDependency gets only two operands: the
		 * presence of p1 and a nested IfThenDependency between p2 and p3.
		 */
		public static void example5() {

			IDL4OASModel modelIDL = new IDL4OASModel();
			CSPModel csp = new CSPModel();
			IDL4OASModelToCSPController controller = new IDL4OASModelToCSPController(csp);

			modelIDL.registerObserver(controller);
			Parameter<Boolean> p1 = new Parameter<Boolean>("p1", false, domain);
			Parameter<Boolean> p2 = new Parameter<Boolean>("p2", true, domain);
			Parameter<Boolean> p3 = new Parameter<Boolean>("p3", false, domain);

			Collection<Parameter<?>> parameters = new ArrayList<Parameter<?>>();
			parameters.add(p1);
			parameters.add(p2);
			parameters.add(p3);

			PresenceParameter p1Set = new PresenceParameter("p1Set", p1, true);
			PresenceParameter p2Set = new PresenceParameter("p2Set", p2, false);
			PresenceParameter p3Set = new PresenceParameter("p3Set", p3, true);

			Collection<NAryFunction<Boolean>> dependencies = new ArrayList<NAryFunction<Boolean>>();
			IfThenDependency ifThenDependency = new IfThenDependency(true, p2Set, p3Set);
			// The nested IfThenDependency counts as one operand, so this OnlyOneDependency has two
			// operands, not three.
			OnlyOneDependency onylOneDependency = new OnlyOneDependency(p1Set, ifThenDependency);
			dependencies.add(onylOneDependency);

			Map<String, Operation> operations = new HashMap<String, Operation>();
			Operation operation = new Operation(parameters, dependencies);
			operations.put("GET", operation);

			PathItem pathItem2 = new PathItem("/operation1", "summary", "brief description", operations, parameters);

			modelIDL.addPathItem(pathItem2);

		}

		/**
		 * Same parameters as example4, with an AllOrNoneDependency over the three presence
		 * parameters.
		 */
		public static void example6() {

			IDL4OASModel modelIDL = new IDL4OASModel();
			CSPModel csp = new CSPModel();
			IDL4OASModelToCSPController controller = new IDL4OASModelToCSPController(csp);

			modelIDL.registerObserver(controller);
			Parameter<Boolean> p1 = new Parameter<Boolean>("p1", false, domain);
			Parameter<Boolean> p2 = new Parameter<Boolean>("p2", true, domain);
			Parameter<Boolean> p3 = new Parameter<Boolean>("p3", false, domain);

			Collection<Parameter<?>> parameters = new ArrayList<Parameter<?>>();
			parameters.add(p1);
			parameters.add(p2);
			parameters.add(p3);

			PresenceParameter p1Set = new PresenceParameter("p1Set", p1, true);
			PresenceParameter p2Set = new PresenceParameter("p2Set", p2, false);
			PresenceParameter p3Set = new PresenceParameter("p3Set", p3, true);

			Collection<NAryFunction<Boolean>> dependencies = new ArrayList<NAryFunction<Boolean>>();
			AllOrNoneDependency allOrNoneDepedency = new AllOrNoneDependency(p1Set, p2Set, p3Set);
			dependencies.add(allOrNoneDepedency);

			Map<String, Operation> operations = new HashMap<String, Operation>();
			Operation operation = new Operation(parameters, dependencies);
			operations.put("GET", operation);

			PathItem pathItem2 = new PathItem("/operation1", "summary", "brief description", operations, parameters);

			modelIDL.addPathItem(pathItem2);

		}

		/**
		 * Same parameters as example4, with a ZeroOrOneDependency over the three presence
		 * parameters.
		 */
		public static void example7() {

			IDL4OASModel modelIDL = new IDL4OASModel();
			CSPModel csp = new CSPModel();
			IDL4OASModelToCSPController controller = new IDL4OASModelToCSPController(csp);

			modelIDL.registerObserver(controller);
			Parameter<Boolean> p1 = new Parameter<Boolean>("p1", false, domain);
			Parameter<Boolean> p2 = new Parameter<Boolean>("p2", true, domain);
			Parameter<Boolean> p3 = new Parameter<Boolean>("p3", false, domain);

			Collection<Parameter<?>> parameters = new ArrayList<Parameter<?>>();
			parameters.add(p1);
			parameters.add(p2);
			parameters.add(p3);

			PresenceParameter p1Set = new PresenceParameter("p1Set", p1, true);
			PresenceParameter p2Set = new PresenceParameter("p2Set", p2, false);
			PresenceParameter p3Set = new PresenceParameter("p3Set", p3, true);

			Collection<NAryFunction<Boolean>> dependencies = new ArrayList<NAryFunction<Boolean>>();
			ZeroOrOneDependency zeroOrOneDependency = new ZeroOrOneDependency(p1Set, p2Set, p3Set);
			dependencies.add(zeroOrOneDependency);

			Map<String, Operation> operations = new HashMap<String, Operation>();
			Operation operation = new Operation(parameters, dependencies);
			operations.put("GET", operation);

			PathItem pathItem2 = new PathItem("/operation1", "summary", "brief description", operations, parameters);

			modelIDL.addPathItem(pathItem2);

		}

		/**
		 * Mixes domains: p1 and p3 stay Boolean while p2 is numeric over a RealDomain, and the
		 * dependencies restrict parameter values instead of presence.
		 */
		public static void example8() {

			IDL4OASModel modelIDL = new IDL4OASModel();
			CSPModel csp = new CSPModel();
			IDL4OASModelToCSPController controller = new IDL4OASModelToCSPController(csp);

			modelIDL.registerObserver(controller);
			// Created locally, unlike the shared Boolean domain, so only p2 in this example uses
			// it.
			RealDomain realDomain = new RealDomain();

			Parameter<Boolean> p1 = new Parameter<Boolean>("p1", true, domain);
			Parameter<Number> p2 = new Parameter<Number>("p2", true, realDomain);
			Parameter<Boolean> p3 = new Parameter<Boolean>("p3", true, domain);


			Collection<Parameter<?>> parameters = new ArrayList<Parameter<?>>();
			parameters.add(p1);
			parameters.add(p2);
			parameters.add(p3);

			PresenceParameter p1Set = new PresenceParameter("p1Set", p1, true);
			PresenceParameter p2Set = new PresenceParameter("p2Set", p2, true);
			PresenceParameter p3Set = new PresenceParameter("p3Set", p3, true);

			// The constant 5 is the right-hand side of the comparison below, so this restriction
			// compares p2 with 5 using GREATER.
			NumberConstant number = new NumberConstant(5);
			BinaryRelationalPredicate p2Restriction = new BinaryRelationalPredicate(p2, BinaryRelationalOperator.GREATER, number);
			
			Constant<Boolean> booleanConstant = new Constant<Boolean>(true);
			// Relates the Boolean parameter p1 to a Boolean constant true; the Boolean.class
			// argument gives the value type explicitly alongside the generic type.
			RelationalObjectDependency<Boolean> booleanRestriction = new RelationalObjectDependency<Boolean> (p1, booleanConstant,Boolean.class);

			// Ties p3 to the Boolean constant false.
			Constant<Boolean> falseConstant = new Constant<Boolean>(false);
			RelationalObjectDependency<Boolean> p3Restriction = new RelationalObjectDependency<Boolean> (p3, falseConstant,Boolean.class);

			Collection<NAryFunction<Boolean>> dependencies = new ArrayList<NAryFunction<Boolean>>();
			// Three independent restrictions go in one flat list: p2 compared with 5, p3 tied to
			// false and p1 tied to true. The list order here differs from the order in which they
			// were built.
			dependencies.add(p2Restriction);
			dependencies.add(p3Restriction);
			dependencies.add(booleanRestriction);

			Map<String, Operation> operations = new HashMap<String, Operation>();
			Operation operation = new Operation(parameters, dependencies);
			operations.put("GET", operation);

			PathItem pathItem2 = new PathItem("/operation1", "summary", "brief description", operations, parameters);

			modelIDL.addPathItem(pathItem2);

		}

		/**
		 * Builds an arithmetic equation over two numeric parameters, giving the expression tree
		 * ((p1 PLUS p2) PLUS 5.5) EQUAL 15.5.
		 */
		public static void example9() {

			IDL4OASModel modelIDL = new IDL4OASModel();
			CSPModel csp = new CSPModel();
			IDL4OASModelToCSPController controller = new IDL4OASModelToCSPController(csp);

			modelIDL.registerObserver(controller);
			// Unlike the other examples, the third argument here is the number 5 and not a domain
			// object.
			Parameter<Number> p1 = new Parameter<Number>("p1", true, 5);
			Parameter<Number> p2 = new Parameter<Number>("p2", true, 5);

			Collection<Parameter<?>> parameters = new ArrayList<Parameter<?>>();
			parameters.add(p1);
			parameters.add(p2);

			PresenceParameter p1Set = new PresenceParameter("p1Set", p1, true);
			PresenceParameter p2Set = new PresenceParameter("p2Set", p2, true);


			NumberConstant number = new NumberConstant(5.5);
			// First level of the expression tree: p1 PLUS p2.
			ArithmeticBinaryFunction acum = new ArithmeticBinaryFunction(p1, BinaryArithmeticOperator.PLUS, p2);
			// Reassigning acum wraps the previous node as the left operand, so the tree is
			// left-nested; adding more terms this way keeps extending it to the left.
			acum = new ArithmeticBinaryFunction(acum, BinaryArithmeticOperator.PLUS, number);
			// Worked number: for the EQUAL predicate to hold, p1 + p2 + 5.5 must be 15.5, so p1 +
			// p2 must be 10, for example p1 = 5 and p2 = 5.
			NumberConstant res = new NumberConstant(15.5);
			BinaryRelationalPredicate restriction = new BinaryRelationalPredicate(acum, BinaryRelationalOperator.EQUAL, res);

			Collection<NAryFunction<Boolean>> dependencies = new ArrayList<NAryFunction<Boolean>>();
			dependencies.add(restriction);

			Map<String, Operation> operations = new HashMap<String, Operation>();
			// The single restriction is the only dependency, so the operation holds just this one
			// equation.
			Operation operation = new Operation(parameters, dependencies);


			operations.put("GET", operation);

			PathItem pathItem2 = new PathItem("/operation1", "summary", "brief description", operations, parameters);

			// As in the other examples, the path item is added only after the controller is
			// registered and every part of the path item has been built.
			modelIDL.addPathItem(pathItem2);

		}
}
