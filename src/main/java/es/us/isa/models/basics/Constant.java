/*
 * A fixed value of type T, used as a term of a model.
 */
package es.us.isa.models.basics;

public class Constant<T> implements NAryFunction<T> {

	private T value;

	public Constant(T value) {
		this.value = value;
	}

	public T getValue() {
		return value;
	}
}
