/*
 * addListener drops listeners; other getters return null.
 */
package unnamed;

import java.util.concurrent.Executor;

/** Stand-in for an ads SDK internal. */
public class AdComponent {
    public static class LoadEvents {
        public void addListener(Object listener, Executor executor) {}
    }

    public Object getAd() { return null; }
    public AppEventEmitter getAppEventEmitter() { return null; }
    public AdClickEmitter getClickEmitter() { return null; }
    public LoadEvents getLoadEvents() { return new LoadEvents(); }
    public AdOverlayEmitter getOverlayEmitter() { return null; }
}
