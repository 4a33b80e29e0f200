/*
 * Builds the CSP from model events. notifyEvent dispatches each event: an element goes through
 * processAddedElementEvent and addVariable, which records its variable in elementMap. A
 * relationship or configuration goes through translate, then translateSet or translateLogic, and
 * down to translateTerm and translateCondition. Every translation step resolves elements through
 * variableOf, which reads elementMap, so an element must be reported before any relationship,
 * attribute or configuration that names it. ConfigurableServiceModel.flushEvents keeps that order
 * by sending all elements first.
 */
package es.us.isa.CSPModel.transformations;

import es.us.isa.CSPModel.ArithmeticExpression;
import es.us.isa.CSPModel.ArithmeticOperator;
import es.us.isa.CSPModel.BinaryLogicalConstraint;
import es.us.isa.CSPModel.BinaryLogicalOperator;
import es.us.isa.CSPModel.BooleanDomain;
import es.us.isa.CSPModel.CSPModel;
import es.us.isa.CSPModel.Constant;
import es.us.isa.CSPModel.Constraint;
import es.us.isa.CSPModel.Domain;
import es.us.isa.CSPModel.DuplicateVariableNameException;
import es.us.isa.CSPModel.IExpression;
import es.us.isa.CSPModel.IntegerDomain;
import es.us.isa.CSPModel.LargeIntegerDomain;
import es.us.isa.CSPModel.RealDomain;
import es.us.isa.CSPModel.RelationalConstraint;
import es.us.isa.CSPModel.RelationalOperator;
import es.us.isa.CSPModel.Variable;
import es.us.isa.CSmodel.ConfigurableServiceModel;
import es.us.isa.CSmodel.Relationship;
import es.us.isa.CSmodel.auxiliary.IntRange;
import es.us.isa.CSmodel.elements.Attribute;
import es.us.isa.CSmodel.elements.Cardinality;
import es.us.isa.CSmodel.elements.Element;
import es.us.isa.CSmodel.elements.Feature;
import es.us.isa.CSmodel.elements.IntegerAttribute;
import es.us.isa.CSmodel.elements.RealAttribute;
import es.us.isa.CSmodel.elements.RootFeature;
import es.us.isa.CSmodel.events.AddedConfigurationEvent;
import es.us.isa.CSmodel.events.AddedElementEvent;
import es.us.isa.CSmodel.events.AddedRelationshipEvent;
import es.us.isa.CSmodel.relationships.MandatoryRelationship;
import es.us.isa.CSmodel.relationships.SetRelationship;
import es.us.isa.CSmodel.relationships.expressions.BinaryArithmeticExpression;
import es.us.isa.CSmodel.relationships.expressions.BinaryLogicExpression;
import es.us.isa.CSmodel.relationships.expressions.BooleanValueExpression;
import es.us.isa.CSmodel.relationships.expressions.ElementExpression;
import es.us.isa.CSmodel.relationships.expressions.Expression;
import es.us.isa.CSmodel.relationships.expressions.RealValueExpression;
import es.us.isa.general.IModelOperation;
import es.us.isa.general.IProxyOperation;
import es.us.isa.general.ModelEvent;
import es.us.isa.general.ModelObserver;

import java.util.ArrayList;
import java.util.Collection;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * Observes configurable service model events and turns them into variables and constraints in
 * the CSPModel passed to the constructor: a relationship becomes constraints, a user's
 * configuration temporal constraints. The solving methods of the observer interface return null
 * here.
 */
public class CSModelToCSPController implements ModelObserver<ConfigurableServiceModel> {

	/**
	 * The CSP that receives every variable and constraint; it is set in the constructor and never
	 * replaced.
	 */
	CSPModel model;
	/**
	 * Maps each element to its variable. Element defines no equals of its own, so a lookup needs
	 * the very element object that was added.
	 */
	Map<Element, Variable> elementMap;

	public CSModelToCSPController(CSPModel csp) {
		this.model = csp;
		this.elementMap = new HashMap<Element, Variable>();
	}

	@Override
	public void notifyEvents(Collection<ModelEvent<ConfigurableServiceModel>> events) {
		// Events are handled in the order given, so a batch from flushEvents maps all elements
		// before any relationship is translated.
		for (ModelEvent<ConfigurableServiceModel> event : events) {
			this.notifyEvent(event);
		}
	}

