package unnamed;

import com.google.android.gms.ads.AdListener;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

/** Runs the caller's callback once the interstitial it was attached to is closed. */
public final class CallbackAdListener extends AdListener {
    private final Function0<Unit> callback;

    public CallbackAdListener(Function0<Unit> callback) {
        this.callback = callback;
    }

    @Override
    public void onAdClosed() {
        callback.invoke();
    }
}
