/*
 * Operators of arithmetic expressions, each printing as its symbol, so ArithmeticExpression prints
 * as (a + b).
 */
package es.us.isa.CSPModel;

public enum ArithmeticOperator {
	PLUS("+"), MINUS("-"), MULTIPLY("*"), DIVISION("/"), MOD("%"), POW("^");

	private String symbol;

	private ArithmeticOperator(String symbol) {
		this.symbol = symbol;
	}

	@Override
	public String toString() {
		return symbol;
	}
}
