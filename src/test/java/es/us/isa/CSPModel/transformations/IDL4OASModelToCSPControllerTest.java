/*
 * Tests check how a controller turns an IDL4OASModel into a CSPModel. The translate helper builds
 * a fresh model and CSP, registers the controller as an observer, adds one path item, and returns
 * the CSP that the resulting events filled. Assertions either read a variable's domain by name, or
 * compare the constraints section of the CSP's printed form line by line after sorting, so
 * constraint order is free. Later tests pass events straight to notifyEvent or notifyEvents, or
 * replay a model's past events to an observer registered late, through flushEvents.
 */
package es.us.isa.CSPModel.transformations;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

import es.us.isa.CSPModel.CSPModel;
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
import es.us.isa.IDL4OAS.events.AddedDependenciesEvent;
import es.us.isa.IDL4OAS.events.AddedParameterEvent;
import es.us.isa.IDL4OAS.events.AddedPresenceParameterEvent;
import es.us.isa.general.ModelEvent;
import es.us.isa.models.basics.ArithmeticBinaryFunction;
import es.us.isa.models.basics.BinaryArithmeticOperator;
import es.us.isa.models.basics.BinaryLogicalOperator;
import es.us.isa.models.basics.BinaryLogicalPredicate;
import es.us.isa.models.basics.BinaryRelationalOperator;
import es.us.isa.models.basics.BinaryRelationalPredicate;
import es.us.isa.models.basics.BooleanDomain;
import es.us.isa.models.basics.Constant;
import es.us.isa.models.basics.IntegerDomain;
import es.us.isa.models.basics.LargeIntegerDomain;
import es.us.isa.models.basics.NAryFunction;
import es.us.isa.models.basics.NumberConstant;
import es.us.isa.models.basics.RealDomain;
import es.us.isa.models.basics.StringDomain;

import java.io.ByteArrayOutputStream;
import java.io.PrintStream;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.junit.Test;

/**
 * Each test adds a path item with one GET operation to an IDL4OASModel observed by a controller,
 * and reads the CSP that the controller filled. Presence terms are named as in the examples
 * program, so presence parameter "p1Set" becomes the variable "p1SetSet".
 */
public class IDL4OASModelToCSPControllerTest {

	static final BooleanDomain BOOL = new BooleanDomain();
	Parameter<Boolean> p1 = new Parameter<Boolean>("p1", true, BOOL);
	Parameter<Boolean> p2 = new Parameter<Boolean>("p2", false, BOOL);
	Parameter<Boolean> p3 = new Parameter<Boolean>("p3", false, BOOL);
	List<Parameter<?>> params = Arrays.<Parameter<?>>asList(p1, p2, p3);
	/**
	 * The third argument is the right side of the printed presence term: p2Set, built with false,
	 * prints as "p2SetSet = false", which is B below.
	 */
	PresenceParameter p1Set = new PresenceParameter("p1Set", p1, true);
	PresenceParameter p2Set = new PresenceParameter("p2Set", p2, false);
	PresenceParameter p3Set = new PresenceParameter("p3Set", p3, true);
	/**
	 * A, B and C are the printed presence terms that the expected constraint strings are built
	 * from.
	 */
	static final String A = "p1SetSet = true", B = "p2SetSet = false", C = "p3SetSet = true";

	@SafeVarargs
	private static PathItem pathItem(List<Parameter<?>> parameters, NAryFunction<Boolean>... dependencies) {
		Map<String, Operation> operations = new HashMap<String, Operation>();
		// Parameters go both to the single GET operation and to the path item itself; the varargs
		// dependencies become the operation's dependency list.
		operations.put("GET", new Operation(parameters, Arrays.asList(dependencies)));
		return new PathItem("/operation1", "summary", "description", operations, parameters);
	}

	@SafeVarargs
	private static CSPModel translate(List<Parameter<?>> parameters, NAryFunction<Boolean>... dependencies) {
		IDL4OASModel model = new IDL4OASModel();
		CSPModel csp = new CSPModel();
		// The controller must be registered before addPathItem so it receives the events that the
		// addition raises; testFlushEventsRebuildsTheSameCSP shows that an observer added later
		// needs flushEvents instead.
		model.registerObserver(new IDL4OASModelToCSPController(csp));
		model.addPathItem(pathItem(parameters, dependencies));
		return csp;
	}

