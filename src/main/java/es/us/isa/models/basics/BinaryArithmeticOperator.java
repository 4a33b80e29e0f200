/*
 * Operators an ArithmeticBinaryFunction applies to its two numeric terms.
 */
package es.us.isa.models.basics;

public enum BinaryArithmeticOperator {
	PLUS, MINUS, MULTIPLY, DIVISION, MOD, POW
}
