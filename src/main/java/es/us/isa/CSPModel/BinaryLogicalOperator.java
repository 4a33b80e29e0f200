/*
 * Connectives joining two constraints; each prints under its own name, such as IFF.
 */
package es.us.isa.CSPModel;

public enum BinaryLogicalOperator {
	AND, OR, IMPLIES, IFF
}
