/*
 * Arithmetic operators for expression terms; DIVISION is the only one.
 */
package es.us.isa.CSmodel.relationships.expressions;

public enum BinaryArithmeticOperator {
	DIVISION
}
