package es.us.isa.IDL4OAS;

import es.us.isa.IDL4OAS.events.AddedDependenciesEvent;
import es.us.isa.IDL4OAS.events.AddedParameterEvent;
import es.us.isa.IDL4OAS.events.AddedPathItemEvent;
import es.us.isa.general.ModelAnalyser;
import es.us.isa.general.ModelEvent;
import es.us.isa.general.ModelObserver;
import es.us.isa.models.basics.NAryFunction;

import java.util.ArrayList;
import java.util.List;

/**
 * An API model made of path items. Adding a path item hands its observers the events that
 * describe it.
 */
public class IDL4OASModel extends ModelAnalyser<IDL4OASModel> {

	private List<PathItem> pathItems = new ArrayList<PathItem>();

	public void addPathItem(PathItem pathItem) {
		this.pathItems.add(pathItem);
		for (ModelEvent<IDL4OASModel> event : this.pathItemEvents(pathItem)) {
			this.notifyObservers(event);
		}
	}

	@Override
	public void flushEvents(ModelObserver<IDL4OASModel> observer) {
		List<ModelEvent<IDL4OASModel>> events = new ArrayList<ModelEvent<IDL4OASModel>>();
		for (PathItem pathItem : this.pathItems) {
			events.addAll(this.pathItemEvents(pathItem));
		}
		observer.notifyEvents(events);
	}

	/**
	 * The path item first, then for each operation its parameters before its dependencies, since
	 * translating a dependency looks its parameters up.
	 */
	private List<ModelEvent<IDL4OASModel>> pathItemEvents(PathItem pathItem) {
		List<ModelEvent<IDL4OASModel>> events = new ArrayList<ModelEvent<IDL4OASModel>>();
		events.add(new AddedPathItemEvent(pathItem));
		for (Operation operation : pathItem.getOperations().values()) {
			for (Parameter<?> parameter : operation.getParameters()) {
				events.add(new AddedParameterEvent<>(parameter));
			}
			for (NAryFunction<Boolean> dependency : operation.getDependencies()) {
				events.add(new AddedDependenciesEvent(dependency));
			}
		}
		return events;
	}
}
