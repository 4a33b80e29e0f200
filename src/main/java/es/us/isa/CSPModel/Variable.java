package es.us.isa.CSPModel;

/**
 * A named variable over a domain. Two variables with the same name are equal, whatever their
 * domains, since a name stands for one variable of a model.
 */
public class Variable implements IExpression {

	private String name;
	private Domain domain;

	public Variable(String name, Domain domain) {
		this.name = name;
		this.domain = domain;
	}

	public String getName() {
		return name;
	}

	public Domain getDomain() {
		return domain;
	}

	@Override
	public boolean equals(Object obj) {
		return obj instanceof Variable && ((Variable) obj).name.equals(this.name);
	}

	@Override
	public int hashCode() {
		return name.hashCode();
	}

	@Override
	public String toString() {
		return name;
	}
}
