/*
 * Operators a BinaryLogicalPredicate uses to join two boolean terms.
 */
package es.us.isa.models.basics;

public enum BinaryLogicalOperator {
	AND, OR, IMPLIES, IFF
}
