/*
 * Each time invoke runs, it makes a new interstitial tied to the application. Creating it only
 * once depends on the lazy holder that calls it.
 */
package unnamed;

import com.Aldevan.TopVMaker.SlideShowApplication;
import com.google.android.gms.ads.InterstitialAd;

import kotlin.jvm.functions.Function0;

/** Creates the home interstitial on its first use (SlideShowApplication.homeInterstitialAdLazy). */
public final class HomeInterstitialAdInitializer implements Function0<InterstitialAd> {
    private final SlideShowApplication application;

    public HomeInterstitialAdInitializer(SlideShowApplication application) {
        this.application = application;
    }

    @Override
    public InterstitialAd invoke() {
        return new InterstitialAd(application);
    }
}
