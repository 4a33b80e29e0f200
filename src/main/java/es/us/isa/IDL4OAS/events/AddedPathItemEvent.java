/*
 * Event carrying a whole path item; IDL4OASModel raises it first for each path item, ahead of its
 * parameter and dependency events.
 */
package es.us.isa.IDL4OAS.events;

import es.us.isa.IDL4OAS.IDL4OASModel;
import es.us.isa.IDL4OAS.PathItem;
import es.us.isa.general.ModelEvent;

/**
 * A path item was added.
 */
public class AddedPathItemEvent implements ModelEvent<IDL4OASModel> {

	private PathItem pathItem;

	public AddedPathItemEvent(PathItem pathItem) {
		this.pathItem = pathItem;
	}

	public PathItem getPathItem() {
		return pathItem;
	}
}
