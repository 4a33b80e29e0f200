package es.us.isa.models.basics;

/**
 * A term of a model that yields a value of type T: a parameter, a constant, an arithmetic function
 * or a predicate.
 */
public interface NAryFunction<T> {

}
