package es.us.isa.general;

/**
 * Something that happened to a model of type M, handed to the model's observers.
 */
public interface ModelEvent<M> {

}
