/*
 * Declares a Binder interface, extending IInterface, for controlling a remote ad object. It covers
 * loading state, showing, pausing and destroying the ad, and registering listeners, wrapped
 * callbacks and custom data. Query results such as isReady, isLoaded, getMediatorName and
 * getExtras come back through the same interface.
 */
package unnamed;

import android.os.Bundle;
import android.os.IInterface;

import com.google.android.gms.internal.ads.zzapu;

public interface RemoteAdService extends IInterface {

    void destroy();

    boolean isReady();

    void initialize();

    void show();

    String getMediatorName();

    void setRewardedListener(RemoteRewardedListener listener);

    void setAdListener(RemoteAdListener listener);

    void setImmersiveMode(boolean immersive);

    void setUserId(String userId);

    void setOnPaidEventListener(RemotePaidEventListener remoteOnPaidEventListener);

    Bundle getExtras();

    void setVideoController(RemoteObjectWrapper controller);

    void registerCallback(RemoteObjectWrapper inCallback);

    void removeListener(RemoteObjectWrapper outCallback);

    void setCustomData(String data);

    void setCustomTag(String tag);

    void addListener(RemoteObjectWrapper inCallback);

    boolean isLoaded();

    void setAppEventListener(zzapu listener);

    void pause();
}
