package es.us.isa.general;

/**
 * An operation on a model of type M, asked of an observer through getProxy.
 */
public interface IModelOperation<M> {

}
