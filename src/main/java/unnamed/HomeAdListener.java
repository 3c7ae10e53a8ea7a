/*
 * Reloads the same interstitial each time it is closed, so the next show has an ad ready. Each
 * request is built fresh and registers the device named by the test_device string as a test
 * device.
 */
package unnamed;

import com.Aldevan.TopVMaker.R;
import com.Aldevan.TopVMaker.SlideShowApplication;
import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.InterstitialAd;

/** Loads the next home interstitial once the shown one is closed. */
public class HomeAdListener extends AdListener {
    private final InterstitialAd ad;
    private final SlideShowApplication application;

    public HomeAdListener(InterstitialAd ad, SlideShowApplication application) {
        this.ad = ad;
        this.application = application;
    }

    @Override
    public void onAdClosed() {
        AdRequest.Builder builder = new AdRequest.Builder();
        builder.addTestDevice(application.getString(R.string.test_device));
        ad.loadAd(builder.build());
    }
}
