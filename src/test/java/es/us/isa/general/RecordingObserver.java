/*
 * Observer that only records: notifyEvent appends a single event and notifyEvents appends a whole
 * batch, in its iteration order, to the public events list, which tests read directly. The proxy
 * and every solving method return null.
 */
package es.us.isa.general;

import java.util.ArrayList;
import java.util.Collection;
import java.util.List;
import java.util.Map;

/**
 * Test observer: keeps every event it is handed, in order.
 */
public class RecordingObserver<M> implements ModelObserver<M> {

	/**
	 * This class never clears the list, so events from successive calls accumulate.
	 */
	public List<ModelEvent<M>> events = new ArrayList<ModelEvent<M>>();

	@Override
	public void notifyEvents(Collection<ModelEvent<M>> events) {
		this.events.addAll(events);
	}

	@Override
	public void notifyEvent(ModelEvent<M> event) {
		this.events.add(event);
	}

	@Override
	public IProxyOperation<? extends ModelObserver<M>, M> getProxy(Class<? extends IModelOperation<M>> operationClass) {
		return null;
	}

	@Override
	public String solve() {
		return null;
	}

	@Override
	public Map<String, String> getASolution() {
		return null;
	}

	@Override
	public List<Map<String, String>> getAllSolutions() {
		return null;
	}

	@Override
	public Map<String, String> getRandomSolution() {
		return null;
	}

	@Override
	public Map<String, String> getRandomNotValidSolution() {
		return null;
	}
}