	@Override
	public void notifyEvent(ModelEvent<ConfigurableServiceModel> event) {
		// Any exception is caught and only its message printed, so in notifyEvents one failing
		// event does not stop the rest of the batch.
		try {
			if (event instanceof AddedElementEvent) {
				this.processAddedElementEvent((AddedElementEvent) event);
			} else if (event instanceof AddedRelationshipEvent) {
				// translate builds the whole list before any constraint is added, so a
				// relationship naming an unmapped element adds none of its constraints.
				for (Constraint constraint : this.translate(((AddedRelationshipEvent) event).getRelationship())) {
					this.model.addConstraint(constraint);
				}
			} else if (event instanceof AddedConfigurationEvent) {
				// This is the same translation as for a relationship, but the constraints are
				// added as temporal ones. The event's user is not looked at, so every user's
				// configuration goes into this one CSP.
				for (Constraint constraint : this.translate(((AddedConfigurationEvent) event).getRelationship())) {
					this.model.addTemporalConstraint(constraint);
				}
			} else {
				throw new UnsupportedOperationException("Unknown kind of event message!");
			}
		} catch (Exception exc) {
			System.err.println(exc.getMessage());
		}
	}

	/**
	 * An element whose name is already a variable of the CSP is printed and left out, with none
	 * of its constraints.
	 */
	private void processAddedElementEvent(AddedElementEvent event) {
		Element element = event.getElement();
		try {
			// Feature and its subclasses, such as RootFeature and HeadFeature, get a boolean
			// variable.
			if (element instanceof Feature) {
				Variable var = this.addVariable(element, new BooleanDomain());
				if (element instanceof RootFeature) {
					// The root variable is fixed to true and prints as rootName = true.
					this.model.addConstraint(this.equal(var, true));
				}
			} else if (element instanceof IntegerAttribute) {
				IntegerAttribute<?> attribute = (IntegerAttribute<?>) element;
				// The owning feature is looked up before the attribute's variable is added. An
				// attribute reported before its feature therefore creates no variable, and the
				// IllegalArgumentException passes this catch and reaches notifyEvent.
				Variable feature = this.variableOf(attribute.getFeature());
				// The domain is widened to include the null value as well as min..max. For min 1,
				// max 10 and null value 0 it is 0..10. An IntegerAttribute built from the single
				// value 5 has null value 0, so it gets 0..5.
				Variable var = this.addVariable(attribute, new LargeIntegerDomain(
						Math.min(attribute.getMin(), attribute.getNullValue()),
						Math.max(attribute.getMax(), attribute.getNullValue())));
				this.addAttributeConstraints(attribute, feature, var);
			} else if (element instanceof RealAttribute) {
				RealAttribute<?> attribute = (RealAttribute<?>) element;
				Variable feature = this.variableOf(attribute.getFeature());
				// Same widening on doubles: min 0.5, max 2.0 and null value -1.0 give -1.0..2.0.
				Variable var = this.addVariable(attribute, new RealDomain(
						Math.min(attribute.getMin(), attribute.getNullValue()),
						Math.max(attribute.getMax(), attribute.getNullValue())));
				this.addAttributeConstraints(attribute, feature, var);
			} else if (element instanceof Cardinality) {
				// getValues lists the values of all ranges ascending, each once, so ranges 1..2
				// and 2..4 give the domain [1, 2, 3, 4]. No constraints are added for a
				// cardinality.
				List<Integer> values = ((Cardinality) element).getRange().getValues();
				this.addVariable(element, new IntegerDomain(values.toArray(new Integer[values.size()])));
			} else {
				// This exception is not a DuplicateVariableNameException, so it reaches
				// notifyEvent, which prints only the message.
				throw new UnsupportedOperationException("Unknown kind of element: " + element.getName());
			}
		} catch (DuplicateVariableNameException e) {
			e.printStackTrace();
		}
	}

	private Variable addVariable(Element element, Domain domain) throws DuplicateVariableNameException {
		// If model.addVariable throws, the put below never runs. The element then stays unmapped,
		// and anything that names it later fails in variableOf.
		Variable var = new Variable(element.getName(), domain);
		this.model.addVariable(var);
		this.elementMap.put(element, var);
		return var;
	}

