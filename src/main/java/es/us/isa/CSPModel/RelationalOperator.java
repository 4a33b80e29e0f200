/*
 * Comparison operators of relational constraints, each printing as its symbol, such as >= for
 * GREATEREQ and != for DIFFERENT.
 */
package es.us.isa.CSPModel;

public enum RelationalOperator {
	EQUAL("="), DIFFERENT("!="), GREATER(">"), GREATEREQ(">="), LESS("<"), LESSEQ("<=");

	private String symbol;

	private RelationalOperator(String symbol) {
		this.symbol = symbol;
	}

	@Override
	public String toString() {
		return symbol;
	}
}
