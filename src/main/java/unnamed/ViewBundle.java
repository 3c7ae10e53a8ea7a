/*
 * Holds a view, a fallback policy, a video controller owner and an ad config, and builds a
 * CompositeListener from a set of lifecycle listener entries.
 */
package unnamed;

import android.view.View;

import java.util.Set;

public class ViewBundle {
   public final View view;
   public final FallbackPolicy fallbackPolicy;
   public final VideoControllerOwner videoControllerOwner;
   public final AdConfig adConfig;

   public ViewBundle(View view, FallbackPolicy fallbackPolicy, VideoControllerOwner videoControllerOwner, AdConfig adConfig) {
      this.view = view;
      this.fallbackPolicy = fallbackPolicy;
      this.videoControllerOwner = videoControllerOwner;
      this.adConfig = adConfig;
   }

   /**
    * Each call creates a new CompositeListener from the given set; none of the held fields take
    * part.
    */
   public CompositeListener create(Set<KeyEntry<LifecycleListener>> listeners) {
      return new CompositeListener(listeners);
   }
}
