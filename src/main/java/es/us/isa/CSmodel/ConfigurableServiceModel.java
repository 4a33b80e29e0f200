package es.us.isa.CSmodel;

import es.us.isa.CSmodel.configuration.AroundPreference;
import es.us.isa.CSmodel.configuration.IllegalConfigurationException;
import es.us.isa.CSmodel.configuration.User;
import es.us.isa.CSmodel.elements.Element;
import es.us.isa.CSmodel.elements.Feature;
import es.us.isa.CSmodel.elements.RootFeature;
import es.us.isa.CSmodel.events.AddedConfigurationEvent;
import es.us.isa.CSmodel.events.AddedElementEvent;
import es.us.isa.CSmodel.events.AddedRelationshipEvent;
import es.us.isa.general.ModelAnalyser;
import es.us.isa.general.ModelEvent;
import es.us.isa.general.ModelObserver;

import java.util.ArrayList;
import java.util.Collection;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

/**
 * A service's features, their attributes and relationships, and each user's configurations.
 * The root feature is held from the start, but is only reported to observers by flushEvents.
 */
public class ConfigurableServiceModel extends ModelAnalyser<ConfigurableServiceModel> {

	private RootFeature rootFeature;
	private List<Element> elements;
	private List<Relationship> relationships;
	private Map<User, List<Relationship>> configurations;
	private Map<User, List<AroundPreference<?>>> preferences;

	public ConfigurableServiceModel(String name) {
		this.rootFeature = new RootFeature(name);
		this.elements = new ArrayList<Element>();
		this.elements.add(rootFeature);
		this.relationships = new ArrayList<Relationship>();
		this.configurations = new LinkedHashMap<User, List<Relationship>>();
		this.preferences = new LinkedHashMap<User, List<AroundPreference<?>>>();
	}

	public RootFeature getRootFeature() {
		return rootFeature;
	}

	public void addElement(Element element) {
		this.elements.add(element);
		this.notifyObservers(new AddedElementEvent(element));
	}

	/**
	 * @throws IllegalRelationshipException if a feature it links is not an element of this model;
	 *         the relationship is then neither kept nor notified
	 */
	public void addRelationship(Relationship relationship) throws IllegalRelationshipException {
		for (Feature feature : relationship.getFeatures()) {
			if (!this.elements.contains(feature)) {
				throw new IllegalRelationshipException("Feature " + feature.getName()
						+ " is not an element of model " + rootFeature.getName());
			}
		}
		this.relationships.add(relationship);
		this.notifyObservers(new AddedRelationshipEvent(relationship));
	}

	/**
	 * Adding a user again changes nothing.
	 */
	public void addUser(User user) {
		if (!this.configurations.containsKey(user)) {
			this.configurations.put(user, new ArrayList<Relationship>());
			this.preferences.put(user, new ArrayList<AroundPreference<?>>());
		}
	}

	public void addConfiguration(User user, Relationship configuration) throws IllegalConfigurationException {
		this.checkUser(user);
		this.configurations.get(user).add(configuration);
		this.notifyObservers(new AddedConfigurationEvent(user, configuration));
	}

	/**
	 * The preference is only kept: no event is raised for it.
	 */
	public void addConfiguration(User user, AroundPreference<?> preference) throws IllegalConfigurationException {
		this.checkUser(user);
		this.preferences.get(user).add(preference);
	}

	private void checkUser(User user) throws IllegalConfigurationException {
		if (!this.configurations.containsKey(user)) {
			throw new IllegalConfigurationException("User " + user.getName()
					+ " was not added to model " + rootFeature.getName());
		}
	}

	/**
	 * Hands the observer, in one call, the elements (root first), then the relationships, then
	 * each user's configurations, so that every element is reported before what names it.
	 */
	@Override
	public void flushEvents(ModelObserver<ConfigurableServiceModel> observer) {
		Collection<ModelEvent<ConfigurableServiceModel>> events = new ArrayList<ModelEvent<ConfigurableServiceModel>>();
		for (Element element : this.elements) {
			events.add(new AddedElementEvent(element));
		}
		for (Relationship relationship : this.relationships) {
			events.add(new AddedRelationshipEvent(relationship));
		}
		for (Map.Entry<User, List<Relationship>> entry : this.configurations.entrySet()) {
			for (Relationship configuration : entry.getValue()) {
				events.add(new AddedConfigurationEvent(entry.getKey(), configuration));
			}
		}
		observer.notifyEvents(events);
	}
}
