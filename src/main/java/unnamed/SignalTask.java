/*
 * Impression listener that, on each impression, hands the app-wide signal reporter the context, a
 * field of the ad configuration, the request body as text and the request id.
 */
package unnamed;

import android.content.Context;

import com.google.android.gms.internal.ads.zzawv;

public final class SignalTask implements ImpressionListener {
    public final zzawv adConfig;
    public final NetworkResponse request;
    public final NetworkClient options;
    public final Context context;

    public SignalTask(Context context, zzawv adConfig, NetworkResponse request, NetworkClient options) {
        this.context = context;
        this.adConfig = adConfig;
        this.request = request;
        this.options = options;
    }

    @Override
    public final void onImpression() {
        // The shared AppComponent instance is read at call time, so it must be set before an
        // impression arrives. The request body must also be non-null for toString.
        AppComponent.instance.signalReporter.report(this.context, this.adConfig.a, this.request.body.toString(), this.options.requestId);
    }
}
