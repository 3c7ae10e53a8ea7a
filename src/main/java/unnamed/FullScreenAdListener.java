package unnamed;

import com.Aldevan.TopVMaker.SlideShowApplication;
import com.google.android.gms.ads.InterstitialAd;

/** Loads the next full-screen interstitial once the shown one is closed. */
public final class FullScreenAdListener extends HomeAdListener {

    public FullScreenAdListener(InterstitialAd ad, SlideShowApplication application) {
        super(ad, application);
    }
}
