package es.us.isa.models.basics;

/**
 * A numeric constant, the kind of constant that arithmetic functions and relational predicates
 * take.
 */
public class NumberConstant extends Constant<Number> {

	public NumberConstant(Number value) {
		super(value);
	}
}
