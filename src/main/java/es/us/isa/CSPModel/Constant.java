/*
 * A fixed value used as a term; it prints through String.valueOf, so 2.0 prints as 2.0.
 */
package es.us.isa.CSPModel;

public class Constant<T> implements IExpression {

	private T value;

	public Constant(T value) {
		this.value = value;
	}

	@Override
	public String toString() {
		return String.valueOf(value);
	}
}
