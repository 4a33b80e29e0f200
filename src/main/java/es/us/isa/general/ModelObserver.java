package es.us.isa.general;

import java.util.Collection;
import java.util.List;
import java.util.Map;

/**
 * Observes a model of type M: it is handed each event of the model, and may answer the model's
 * analysis operations.
 */
public interface ModelObserver<M> {

	public void notifyEvents(Collection<ModelEvent<M>> events);

	public void notifyEvent(ModelEvent<M> event);

	public IProxyOperation<? extends ModelObserver<M>, M> getProxy(Class<? extends IModelOperation<M>> operationClass);

	public String solve();

	public Map<String, String> getASolution();

	public List<Map<String, String>> getAllSolutions();

	public Map<String, String> getRandomSolution();

	public Map<String, String> getRandomNotValidSolution();
}