	/** "(left) op (right)", as the CSP prints a logical constraint. */
	private static String op(String left, String operator, String right) {
		// For example, op("a", "OR", "b") gives "(a) OR (b)", and nesting op calls reproduces the
		// CSP's bracketing exactly.
		return "(" + left + ") " + operator + " (" + right + ")";
	}

	private static String not(String constraint) {
		return "NOT (" + constraint + ")";
	}

	private static List<String> sortedLines(String text) {
		// Splitting on CRLF, dropping blank lines and sorting makes the comparison ignore order
		// and empty lines, while duplicate lines still count.
		List<String> lines = new ArrayList<String>(Arrays.asList(text.split("\r\n")));
		lines.removeAll(Collections.singleton(""));
		Collections.sort(lines);
		return lines;
	}

	/** The CSP holds exactly these constraints, in any order. */
	private static void assertConstraints(CSPModel csp, String... expected) {
		String text = csp.toString();
		String header = "Constraints\r\n===========\r\n";
		// With no expected strings the join yields "", whose only line is removed, so the CSP must
		// then hold no constraints at all; testDomains relies on this.
		assertEquals(sortedLines(String.join("\r\n", expected)), sortedLines(text.substring(text.indexOf(header) + header.length())));
	}

	@Test
	public void testDomains() {
		CSPModel csp = translate(Arrays.<Parameter<?>>asList(p1,
				new Parameter<Double>("r", true, new RealDomain(1.5, 2.5)),
				new Parameter<Double>("ri", true, new RealDomain()),
				new Parameter<Long>("l", true, new LargeIntegerDomain(1L, 10000000000L)),
				new Parameter<Long>("li", true, new LargeIntegerDomain()),
				new Parameter<Integer>("i", true, new IntegerDomain(1, 2, 3)),
				new Parameter<Integer>("ii", true, new IntegerDomain()),
				new Parameter<String>("s", true, new StringDomain("a", "b")),
				new Parameter<String>("si", true, new StringDomain()),
				new Parameter<Number>("v", true, 5)));
		// Expected printed form of each variable's domain: finite ranges print as "lo..hi", value
		// lists as "[...]", and unbounded domains by name.
		String[][] expected = { { "p1", "{true, false}" }, { "r", "1.5..2.5" }, { "ri", "real" },
				{ "l", "1..10000000000" }, { "li", "large integer" }, { "i", "[1, 2, 3]" }, { "ii", "integer" },
				{ "s", "[a, b]" }, { "si", "string" } };
		for (String[] variable : expected) {
			assertEquals(variable[1], csp.getVariableByName(variable[0]).getDomain().toString());
		}
		// "v" was given the number 5 in place of a domain, so its CSP variable has no domain.
		assertNull(csp.getVariableByName("v").getDomain());
		assertConstraints(csp);
	}

	@Test
	public void testIfThen() {
		assertConstraints(translate(params, new IfThenDependency(p1Set, p2Set)), op(A, "IMPLIES", B));
	}

	@Test
	public void testOrOfThree() {
		// A three-way OR nests to the left: (A OR B) OR C.
		assertConstraints(translate(params, new OrDependency(p1Set, p2Set, p3Set)), op(op(A, "OR", B), "OR", C));
	}

	@Test
	public void testIfThenNestedInOr() {
		// The IfThen built with a leading true sits inside the OR as one bracketed implication.
		CSPModel csp = translate(params, new OrDependency(new IfThenDependency(true, p1Set, p2Set), p3Set));
		assertConstraints(csp, op(op(A, "IMPLIES", B), "OR", C));
	}

	@Test
	public void testOnlyOne() {
		String term0 = op(A, "IMPLIES", op(not(B), "AND", not(C)));
		String term1 = op(B, "IMPLIES", op(not(A), "AND", not(C)));
		String term2 = op(C, "IMPLIES", op(not(A), "AND", not(B)));
		// Each term says that one parameter's presence excludes the other two, and the final OR
		// requires at least one; the expected conjunction starts with term1, then term0, then
		// term2, because that is the bracketing the CSP prints.
		assertConstraints(translate(params, new OnlyOneDependency(p1Set, p2Set, p3Set)),
				op(op(op(term1, "AND", term0), "AND", term2), "AND", op(op(A, "OR", B), "OR", C)));
	}

