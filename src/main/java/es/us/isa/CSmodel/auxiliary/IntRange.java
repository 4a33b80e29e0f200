package es.us.isa.CSmodel.auxiliary;

/**
 * The integers from min to max, both included.
 */
public class IntRange {

	private int min;
	private int max;

	public IntRange(int min, int max) {
		this.min = min;
		this.max = max;
	}

	public int getMin() {
		return min;
	}

	public int getMax() {
		return max;
	}
}
