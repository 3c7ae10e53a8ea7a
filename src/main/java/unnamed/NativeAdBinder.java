/*
 * Declares the calls for driving one native ad: lifecycle (pause, resume, stop, show, destroy,
 * onError), saving and restoring state in a Bundle, setting the content or app-install ad and a BB
 * listener, and registering its view trees with string-keyed view maps.
 */
package unnamed;

import android.os.Bundle;
import android.view.MotionEvent;
import android.view.View;

import java.lang.ref.WeakReference;
import java.util.Map;

public interface NativeAdBinder {
    abstract void pause();

    abstract void setAdListener(BB adListener);

    abstract void setContentAd(Fza contentAd);

    abstract void setAppInstallAd(Kza appInstallAd);

    abstract void restoreState(Bundle inState);

    abstract void setView(View view);

    abstract void onTouchEvent(View view, MotionEvent event, View targetView);

    /**
     * Both maps hold WeakReferences, so an implementation must expect get() to return null once a
     * view has been garbage collected.
     */
    abstract void attachViews(View view, View bannerView, Map<String, WeakReference<View>> appInstallMap, Map<String, WeakReference<View>> customTemplateMap, boolean hasVideoContent);

    abstract void registerViews(View view, Map<String, WeakReference<View>> customTemplateMap);

    abstract void registerViewsFull(View view, Map<String, WeakReference<View>> map1, Map<String, WeakReference<View>> map2);

    /**
     * Unlike registerViews and registerViewsFull, this variant also receives a touch listener and
     * a click listener.
     */
    abstract void registerListeners(View view, Map<String, WeakReference<View>> templateMap, Map<String, WeakReference<View>> appInstallMap, View.OnTouchListener motionEventListener, View.OnClickListener clickListener);

    abstract void registerAssets(View view, Map<String, WeakReference<View>> customTemplateMap, Map<String, WeakReference<View>> appInstallMap, boolean clickable);

    abstract void setMediaText(String mediaView);

    abstract void resume();

    abstract void saveState(Bundle inState);

    abstract void stop();

    abstract boolean hasState(Bundle savedState);

    abstract void show();

    abstract void destroy();

    abstract void onError();

    abstract boolean isLoaded();
}
