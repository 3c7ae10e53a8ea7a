/*
 * Empty generic marker interface, parameterised by an ad type, that declares no methods.
 */
package unnamed;

public interface AdMarker<AdT> {

}
