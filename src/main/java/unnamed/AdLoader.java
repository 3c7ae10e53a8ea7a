package unnamed;

/**
 * createAd can also throw AdCreationException. loadAd throws only VideoControllerException.
 */
public interface AdLoader<AdT, AdapterT, ListenerT extends SongCallback> {
    void loadAd(AdRequest request, AdInfo baseAdInfo, AdapterHolder<AdapterT, ListenerT> componentsHolder) throws VideoControllerException;

    AdT createAd(AdRequest request, AdInfo baseAdInfo, AdapterHolder<AdapterT, ListenerT> componentsHolder) throws AdCreationException, VideoControllerException;
}
