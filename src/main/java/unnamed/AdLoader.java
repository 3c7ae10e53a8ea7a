/*
 * Declares how an ad is loaded through an adapter wrapper and how the typed ad is created from the
 * same request, network response and wrapper.
 */
package unnamed;

public interface AdLoader<AdT, AdapterT, ListenerT extends AdapterResultListener> {
    void loadAd(AdRequestBundle request, NetworkResponse baseAdInfo, AdapterWrapper<AdapterT, ListenerT> componentsHolder) throws VideoControllerException;

    AdT createAd(AdRequestBundle request, NetworkResponse baseAdInfo, AdapterWrapper<AdapterT, ListenerT> componentsHolder) throws AdCreationException, VideoControllerException;
}
