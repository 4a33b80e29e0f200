/*
 * Listens to events from an IDL4OAS model and mirrors them into a CSPModel. Each added parameter
 * becomes a CSP variable with a matching domain, and each presence parameter becomes a boolean
 * variable named after it with the suffix "Set". Each dependency becomes a tree of logical and
 * relational constraints. notifyEvent routes each event by its runtime type, and dependency
 * translation recurses through processTerm, which sends nested terms back to the per-dependency
 * methods together with a negation flag. Three shared maps link model parameters to the variables
 * already created, so parameter events must arrive before the dependencies that mention them, and
 * only dependencies whose getComplex() is false are added to the model directly.
 */
package es.us.isa.CSPModel.transformations;

import es.us.isa.CSPModel.ArithmeticExpression;
import es.us.isa.CSPModel.ArithmeticOperator;
import es.us.isa.CSPModel.BinaryLogicalConstraint;
import es.us.isa.CSPModel.BinaryLogicalOperator;
import es.us.isa.CSPModel.CSPModel;
import es.us.isa.CSPModel.Constant;
import es.us.isa.CSPModel.Constraint;
import es.us.isa.CSPModel.Domain;
import es.us.isa.CSPModel.DuplicateVariableNameException;
import es.us.isa.CSPModel.IExpression;
import es.us.isa.CSPModel.RelationalConstraint;
import es.us.isa.CSPModel.RelationalOperator;
import es.us.isa.CSPModel.Variable;
import es.us.isa.IDL4OAS.IDL4OASModel;
import es.us.isa.IDL4OAS.Parameter;
import es.us.isa.IDL4OAS.PresenceParameter;
import es.us.isa.IDL4OAS.dependencies.AllOrNoneDependency;
import es.us.isa.IDL4OAS.dependencies.IfThenDependency;
import es.us.isa.IDL4OAS.dependencies.OnlyOneDependency;
import es.us.isa.IDL4OAS.dependencies.OrDependency;
import es.us.isa.IDL4OAS.dependencies.RelationalObjectDependency;
import es.us.isa.IDL4OAS.dependencies.ZeroOrOneDependency;
import es.us.isa.IDL4OAS.events.AddedDependenciesEvent;
import es.us.isa.IDL4OAS.events.AddedParameterEvent;
import es.us.isa.IDL4OAS.events.AddedPathItemEvent;
import es.us.isa.IDL4OAS.events.AddedPresenceParameterEvent;
import es.us.isa.general.IModelOperation;
import es.us.isa.general.IProxyOperation;
import es.us.isa.general.ModelEvent;
import es.us.isa.general.ModelObserver;
import es.us.isa.models.basics.ArithmeticBinaryFunction;
import es.us.isa.models.basics.BinaryArithmeticOperator;
import es.us.isa.models.basics.BinaryLogicalPredicate;
import es.us.isa.models.basics.BinaryRelationalOperator;
import es.us.isa.models.basics.BinaryRelationalPredicate;
import es.us.isa.models.basics.BooleanDomain;
import es.us.isa.models.basics.IntegerDomain;
import es.us.isa.models.basics.LargeIntegerDomain;
import es.us.isa.models.basics.NAryFunction;
import es.us.isa.models.basics.NumberConstant;
import es.us.isa.models.basics.RealDomain;
import es.us.isa.models.basics.StringDomain;