	/**
	 * An unselected feature gives its attribute the null value; a selected one keeps it between
	 * min and max.
	 */
	private <T> void addAttributeConstraints(Attribute<T, ?> attribute, Variable feature, Variable var) {
		// For feature f, attribute a and null value 0, this prints as (f = false) IMPLIES (a = 0).
		this.model.addConstraint(new BinaryLogicalConstraint(BinaryLogicalOperator.IMPLIES,
				this.equal(feature, false), this.equal(var, attribute.getNullValue())));
		// For min 1 and max 10, this prints as (f = true) IMPLIES ((a >= 1) AND (a <= 10)).
		// Constant<T> keeps the attribute's own value type.
		this.model.addConstraint(new BinaryLogicalConstraint(BinaryLogicalOperator.IMPLIES,
				this.equal(feature, true), new BinaryLogicalConstraint(BinaryLogicalOperator.AND,
						new RelationalConstraint(RelationalOperator.GREATEREQ, var, new Constant<T>(attribute.getMin())),
						new RelationalConstraint(RelationalOperator.LESSEQ, var, new Constant<T>(attribute.getMax())))));
	}

	/**
	 * @return the constraints of a relationship, whether it is added to the CSP as constraints
	 *         or as temporal constraints
	 */
	private List<Constraint> translate(Relationship relationship) {
		if (relationship instanceof MandatoryRelationship) {
			MandatoryRelationship mandatory = (MandatoryRelationship) relationship;
			// Parent and child are selected together, printed as (p = true) IFF (c = true).
			return Collections.<Constraint>singletonList(new BinaryLogicalConstraint(BinaryLogicalOperator.IFF,
					this.equal(this.variableOf(mandatory.getParent()), true),
					this.equal(this.variableOf(mandatory.getChild()), true)));
		} else if (relationship instanceof SetRelationship) {
			// CardinalityRelationship is also a SetRelationship, so it takes this path with a
			// single child.
			return this.translateSet((SetRelationship) relationship);
		} else if (relationship instanceof BinaryLogicExpression) {
			return Collections.singletonList(this.translateLogic((BinaryLogicExpression) relationship));
		}
		// Any other kind throws before anything is added, and notifyEvent prints the message.
		throw new UnsupportedOperationException("Unknown kind of relationship: "
				+ relationship.getClass().getSimpleName());
	}

	/**
	 * Each child implies the parent, and the parent implies that the sum of the children's
	 * variables lies in one of the ranges.
	 */
	private List<Constraint> translateSet(SetRelationship set) {
		List<Constraint> constraints = new ArrayList<Constraint>();
		Variable parent = this.variableOf(set.getParent());
		// The sum is null until the first child. One child gives just that child's variable, and
		// children a, b, c give ((a + b) + c), nested to the left.
		IExpression sum = null;
		for (Feature child : set.getChildren()) {
			Variable var = this.variableOf(child);
			constraints.add(new BinaryLogicalConstraint(BinaryLogicalOperator.IMPLIES,
					this.equal(var, true), this.equal(parent, true)));
			sum = sum == null ? var : new ArithmeticExpression(sum, ArithmeticOperator.PLUS, var);
		}
		Constraint inRanges = null;
		// Ranges are joined with OR in list order. With sum s, ranges 1..1 and 3..4 give ((s >= 1)
		// AND (s <= 1)) OR ((s >= 3) AND (s <= 4)), and the same sum object is reused in each.
		for (IntRange range : set.getRange().getRanges()) {
			Constraint inRange = new BinaryLogicalConstraint(BinaryLogicalOperator.AND,
					new RelationalConstraint(RelationalOperator.GREATEREQ, sum, new Constant<Integer>(range.getMin())),
					new RelationalConstraint(RelationalOperator.LESSEQ, sum, new Constant<Integer>(range.getMax())));
			inRanges = inRanges == null ? inRange
					: new BinaryLogicalConstraint(BinaryLogicalOperator.OR, inRanges, inRange);
		}
		// The range condition comes last in the list, after one implication per child.
		constraints.add(new BinaryLogicalConstraint(BinaryLogicalOperator.IMPLIES, this.equal(parent, true), inRanges));
		return constraints;
	}

