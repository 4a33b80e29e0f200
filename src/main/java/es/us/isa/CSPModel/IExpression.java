package es.us.isa.CSPModel;

/**
 * A term of a constraint: a variable, a constant or an arithmetic expression over them.
 */
public interface IExpression {

}
