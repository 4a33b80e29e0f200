package es.us.isa.CSPModel;

/**
 * The values a variable may take. A domain built with no values or bounds is infinite.
 */
public abstract class Domain {

}
