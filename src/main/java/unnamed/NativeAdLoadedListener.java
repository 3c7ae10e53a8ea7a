package unnamed;

import com.Aldevan.TopVMaker.SlideShowApplication;
import com.google.android.gms.ads.formats.UnifiedNativeAd;

/** Keeps the loaded native ad in SlideShowApplication.nativeAd, where the screens read it. */
public final class NativeAdLoadedListener implements UnifiedNativeAd.OnUnifiedNativeAdLoadedListener {
    private final SlideShowApplication application;

    public NativeAdLoadedListener(SlideShowApplication application) {
        this.application = application;
    }

    @Override
    public void onUnifiedNativeAdLoaded(UnifiedNativeAd ad) {
        SlideShowApplication.setNativeAd(application, ad);
    }
}