	@Test
	public void testAllOrNone() {
		// Each term requires that if one parameter is present, the other two are as well, and if
		// it is absent, they are absent too; the three terms are ANDed.
		String term0 = op(op(A, "IMPLIES", op(B, "AND", C)), "AND", op(not(A), "IMPLIES", op(not(B), "AND", not(C))));
		String term1 = op(op(B, "IMPLIES", op(A, "AND", C)), "AND", op(not(B), "IMPLIES", op(not(A), "AND", not(C))));
		String term2 = op(op(C, "IMPLIES", op(A, "AND", B)), "AND", op(not(C), "IMPLIES", op(not(A), "AND", not(B))));
		assertConstraints(translate(params, new AllOrNoneDependency(p1Set, p2Set, p3Set)),
				op(op(term0, "AND", term1), "AND", term2));
	}

	@Test
	public void testZeroOrOne() {
		String term0 = op(A, "IMPLIES", op(not(B), "AND", not(C)));
		String term1 = op(B, "IMPLIES", op(not(A), "AND", not(C)));
		String term2 = op(C, "IMPLIES", op(not(A), "AND", not(B)));
		// Identical to OnlyOne except that there is no trailing OR, so having none present is also
		// allowed.
		assertConstraints(translate(params, new ZeroOrOneDependency(p1Set, p2Set, p3Set)),
				op(op(term0, "AND", term1), "AND", term2));
	}

	@Test
	public void testRestrictionsAreTiedToPresence() {
		// The name "p2" is reused here for a real-valued parameter, so it is "p2" and its presence
		// variable "p2Set" that appear in the constraints.
		Parameter<Number> real = new Parameter<Number>("p2", true, new RealDomain());
		Parameter<Long> large = new Parameter<Long>("p4", true, new LargeIntegerDomain());
		CSPModel csp = translate(Arrays.<Parameter<?>>asList(p1, real, p3, large),
				new BinaryRelationalPredicate(real, BinaryRelationalOperator.GREATER, new NumberConstant(5)),
				new RelationalObjectDependency<Boolean>(p3, new Constant<Boolean>(false), Boolean.class),
				new RelationalObjectDependency<Boolean>(p1, new Constant<Boolean>(true), Boolean.class),
				new RelationalObjectDependency<Long>(large, new Constant<Long>(5L), Long.class));
		// Each value restriction is ANDed with "<name>Set = true", so the restriction holds only
		// together with the parameter's presence.
		assertConstraints(csp, op("p2 > 5", "AND", "p2Set = true"), op("p3 = false", "AND", "p3Set = true"),
				op("p1 = true", "AND", "p1Set = true"), op("p4 = 5", "AND", "p4Set = true"));
		// The presence variable created for a restriction gets a boolean domain.
		assertEquals("{true, false}", csp.getVariableByName("p2Set").getDomain().toString());
	}

	@Test
	public void testArithmeticRestriction() {
		Parameter<Number> n1 = new Parameter<Number>("p1", true, 5);
		Parameter<Number> n2 = new Parameter<Number>("p2", true, 5);
		ArithmeticBinaryFunction sum = new ArithmeticBinaryFunction(n1, BinaryArithmeticOperator.PLUS, n2);
		// Sums nest to the left and print as ((p1 + p2) + 5.5).
		sum = new ArithmeticBinaryFunction(sum, BinaryArithmeticOperator.PLUS, new NumberConstant(5.5));
		CSPModel csp = translate(Arrays.<Parameter<?>>asList(n1, n2),
				new BinaryRelationalPredicate(sum, BinaryRelationalOperator.EQUAL, new NumberConstant(15.5)));
		assertConstraints(csp, "((p1 + p2) + 5.5) = 15.5");
	}