	private Constraint translateLogic(BinaryLogicExpression expression) {
		switch (expression.getOperator()) {
		case EQUALS:
			return this.compare(RelationalOperator.EQUAL, expression);
		case GREATER:
			return this.compare(RelationalOperator.GREATER, expression);
		case GREATEREQ:
			return this.compare(RelationalOperator.GREATEREQ, expression);
		// Both sides must themselves be logic expressions and are translated recursively, so
		// implications can nest.
		case IMPLIES:
			return new BinaryLogicalConstraint(BinaryLogicalOperator.IMPLIES,
					this.translateCondition(expression.getLeft()), this.translateCondition(expression.getRight()));
		// Any operator other than the four above throws, and no constraint is made.
		default:
			throw new UnsupportedOperationException("Unknown logic operator: " + expression.getOperator());
		}
	}

	/**
	 * Both sides are translated as terms, so each must be an element, a real or boolean value, or
	 * a division of such terms.
	 */
	private Constraint compare(RelationalOperator operator, BinaryLogicExpression expression) {
		return new RelationalConstraint(operator, this.translateTerm(expression.getLeft()),
				this.translateTerm(expression.getRight()));
	}

	/**
	 * An element or a value used directly as an operand of IMPLIES throws here.
	 */
	private Constraint translateCondition(Expression expression) {
		if (expression instanceof BinaryLogicExpression) {
			return this.translateLogic((BinaryLogicExpression) expression);
		}
		throw new UnsupportedOperationException("Not a logic expression: " + expression.getClass().getSimpleName());
	}

	private IExpression translateTerm(Expression expression) {
		if (expression instanceof ElementExpression) {
			// An element term becomes its mapped variable, and it throws if the element was never
			// mapped.
			return this.variableOf(((ElementExpression) expression).getElement());
		} else if (expression instanceof RealValueExpression) {
			// Real values become Constant<Double>, so 2 prints as 2.0.
			return new Constant<Double>(((RealValueExpression) expression).getValue());
		} else if (expression instanceof BooleanValueExpression) {
			return new Constant<Boolean>(((BooleanValueExpression) expression).getValue());
		} else if (expression instanceof BinaryArithmeticExpression) {
			BinaryArithmeticExpression arithmetic = (BinaryArithmeticExpression) expression;
			// Only division is mapped to the CSP's DIVISION. Its operands are translated
			// recursively, so divisions can nest.
			switch (arithmetic.getOperator()) {
			case DIVISION:
				return new ArithmeticExpression(this.translateTerm(arithmetic.getLeft()), ArithmeticOperator.DIVISION,
						this.translateTerm(arithmetic.getRight()));
			default:
				throw new UnsupportedOperationException("Unknown arithmetic operator: " + arithmetic.getOperator());
			}
		}
		throw new UnsupportedOperationException("Unknown kind of expression: " + expression.getClass().getSimpleName());
	}

	/**
	 * @throws IllegalArgumentException if the element has no variable, for it was never added
	 */
	private Variable variableOf(Element element) {
		// A null result means the element was never mapped: either its event has not come yet, or
		// the CSP rejected its name as a duplicate.
		Variable var = this.elementMap.get(element);
		if (var == null) {
			throw new IllegalArgumentException("No variable for element " + element.getName());
		}
		return var;
	}

	/**
	 * Wraps the value in a Constant<Object>, so the constraint prints as, for example, f = true or
	 * a = 0.
	 */
	private Constraint equal(IExpression expression, Object value) {
		return new RelationalConstraint(RelationalOperator.EQUAL, expression, new Constant<Object>(value));
	}

	/**
	 * The proxy and solving methods all return null; this class only fills the CSP.
	 */
	@Override
	public IProxyOperation<? extends ModelObserver<ConfigurableServiceModel>, ConfigurableServiceModel> getProxy(
			Class<? extends IModelOperation<ConfigurableServiceModel>> operationClass) {
		return null;
	}

	@Override
	public String solve() {
		return null;
	}

	@Override
	public Map<String, String> getASolution() {
		return null;
	}

	@Override
	public List<Map<String, String>> getAllSolutions() {
		return null;
	}

	@Override
	public Map<String, String> getRandomSolution() {
		return null;
	}

	@Override
	public Map<String, String> getRandomNotValidSolution() {
		return null;
	}
}
