package es.us.isa.general;

/**
 * What an observer of type O hands back from getProxy to run an operation on a model of type M.
 */
public interface IProxyOperation<O extends ModelObserver<M>, M> {

}
