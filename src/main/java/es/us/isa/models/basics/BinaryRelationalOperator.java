/*
 * Comparison operators a BinaryRelationalPredicate applies to two numeric terms.
 */
package es.us.isa.models.basics;

public enum BinaryRelationalOperator {
	DIFFERENT, EQUAL, GREATER, GREATEREQ, LESS, LESSEQ
}
