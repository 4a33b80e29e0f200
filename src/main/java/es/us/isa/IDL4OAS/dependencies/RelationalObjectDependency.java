package es.us.isa.IDL4OAS.dependencies;

import es.us.isa.models.basics.NAryFunction;
import es.us.isa.models.basics.Predicate;

/**
 * The two terms are equal, compared as values of the given type (for example a parameter and a
 * constant).
 */
public class RelationalObjectDependency<T> extends Predicate {

	private NAryFunction<T> left;
	private NAryFunction<T> right;
	private Class<T> type;

	public RelationalObjectDependency(NAryFunction<T> left, NAryFunction<T> right, Class<T> type) {
		this.left = left;
		this.right = right;
		this.type = type;
	}

	public NAryFunction<T> getLeft() {
		return left;
	}

	public NAryFunction<T> getRight() {
		return right;
	}

	public Class<T> getType() {
		return type;
	}
}
