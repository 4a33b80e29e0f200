package es.us.isa.models.basics;

/**
 * The values a parameter may take. A domain built with no values or bounds is infinite.
 */
public abstract class Domain {

}