	@Test
	public void testLogicalPredicateJoinsDependencies() {
		OrDependency or = new OrDependency(p1Set, p3Set);
		or.setComplex(true);
		BinaryLogicalPredicate predicate = new BinaryLogicalPredicate(new IfThenDependency(true, p1Set, p2Set),
				BinaryLogicalOperator.IFF, or);
		// The two sides of the IFF keep their own brackets: the implication on the left, and the
		// two-term OR on the right.
		assertConstraints(translate(params, predicate), op(op(A, "IMPLIES", B), "IFF", op(A, "OR", C)));
	}

	@Test
	public void testIfThenNestedInOnlyOneIsNegated() {
		String ifThen = op(B, "IMPLIES", C);
		// Here the nested implication stands in for a presence term, so it is negated as a whole,
		// NOT ((B) IMPLIES (C)), wherever the other member is present.
		CSPModel csp = translate(params, new OnlyOneDependency(p1Set, new IfThenDependency(true, p2Set, p3Set)));
		assertConstraints(csp, op(op(op(ifThen, "IMPLIES", not(A)), "AND", op(A, "IMPLIES", not(ifThen))), "AND",
				op(A, "OR", ifThen)));
	}

	@Test
	public void testUnknownKindsArePrintedAndTheBatchGoesOn() {
		// Anonymous subclasses match no known dependency or event type.
		NAryFunction<Boolean> unknownDependency = new NAryFunction<Boolean>() { };
		ModelEvent<IDL4OASModel> unknownEvent = new ModelEvent<IDL4OASModel>() { };
		CSPModel csp = new CSPModel();
		PrintStream err = System.err;
		ByteArrayOutputStream printed = new ByteArrayOutputStream();
		// Autoflush is on, and printed messages land in the byte buffer for the assertion below.
		System.setErr(new PrintStream(printed, true));
		try {
			// The batch order is unknown dependency, unknown event, a parameter, then a known
			// dependency; the last two must still be translated after the first two fail.
			new IDL4OASModelToCSPController(csp).notifyEvents(Arrays.<ModelEvent<IDL4OASModel>>asList(
					new AddedDependenciesEvent(unknownDependency), unknownEvent, new AddedParameterEvent<Boolean>(p1),
					new AddedDependenciesEvent(new IfThenDependency(p1Set, p2Set))));
		} finally {
			// System.err is restored in finally so that a failed assertion does not leave later
			// tests writing into the buffer.
			System.setErr(err);
		}
		assertEquals(sortedLines("Unknown kind of dependency!\r\nUnknown kind of event message!"),
				sortedLines(printed.toString().replace(System.lineSeparator(), "\r\n")));
		assertEquals("{true, false}", csp.getVariableByName("p1").getDomain().toString());
		assertConstraints(csp, op(A, "IMPLIES", B));
	}

	@Test
	public void testPresenceParameterEventAddsItsVariable() {
		CSPModel csp = new CSPModel();
		new IDL4OASModelToCSPController(csp).notifyEvent(new AddedPresenceParameterEvent(p1Set));
		// A single presence event produces a boolean variable named after the presence parameter
		// plus "Set".
		assertEquals("{true, false}", csp.getVariableByName("p1SetSet").getDomain().toString());
	}

	@Test
	public void testFlushEventsRebuildsTheSameCSP() {
		IDL4OASModel model = new IDL4OASModel();
		CSPModel csp = new CSPModel();
		model.registerObserver(new IDL4OASModelToCSPController(csp));
		Parameter<Integer> limit = new Parameter<Integer>("limit", false, new IntegerDomain(1, 2));
		model.addPathItem(pathItem(params, new IfThenDependency(p1Set, p2Set)));
		// A second path item adds a constraint that mixes a new presence parameter with p3Set.
		model.addPathItem(pathItem(Arrays.<Parameter<?>>asList(limit),
				new OrDependency(new PresenceParameter("limitSet", limit, true), p3Set)));

		CSPModel late = new CSPModel();
		IDL4OASModelToCSPController controller = new IDL4OASModelToCSPController(late);
		model.registerObserver(controller);
		// The late controller sees the two earlier path items only through this replay; the full
		// printed CSPs, variables included, must then match line for line once sorted.
		model.flushEvents(controller);
		assertEquals(sortedLines(csp.toString()), sortedLines(late.toString()));
	}
}
