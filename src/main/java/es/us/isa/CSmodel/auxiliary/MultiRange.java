package es.us.isa.CSmodel.auxiliary;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.SortedSet;
import java.util.TreeSet;

/**
 * The union of some integer ranges.
 */
public class MultiRange {

	private List<IntRange> ranges;

	public MultiRange(IntRange... ranges) {
		this.ranges = new ArrayList<IntRange>(Arrays.asList(ranges));
	}

	public List<IntRange> getRanges() {
		return ranges;
	}

	/**
	 * @return the values of all the ranges, ascending, each once
	 */
	public List<Integer> getValues() {
		SortedSet<Integer> values = new TreeSet<Integer>();
		for (IntRange range : ranges) {
			for (int value = range.getMin(); value <= range.getMax(); value++) {
				values.add(value);
			}
		}
		return new ArrayList<Integer>(values);
	}
}
