package unnamed;

import android.util.Log;

import com.Aldevan.TopVMaker.SlideShowApplication;
import com.google.android.gms.ads.AdListener;

/** The native ad loader's listener: a failed load leaves nativeAd empty. */
public final class NativeAdListener extends AdListener {
    private final SlideShowApplication application;

    public NativeAdListener(SlideShowApplication application) {
        this.application = application;
    }

    @Override
    public void onAdFailedToLoad(int errorCode) {
        Log.w("Ads", "native ad failed to load: " + errorCode);
    }
}