import java.util.ArrayList;
import java.util.Collection;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class IDL4OASModelToCSPController implements ModelObserver<IDL4OASModel> {

	/**
	 * CSP model that receives every variable and top-level constraint built here; it is set once
	 * by the constructor and never replaced.
	 */
	CSPModel model;
	/**
	 * Value variable for each parameter, filled by parameter events and read whenever a dependency
	 * refers to that parameter; a lookup for a parameter with no mapping yields null.
	 */
	Map<Parameter<?>, Variable> parameterMap;
	/**
	 * Boolean presence variable for each presence parameter, filled only by addPresenceParameter.
	 */
	Map<PresenceParameter, Variable> presenceMap;
	/**
	 * Reverse link from a plain parameter to the presence parameter registered for it, so a
	 * dependency naming the parameter can reach its presence variable through presenceMap.
	 */
	Map<Parameter<?>, PresenceParameter> presenceMapAux;

	/**
	 * The CSP model is stored by reference, so variables and constraints added here appear in the
	 * caller's instance; all three maps start empty.
	 */
	public IDL4OASModelToCSPController(CSPModel csp) {
		this.model = csp;
		this.parameterMap = new HashMap<Parameter<?>, Variable>();
		this.presenceMap = new HashMap<PresenceParameter, Variable>();
		this.presenceMapAux = new HashMap<Parameter<?>, PresenceParameter>();

	}


	@Override
	public void notifyEvents(Collection<ModelEvent<IDL4OASModel>> events) {
		// Events are handled one at a time in collection order; because notifyEvent catches every
		// failure, one bad event does not stop the rest.
		for (ModelEvent<IDL4OASModel> event : events) {
			this.notifyEvent(event);
		}

	}

	@Override
	public void notifyEvent(ModelEvent<IDL4OASModel> event) {
		// Any exception, including the one thrown for an unknown event type, is caught here and
		// only its message is printed to standard error, so the caller never sees a failure.
		try {
			// Path-item events are matched explicitly so they do not fall into the unknown-event
			// branch.
			if (event instanceof AddedPathItemEvent) {
				this.processAddedPathItemEvent((AddedPathItemEvent)event);
			} else if (event instanceof AddedParameterEvent) {
				this.processAddedParameterEvent((AddedParameterEvent)event);
			} else if (event instanceof AddedPresenceParameterEvent) {
				this.processAddedPresenceParameterEvent((AddedPresenceParameterEvent)event);
			} else if (event instanceof AddedDependenciesEvent) {
				this.processAddedDependenciesEvent((AddedDependenciesEvent)event);
			} else {
				throw new UnsupportedOperationException("Unknown kind of event message!");
			}
		} catch(Exception exc) {
			System.err.println(exc.getMessage());
		}
	}

	private <T> void processAddedParameterEvent(AddedParameterEvent<T> event) {
		// Domain stays null when the parameter's domain is none of the five kinds tested below,
		// and the variable is then built with that null domain.
		Domain domain = null;
		Parameter<?> parameter = event.getParameter();
		// The runtime class of the source domain alone decides which CSP domain is built.
		es.us.isa.models.basics.Domain parameterDomain = parameter.getDomain();
		if (parameterDomain instanceof BooleanDomain) {
			domain = new es.us.isa.CSPModel.BooleanDomain();
		} else if (parameterDomain instanceof RealDomain) {
			RealDomain realDomain = (RealDomain)parameterDomain;
			// Bounded real and large-integer domains carry over their lower and upper limits,
			// while bounded integer and string domains carry over their enumerated values; an
			// infinite domain of any kind maps to the no-argument CSP constructor.
			if (!realDomain.getInfiniteDomain()) {
				domain = new es.us.isa.CSPModel.RealDomain(realDomain.getLowerLimit(), realDomain.getUpperLimit());
			} else {
				domain = new es.us.isa.CSPModel.RealDomain();
			}
		} else if(parameterDomain instanceof LargeIntegerDomain) {
			LargeIntegerDomain largeIntegerDomain = (LargeIntegerDomain)parameterDomain;
			if (!largeIntegerDomain.getInfiniteDomain()) {
				domain = new es.us.isa.CSPModel.LargeIntegerDomain(largeIntegerDomain.getLowerLimit(), largeIntegerDomain.getUpperLimit());
			} else {
				domain = new es.us.isa.CSPModel.LargeIntegerDomain();
			}
		} else if(parameterDomain instanceof IntegerDomain) {
			IntegerDomain integerDomain = (IntegerDomain)parameterDomain;
			if (!integerDomain.getInfiniteDomain()) {
				domain = new es.us.isa.CSPModel.IntegerDomain(integerDomain.getValues());
			} else {
				domain = new es.us.isa.CSPModel.IntegerDomain();
			}
		} else if(parameterDomain instanceof StringDomain) {
			StringDomain stringDomain = (StringDomain)parameterDomain;
			if (!stringDomain.getInfiniteDomain()) {
				domain = new es.us.isa.CSPModel.StringDomain(stringDomain.getValues());
			} else {
				domain = new es.us.isa.CSPModel.StringDomain();
			}
		}
		// The variable takes the parameter's name unchanged; a second parameter with an existing
		// name makes addVariable throw DuplicateVariableNameException, which is printed and
		// otherwise ignored.
		Variable attributeVar = new Variable(parameter.getName(), domain);
		// The check compares against values already mapped using Variable equality; when an equal
		// variable is found, nothing is added to the model.
		if (!this.parameterMap.containsValue(attributeVar)) {
			try {
				this.model.addVariable(attributeVar);
			} catch (DuplicateVariableNameException e) {
				e.printStackTrace();
			}
		}
		// The mapping is stored even when addVariable failed, so later dependencies on this
		// parameter still resolve to this Variable object.
		this.parameterMap.put(parameter, attributeVar);
	}
	
	/**
	 * Only registers the presence variable; constraints on presence come from dependencies, not
	 * from this event.
	 */
	private void processAddedPresenceParameterEvent(AddedPresenceParameterEvent event) {
		this.addPresenceParameter(event.getPresenceParameter());
	}
	
	/**
	 * Creates the boolean presence variable, e.g. a presence parameter named limit gives a
	 * variable limitSet. The maps are updated only when presenceMap holds no equal variable, and
	 * the newly built Variable is returned in both cases, so it is not necessarily the instance
	 * stored in the map.
	 */
	private Variable addPresenceParameter(PresenceParameter presenceParameter) {
		String name = presenceParameter.getName();
		Domain domain =  new es.us.isa.CSPModel.BooleanDomain();
		Variable var = new Variable(name + "Set", domain);
		if (!this.presenceMap.containsValue(var)) {
			try {
				this.model.addVariable(var);
			} catch (DuplicateVariableNameException e) {
				e.printStackTrace();
			}
			// Both maps are written together so a parameter can be traced to its presence
			// parameter and from there to the variable.
			this.presenceMap.put(presenceParameter, var);
			this.presenceMapAux.put(presenceParameter.getParameter(), presenceParameter);
		}
		return var;
	}

	private void processAddedDependenciesEvent(AddedDependenciesEvent event) {
		// The instanceof chain is checked in order, so a dependency matching more than one type is
		// handled by the first branch; failures are printed and swallowed as in notifyEvent.
		try {
			if (event.getDependency() instanceof IfThenDependency) {
				this.processIfThenDependeny((IfThenDependency)event.getDependency());
			} else if (event.getDependency() instanceof OrDependency) {
				this.processOrDependency((OrDependency)event.getDependency());
			} else if (event.getDependency() instanceof OnlyOneDependency) {
				this.processOnlyOneDependency((OnlyOneDependency)event.getDependency());
			} else if (event.getDependency() instanceof AllOrNoneDependency) {
				this.processAllOrNoneDependency((AllOrNoneDependency)event.getDependency());
			} else if (event.getDependency() instanceof ZeroOrOneDependency) {
				this.processZeroOrOneDependeny((ZeroOrOneDependency)event.getDependency());
			} else if (event.getDependency() instanceof RelationalObjectDependency) {
				this.processBinaryObjectPredicate((RelationalObjectDependency<?>)event.getDependency());
			} else if (event.getDependency() instanceof BinaryRelationalPredicate) {
				this.processBinaryRelationPredicate((BinaryRelationalPredicate)event.getDependency());
			} else if (event.getDependency() instanceof BinaryLogicalPredicate) {
				this.processBinaryLogicalPredicate((BinaryLogicalPredicate)event.getDependency());
			} else {
				throw new UnsupportedOperationException("Unknown kind of dependency!");
			}
		} catch(Exception exc) {
			System.err.println(exc.getMessage());
		}
	}

	/**
	 * Top-level entry point: the predicate is translated with no outer negation.
	 */
	private BinaryLogicalConstraint processBinaryLogicalPredicate(BinaryLogicalPredicate predicate) {
		return this.processBinaryLogicalPredicate(predicate, false);
	}

	/**
	 * Both operands go through processTerm, so each side may be any supported term, including
	 * nested dependencies. The result's negation is the predicate's own flag OR the caller's, so a
	 * negated predicate nested inside a non-negated term stays negated.
	 */
	private BinaryLogicalConstraint processBinaryLogicalPredicate(BinaryLogicalPredicate predicate, Boolean negated) {
		BinaryLogicalOperator operator = convertBinaryLogicalOperator(predicate.op());
		Constraint left = this.processTerm(predicate.getLeft());
		Constraint right = this.processTerm(predicate.getRight());
		BinaryLogicalConstraint res = new BinaryLogicalConstraint(operator, left, right);
		res.setNegated(negated || predicate.getNegated());
		// A nested predicate is only returned, and its parent embeds it, so the same condition is
		// not added to the model twice.
		if(!predicate.getComplex()) {
			this.model.addConstraint(res);
		}
		return res;
	}

	/**
	 * Maps the model operator by its enum name; any other name yields null.
	 */
	private BinaryLogicalOperator convertBinaryLogicalOperator(es.us.isa.models.basics.BinaryLogicalOperator op) {
		switch(op.name()) {
		case "AND":
			return BinaryLogicalOperator.AND;
		case "OR":
			return BinaryLogicalOperator.OR;
		case "IMPLIES":
			return BinaryLogicalOperator.IMPLIES;
		case "IFF":
			return BinaryLogicalOperator.IFF;
		}
		return null;
	}

	private Constraint processBinaryRelationPredicate(BinaryRelationalPredicate dependency) {
		return this.processBinaryRelationPredicate(dependency, false, false);
	}

	/**
	 * 
	 * @param dependency is the dependency to translate
	 * @param complex is true i dependency is part of another dependency
	 * @param negated indicates if dependency is negated
	 * @return The Constraint equivalent to the given relational predicate
	 */
	private Constraint processBinaryRelationPredicate(BinaryRelationalPredicate dependency, Boolean complex, Boolean negated) {
		// Both sides are arithmetic terms; a side that is a parameter resolves to its value
		// variable through parameterMap.
		NAryFunction<Number> left = dependency.getLeft();
		NAryFunction<Number> right = dependency.getRight();
		IExpression leftCSP = processArithmeticTerm(left);
		IExpression rightCSP = processArithmeticTerm(right);
		RelationalOperator operator = convertRelationOperator(dependency.getOp());
		Constraint res = new RelationalConstraint(operator, leftCSP, rightCSP);
		// When both sides are parameters and the predicate is top-level, the comparison only has
		// to hold when both parameters are present: (leftSet = p AND rightSet = q) IMPLIES (left
		// op right), where p and q are each presence parameter's getPresence() value. Otherwise
		// each parameter side is conjoined instead, so the constraint itself demands that
		// parameter's presence.
		if (left instanceof Parameter && right instanceof Parameter && !dependency.getComplex()) { // Adding presence parameter in case of being relation of parameters
			Parameter<?> p = (Parameter<?>) dependency.getLeft();
			PresenceParameter presenceParameter = this.presenceMapAux.get(p);
			if (presenceParameter == null) {
				// With no presence parameter registered for the parameter, a new one named after
				// it with presence true is created; processPresenceParameter then registers its
				// variable.
				presenceParameter = new PresenceParameter(p.getName(), p, true);
			}
			RelationalConstraint relationalConsrtaintLeft  = this.processPresenceParameter(presenceParameter, false);
			p = (Parameter<?>) dependency.getRight();
			presenceParameter = this.presenceMapAux.get(p);
			if (presenceParameter == null) {
				presenceParameter = new PresenceParameter(p.getName(), p, true);
			}
			RelationalConstraint relationalConsrtaintRight = this.processPresenceParameter(presenceParameter, false);
			BinaryLogicalConstraint aux = new BinaryLogicalConstraint(BinaryLogicalOperator.AND, relationalConsrtaintLeft, relationalConsrtaintRight);
			res = new BinaryLogicalConstraint(BinaryLogicalOperator.IMPLIES, aux, res);
		} else {
			// A nested predicate, or one with a constant side, lands here; a constant side adds
			// nothing, so for a parameter x with no registered presence parameter, x <= 10 yields
			// (x <= 10) AND (xSet = true).
			if (dependency.getLeft() instanceof Parameter) {
				Parameter<?> p = (Parameter<?>) dependency.getLeft();
				PresenceParameter presenceParameter = this.presenceMapAux.get(p);
				if (presenceParameter == null) {
					presenceParameter = new PresenceParameter(p.getName(), p, true);
				}
				RelationalConstraint relationalConsrtaint  = this.processPresenceParameter(presenceParameter, false);
				res = new BinaryLogicalConstraint(BinaryLogicalOperator.AND, res, relationalConsrtaint);
			}
			if (dependency.getRight() instanceof Parameter) {
				Parameter<?> p = (Parameter<?>) dependency.getRight();
				PresenceParameter presenceParameter = this.presenceMapAux.get(p);
				if (presenceParameter == null) {
					presenceParameter = new PresenceParameter(p.getName(), p, true);
				}
				RelationalConstraint relationalConsrtaint  = this.processPresenceParameter(presenceParameter, false);
				res = new BinaryLogicalConstraint(BinaryLogicalOperator.AND, res, relationalConsrtaint);
			}
		}
		// Only a top-level predicate is added to the model. The negation is set on the whole
		// wrapped constraint, so negating x > 5 negates its conjunction or implication with the
		// presence check as well.
		if(!dependency.getComplex()) {
			this.model.addConstraint(res);
		}
		res.setNegated(negated || dependency.getNegated());
		return res;
	}

	/**
	 * Maps relational operators by enum name; unrecognized names return null.
	 */
	private RelationalOperator convertRelationOperator(BinaryRelationalOperator op) {
		switch(op.name()) {
		case "DIFFERENT":
			return RelationalOperator.DIFFERENT;
		case "EQUAL":
			return RelationalOperator.EQUAL;
		case "GREATER":
			return RelationalOperator.GREATER;
		case "GREATEREQ":
			return RelationalOperator.GREATEREQ;
		case "LESS":
			return RelationalOperator.LESS;
		case "LESSEQ":
			return RelationalOperator.LESSEQ;
		}
		return null;
	}

	/**
	 * Translates arithmetic terms recursively, e.g. (a + 2) * b becomes
	 * ArithmeticExpression(ArithmeticExpression(a, PLUS, 2), MULTIPLY, b), with a and b taken from
	 * parameterMap. Any other term type, or a parameter with no mapping yet, gives null.
	 */
	private IExpression processArithmeticTerm(NAryFunction<Number> term) {
		IExpression res = null;
		if (term instanceof NumberConstant) {
			res = new Constant<Object>(((NumberConstant) term).getValue());
		} else if (term instanceof ArithmeticBinaryFunction) {
			res = processArithmeticExpression((ArithmeticBinaryFunction) term);
		} else if (term instanceof Parameter) {
			res = this.parameterMap.get(term);
		}
		return res;
	}

	private IExpression processArithmeticExpression(ArithmeticBinaryFunction term) {
		IExpression left = processArithmeticTerm(term.getLeft());
		IExpression right = processArithmeticTerm(term.getRight());
		// Converts the operator through its enum name after trimming it; unknown names give null.
		ArithmeticOperator operator = convertArithmeticOperator(term.getOperator());
		return new ArithmeticExpression(left, operator, right);
	}

	private ArithmeticOperator convertArithmeticOperator(BinaryArithmeticOperator operator) {
		switch(operator.name().trim()) {
		case "DIVISION":
			return ArithmeticOperator.DIVISION;
		case "MINUS":
			return ArithmeticOperator.MINUS;
		case "MULTIPLY":
			return ArithmeticOperator.MULTIPLY;
		case "MOD":
			return ArithmeticOperator.MOD;
		case "PLUS":
			return ArithmeticOperator.PLUS;
		case "POW":
			return ArithmeticOperator.POW;
		}
		return null;
	}


	private <T> Constraint processBinaryObjectPredicate(RelationalObjectDependency<T> predicate) {
		return this.processBinaryObjectPredicate(predicate, false);
	}

	/**
	 * Accepts only dependencies over Boolean, Integer, String, Double or Long, decided by
	 * comparing the type's name. Every accepted type goes through the same three-argument
	 * overload, and any other type throws UnsupportedOperationException, which the dispatcher
	 * prints.
	 */
	private <T> Constraint processBinaryObjectPredicate(RelationalObjectDependency<T> predicate, Boolean negated) {
		Constraint res = null;
		String type = predicate.getType().getTypeName();
		if (type.equals("java.lang.Boolean")) {
			res = this.processBinaryObjectPredicate(predicate, predicate.getComplex(), negated);
		} else if (type.equals("java.lang.Integer")) {
			res = this.processBinaryObjectPredicate(predicate, predicate.getComplex(), negated);
		} else if (type.equals("java.lang.String")) {
			res = this.processBinaryObjectPredicate(predicate, predicate.getComplex(), negated);
		} else if (type.equals("java.lang.Double")) {
			res = this.processBinaryObjectPredicate(predicate, predicate.getComplex(), negated);
		} else if (type.equals("java.lang.Long")) {
			res = this.processBinaryObjectPredicate(predicate, predicate.getComplex(), negated);
		} else {
			throw new UnsupportedOperationException("Unknown type of object dependency!");
		}
		// The final negation combines the dependency's own flag with the caller's, replacing the
		// flag set inside the three-argument overload.
		res.setNegated(predicate.getNegated() || negated);
		if (!predicate.getComplex()) {
			this.model.addConstraint(res);
		}
		return res;

	}

	/**
	 * Object dependencies always compare with EQUAL. Each side that is a parameter is conjoined
	 * with its presence variable being true, so status == "open" becomes (status = "open") AND
	 * (statusSet = true) when status has no prior presence parameter.
	 */
	private <T> Constraint processBinaryObjectPredicate(RelationalObjectDependency<T> predicate, Boolean complex, Boolean negated) {
		NAryFunction<T> left = predicate.getLeft();
		NAryFunction<T> right = predicate.getRight();
		IExpression leftCSP = processBinaryObjectTerm(left);
		IExpression rightCSP = processBinaryObjectTerm(right);
		Constraint res = new RelationalConstraint(RelationalOperator.EQUAL, leftCSP, rightCSP);
		if (left instanceof Parameter) {
			PresenceParameter presenceParameter = this.presenceMapAux.get(left); 
			Variable v;
			// A registered presence parameter reuses its variable from presenceMap; otherwise a
			// new presence parameter with presence true is created and registered.
			if (presenceParameter != null) {
				v = this.presenceMap.get(presenceParameter);
			} else {
				Parameter<?> p = (Parameter<?>) left;
				presenceParameter = new PresenceParameter(p.getName(), p, true);
				v = this.addPresenceParameter(presenceParameter);
			}
			// The comparison is always against the constant true, whatever presence value a
			// registered presence parameter holds; the arithmetic translation instead uses
			// getPresence().
			Constant<Boolean> c = new Constant<Boolean>(true);
			RelationalConstraint aux = new RelationalConstraint(RelationalOperator.EQUAL, v, c);
			res = new BinaryLogicalConstraint(BinaryLogicalOperator.AND, res, aux);
		}
		if (right instanceof Parameter) {
			PresenceParameter presenceParameter = this.presenceMapAux.get(right);
			Variable v;
			if (presenceParameter != null) {
				v = this.presenceMap.get(presenceParameter);
			} else {
				Parameter<?> p = (Parameter<?>) right;
				presenceParameter = new PresenceParameter(p.getName(), p, true);
				v = this.addPresenceParameter(presenceParameter);
			}
			Constant<Boolean> c = new Constant<Boolean>(true);
			RelationalConstraint aux = new RelationalConstraint(RelationalOperator.EQUAL, v, c);
			res = new BinaryLogicalConstraint(BinaryLogicalOperator.AND, res, aux);
		}
		// Only the caller's flag is applied here; the two-argument overload then combines it with
		// the dependency's own flag.
		res.setNegated(negated);
		return res;
	}


	/**
	 * Parameters map to their value variables, presence parameters to their boolean variables
	 * (created on first use), and model constants to CSP constants holding the same value; any
	 * other term gives null.
	 */
	private <T> IExpression processBinaryObjectTerm(NAryFunction<T> nAryFunction) {
		IExpression res = null;
		if (nAryFunction instanceof Parameter) {
			res = this.parameterMap.get(nAryFunction);
		} else if (nAryFunction instanceof PresenceParameter) {
			res = this.presenceMap.get(nAryFunction);
			if (res == null) {
				res = this.addPresenceParameter((PresenceParameter) nAryFunction);
			}
		} else if (nAryFunction instanceof es.us.isa.models.basics.Constant) {
			es.us.isa.models.basics.Constant<T> constant = (es.us.isa.models.basics.Constant<T>) nAryFunction;
			res = new Constant<T>(constant.getValue());
		}
		return res;
	}


	/**
	 * Top-level entry point for an if/then dependency, with no outer negation.
	 */
	private BinaryLogicalConstraint processIfThenDependeny(IfThenDependency dependency) {
		return this.processIfThenDependeny(dependency, false);
	}

	/**
	 * 
	 * @param dependency is the IF/Then dependency between two constraints (left and right)
	 * @param negated indicates if dependency is negated
	 * @return The BinaryLogicalConstraint equivalent to the if/then clause
	 */
	private  BinaryLogicalConstraint processIfThenDependeny(IfThenDependency dependency, Boolean negated) {
		// Left is the condition and right the consequence; each goes through processTerm, so
		// nested dependencies are fully built before the implication is formed.
		Constraint left = this.processTerm(dependency.getLeft());
		Constraint right = this.processTerm(dependency.getRight());
		BinaryLogicalConstraint ifThenConstraint = new BinaryLogicalConstraint(BinaryLogicalOperator.IMPLIES, left, right);
		ifThenConstraint.setNegated(negated || dependency.getNegated());
		if(!dependency.getComplex()) {
			this.model.addConstraint(ifThenConstraint);
		}
		return ifThenConstraint;
	}


	/**
	 * Has package visibility, unlike the other entry points, so classes in the same package can
	 * call it.
	 */
	BinaryLogicalConstraint processOrDependency(OrDependency dependency) {
		return this.processOrDependency(dependency, false);
	}

	/**
	 * 
	 * @param dependency is the OR dependency between different constraints
	 * @return the BinaryLogicalConstraint corresponding to the OR dependency
	 */
	private BinaryLogicalConstraint processOrDependency(OrDependency dependency, Boolean negated) {
		// Folds the terms from the left: [a, b, c] gives (a OR b) OR c. On the first pass the
		// second term is translated before the first, so their presence variables are registered
		// in that order.
		BinaryLogicalConstraint orConstraint = null;
		BinaryLogicalConstraint acum = null;
		List<NAryFunction<Boolean>> terms = dependency.getTerms();
		BinaryLogicalOperator operator = BinaryLogicalOperator.OR;
		for(int i=0; i<terms.size()-1;i++) {
			Constraint c2 = this.processTerm(terms.get(i+1));
			if (i==0) {
				Constraint c1 = this.processTerm(terms.get(i));
				acum = new BinaryLogicalConstraint(operator, c1 , c2);
			} else {
				acum = new BinaryLogicalConstraint(operator, acum , c2);
			}
			// orConstraint is assigned only once the last pair has been folded, when i reaches
			// size - 2.
			if(terms.size()==2 || i==terms.size()-2) {
				orConstraint = acum;
			}
		}
		orConstraint.setNegated(dependency.getNegated() || negated);
		if(!dependency.getComplex()) {
			this.model.addConstraint(orConstraint);
		}
		return orConstraint;
	}

	private BinaryLogicalConstraint processOnlyOneDependency(OnlyOneDependency dependency) {
		return this.processOnlyOneDependency(dependency, false);
	}

	/**
	 * 
	 * @param dependency is the OnlyOne dependency between different constraints
	 * @return The BinaryLogicalConstraint corresponding to the OnlyOne dependency
	 */
	private BinaryLogicalConstraint processOnlyOneDependency(OnlyOneDependency dependency, Boolean negated) {
		// Builds, for every term, term IMPLIES (all other terms negated), joins these with AND,
		// and finally ANDs in the OR of all terms, so exactly one term holds. For [a, b] the
		// result is ((b IMPLIES NOT a) AND (a IMPLIES NOT b)) AND (a OR b).
		BinaryLogicalConstraint onlyOneConstraint = null;
		BinaryLogicalConstraint onlyOneTerm = null;
		BinaryLogicalConstraint onlyOneTermAux = null;
		BinaryLogicalConstraint acum = null;
		BinaryLogicalConstraint lastTerm = null;
		BinaryLogicalOperator onlyOneOperator = null;
		List<Constraint> constraints = new ArrayList<Constraint>();
		List<Constraint> negatedConstraints = new ArrayList<Constraint>();
		List<NAryFunction<Boolean>> terms = dependency.getTerms();
		// Each term is translated twice, once with the negation flag and once without, giving
		// separate constraint objects at the same index in the two lists.
		for(NAryFunction<Boolean> term: terms) {
			negatedConstraints.add(this.processTerm(term, true));
			constraints.add(this.processTerm(term));
		}
		for(int i = 0; i<constraints.size(); i++) {
			Constraint element = constraints.get(i);
			List<Constraint> restConstraints = new ArrayList<Constraint>(negatedConstraints);
			// remove(int) drops the current term by index, leaving the negations of all the
			// others.
			restConstraints.remove(i);
			onlyOneOperator = BinaryLogicalOperator.AND;
			// With three or more terms the remaining negations are folded with AND, e.g. for term
			// b of [a, b, c] this yields b IMPLIES (NOT a AND NOT c).
			if(restConstraints.size()!=1) {
				for(int j = 0; j<restConstraints.size()-1; j++) {
					if(j==0) {
						acum = new BinaryLogicalConstraint(BinaryLogicalOperator.AND, restConstraints.get(j), restConstraints.get(j+1));
					}else {
						acum = new BinaryLogicalConstraint(BinaryLogicalOperator.AND, acum, restConstraints.get(j+1));
					}
				}
				onlyOneTerm = new BinaryLogicalConstraint(BinaryLogicalOperator.IMPLIES, element, acum);
			}else {
				onlyOneTerm = new BinaryLogicalConstraint(BinaryLogicalOperator.IMPLIES, element, restConstraints.get(0));
			}


			// The first implication is held in onlyOneTermAux and joined once the second is ready,
			// so the chain starts as (second AND first). lastTerm meanwhile grows the disjunction,
			// (a OR b) at i = 0 and then OR c at i = 1, and stops at the last index because there
			// is no next term.
			if(i==0) {
				lastTerm = new BinaryLogicalConstraint(BinaryLogicalOperator.OR, constraints.get(i), constraints.get(i+1));
				onlyOneTermAux = onlyOneTerm;
			}else {
				if(i!= constraints.size()-1) {
					lastTerm = new BinaryLogicalConstraint(BinaryLogicalOperator.OR, lastTerm, constraints.get(i+1));
				}
				if(i==1) {
					onlyOneConstraint = new BinaryLogicalConstraint(BinaryLogicalOperator.AND, onlyOneTerm, onlyOneTermAux);
				} else {
					onlyOneConstraint = new BinaryLogicalConstraint(BinaryLogicalOperator.AND, onlyOneConstraint, onlyOneTerm);
				}
			}
		}
		// onlyOneOperator was set to AND inside the loop, so this step joins the mutual exclusions
		// with the at-least-one disjunction.
		onlyOneConstraint = new BinaryLogicalConstraint(onlyOneOperator, onlyOneConstraint, lastTerm);
		onlyOneConstraint.setNegated(dependency.getNegated() || negated);
		if(!dependency.getComplex()) {
			this.model.addConstraint(onlyOneConstraint);
		}
		return onlyOneConstraint;
	}

	private BinaryLogicalConstraint processAllOrNoneDependency(AllOrNoneDependency dependency) {
		return this.processAllOrNoneDependency(dependency, false);
	}

	/**
	 * 
	 * @param dependency is the AllOrNone dependency between different constraints
	 * @return The BinaryLogicalConstraint corresponding to the AllOrNone dependency
	 */
	private BinaryLogicalConstraint processAllOrNoneDependency(AllOrNoneDependency dependency, Boolean negated) {
		// Requires all terms to agree: for each term, term IMPLIES all the others, and NOT term
		// IMPLIES NOT all the others. For [a, b, c] the first step is (a IMPLIES (b AND c)) AND
		// (NOT a IMPLIES (NOT b AND NOT c)), and each later step is ANDed onto the chain.
		BinaryLogicalConstraint allOrNoneDependency = null;
		BinaryLogicalConstraint allOrNoneDependencyAux = null;
		BinaryLogicalConstraint acum = null;
		BinaryLogicalConstraint negatedAcum = null;
		BinaryLogicalConstraint implies = null;
		BinaryLogicalConstraint auxImplies = null;
		List<Constraint> constraints = new ArrayList<Constraint>();
		List<Constraint> negatedConstraints = new ArrayList<Constraint>();
		List<NAryFunction<Boolean>> terms = dependency.getTerms();
		for(NAryFunction<Boolean> term: terms) {
			constraints.add(this.processTerm(term));
			negatedConstraints.add(this.processTerm(term, true));
		}
		for(int i = 0; i<constraints.size(); i++) {
			List<Constraint> restNegated = new ArrayList<Constraint>(negatedConstraints);
			List<Constraint> rest = new ArrayList<Constraint>(constraints);
			// Removal here is by object equality rather than by index, so it drops the first
			// element equal to the current one.
			restNegated.remove(negatedConstraints.get(i));
			rest.remove(constraints.get(i));
			// With exactly two terms each rest list holds one element, which is used directly
			// instead of a fold.
			if(rest.size()>1) {
				for(int j = 0; j<restNegated.size()-1; j++) {
					if(j==0) {
						negatedAcum = new BinaryLogicalConstraint(BinaryLogicalOperator.AND, restNegated.get(j), restNegated.get(j+1));
						acum = new BinaryLogicalConstraint(BinaryLogicalOperator.AND, rest.get(j), rest.get(j+1));
					}else {
						negatedAcum = new BinaryLogicalConstraint(BinaryLogicalOperator.AND, negatedAcum, restNegated.get(j+1));
						acum = new BinaryLogicalConstraint(BinaryLogicalOperator.AND, acum, rest.get(j+1));
					}
				}
				implies = new BinaryLogicalConstraint(BinaryLogicalOperator.IMPLIES, constraints.get(i), acum);
				auxImplies = new BinaryLogicalConstraint(BinaryLogicalOperator.IMPLIES, negatedConstraints.get(i), negatedAcum);
			} else {
				implies = new BinaryLogicalConstraint(BinaryLogicalOperator.IMPLIES, constraints.get(i), rest.get(0));
				auxImplies = new BinaryLogicalConstraint(BinaryLogicalOperator.IMPLIES, negatedConstraints.get(i), restNegated.get(0));
			}
			if(i==0) {
				allOrNoneDependency = new BinaryLogicalConstraint(BinaryLogicalOperator.AND, implies, auxImplies);
			}else {
				allOrNoneDependencyAux = new BinaryLogicalConstraint(BinaryLogicalOperator.AND, implies, auxImplies);
				allOrNoneDependency = new BinaryLogicalConstraint(BinaryLogicalOperator.AND, allOrNoneDependency, allOrNoneDependencyAux);
			}
		}

		// The negation applies to the whole conjunction, not to individual terms.
		allOrNoneDependency.setNegated(negated || dependency.getNegated());

		if(!dependency.getComplex()) {
			this.model.addConstraint(allOrNoneDependency);
		}


		return allOrNoneDependency;
	}
	
	private BinaryLogicalConstraint processZeroOrOneDependeny(ZeroOrOneDependency dependency) {
		return this.processZeroOrOneDependeny(dependency, false);
	}
	/**
	 * 
	 * @param dependency is the ZeroOrOne dependency between different constraints
	 * @return The BinaryLogicalConstraint corresponding to the ZeroOrOne dependency
	 */
	private BinaryLogicalConstraint processZeroOrOneDependeny(ZeroOrOneDependency dependency, Boolean negated) {
		// Works like the OnlyOne translation but without the final disjunction: each term implies
		// the negation of every other, so at most one holds and none holding is also valid. For
		// [a, b] the result is (a IMPLIES NOT b) AND (b IMPLIES NOT a).
		BinaryLogicalConstraint zeroOrOneDependency = null;
		BinaryLogicalConstraint zeroOrOneTerm = null;
		List<Constraint> constraints = new ArrayList<Constraint>();
		List<Constraint> negatedConstraints = new ArrayList<Constraint>();
		List<NAryFunction<Boolean>> terms = dependency.getTerms();
		BinaryLogicalOperator termsOperator = BinaryLogicalOperator.AND;
		BinaryLogicalOperator subTermOperator = BinaryLogicalOperator.IMPLIES;
		for(NAryFunction<Boolean> term: terms) {
			constraints.add(this.processTerm(term));
			negatedConstraints.add(this.processTerm(term, true));
		}
		for(int i = 0; i<constraints.size(); i++) {
			// rest holds the negated forms of every term except the current one, which is removed
			// by index.
			List<Constraint> rest = new ArrayList<Constraint>(negatedConstraints);
			rest.remove(i);
			if(rest.size()!=1) {
				for(int j = 0; j<rest.size()-1; j++) {
					if(j==0) {
						zeroOrOneTerm = new BinaryLogicalConstraint(termsOperator, rest.get(j), rest.get(j+1));
					}else {
						zeroOrOneTerm = new BinaryLogicalConstraint(termsOperator, zeroOrOneTerm, rest.get(j+1));
					}
					
				}
				zeroOrOneTerm = new BinaryLogicalConstraint(subTermOperator, constraints.get(i), zeroOrOneTerm);
			}else {
				zeroOrOneTerm = new BinaryLogicalConstraint(subTermOperator, constraints.get(i), rest.get(0));
			}
			if(i==0) {
				zeroOrOneDependency = zeroOrOneTerm;
			}else {
				zeroOrOneDependency = new BinaryLogicalConstraint(termsOperator, zeroOrOneDependency, zeroOrOneTerm);
			}
		}
		zeroOrOneDependency.setNegated(negated || dependency.getNegated());
		if(!dependency.getComplex()) {
			this.model.addConstraint(zeroOrOneDependency);
		}
		return zeroOrOneDependency;
	}

	/**
	 * Central dispatcher for nested terms. It passes the caller's negation down so each returned
	 * constraint carries it, and an unrecognized term type gives null.
	 */
	private Constraint processTerm(NAryFunction<Boolean> term, Boolean negated) {
		Constraint res = null;
		Variable var = null;
		// A presence parameter is registered first if needed and then turned into the constraint
		// presenceVar = presence value.
		if (term instanceof PresenceParameter) {
			var = this.presenceMap.get(term);
			if (var == null) {
				var =  this.addPresenceParameter((PresenceParameter)term);
			}
			res = this.processPresenceParameter((PresenceParameter)term, negated);
		} else if (term instanceof IfThenDependency) {
			res = this.processIfThenDependeny((IfThenDependency)term, negated);
		} else if (term instanceof OrDependency) {
			res = this.processOrDependency((OrDependency)term, negated);
		} else if (term instanceof AllOrNoneDependency) {
			res = this.processAllOrNoneDependency((AllOrNoneDependency)term, negated);
		} else if (term instanceof ZeroOrOneDependency) {
			res = this.processZeroOrOneDependeny((ZeroOrOneDependency)term, negated);
		} else if (term instanceof OnlyOneDependency){
			res = this.processOnlyOneDependency((OnlyOneDependency)term, negated);
		} else if (term instanceof BinaryRelationalPredicate) {
			res = this.processBinaryRelationPredicate((BinaryRelationalPredicate)term, true, negated);
		} else if (term instanceof BinaryLogicalPredicate) {
			res = this.processBinaryLogicalPredicate((BinaryLogicalPredicate)term, negated);
		} else if(term instanceof RelationalObjectDependency<?>) {
			res = this.processBinaryObjectPredicate((RelationalObjectDependency<?>)term, negated);
		}
		return res;
	}
	
	public RelationalConstraint processPresenceParameter(PresenceParameter presenceParameter) {
		return this.processPresenceParameter(presenceParameter, false);
	}
	
	/**
	 * Builds presenceVar = getPresence() as an EQUAL constraint, registering the variable on first
	 * use, e.g. a presence parameter limit with presence true gives limitSet = true. The
	 * constraint is returned and never added to the model here, so the caller decides where it
	 * goes.
	 */
	public RelationalConstraint processPresenceParameter(PresenceParameter presenceParameter, Boolean negated) {
		Constant<?> cons = new Constant<Object>(presenceParameter.getPresence());
		Variable var = this.presenceMap.get(presenceParameter);
		if (var == null) {
			var = this.addPresenceParameter(presenceParameter);
		}
		RelationalConstraint c = new RelationalConstraint(RelationalOperator.EQUAL, var, cons);
		c.setNegated(negated);
		return c;
	}

	/**
	 * Non-negated shorthand used by the dependency translators.
	 */
	private Constraint processTerm(NAryFunction<Boolean> term) {
		return this.processTerm(term, false);
	}

	private void processAddedPathItemEvent(AddedPathItemEvent event) {

	}

	@Override
	public IProxyOperation<? extends ModelObserver<IDL4OASModel>, IDL4OASModel> getProxy(Class<? extends IModelOperation<IDL4OASModel>> operationClass) {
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
