package es.us.isa.general;

import java.util.ArrayList;
import java.util.List;

/**
 * A model that keeps its observers and hands each of them every event it raises.
 */
public abstract class ModelAnalyser<M> {

	protected List<ModelObserver<M>> observers = new ArrayList<ModelObserver<M>>();

	public void registerObserver(ModelObserver<M> observer) {
		this.observers.add(observer);
	}

	protected void notifyObservers(ModelEvent<M> event) {
		for (ModelObserver<M> observer : this.observers) {
			observer.notifyEvent(event);
		}
	}

	/**
	 * Replays what the model already holds to one observer, as the events that built it.
	 */
	public abstract void flushEvents(ModelObserver<M> observer);
}
