/*
 * A Domain subtype with no fields; its type alone identifies the domain.
 */
package es.us.isa.models.basics;

public class BooleanDomain extends Domain {

}
