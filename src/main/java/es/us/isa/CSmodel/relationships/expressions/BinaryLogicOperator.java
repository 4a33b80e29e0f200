/*
 * Operators of logic expressions: three comparisons and implication.
 */
package es.us.isa.CSmodel.relationships.expressions;

public enum BinaryLogicOperator {
	EQUALS, GREATER, GREATEREQ, IMPLIES
}
