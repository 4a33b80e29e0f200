package es.us.isa.IDL4OAS.dependencies;

import es.us.isa.models.basics.NAryFunction;
import es.us.isa.models.basics.Predicate;

/**
 * If the left term holds, the right one must hold too.
 */
public class IfThenDependency extends Predicate {

	private NAryFunction<Boolean> left;
	private NAryFunction<Boolean> right;

	public IfThenDependency(NAryFunction<Boolean> left, NAryFunction<Boolean> right) {
		this(false, left, right);
	}

	/**
	 * @param complex true when the dependency is nested in another one
	 */
	public IfThenDependency(Boolean complex, NAryFunction<Boolean> left, NAryFunction<Boolean> right) {
		this.left = left;
		this.right = right;
		this.setComplex(complex);
	}

	public NAryFunction<Boolean> getLeft() {
		return left;
	}

	public NAryFunction<Boolean> getRight() {
		return right;
	}
}
