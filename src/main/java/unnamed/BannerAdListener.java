/*
 * Holds an activity and overrides none of AdListener's callbacks, so the inherited defaults run.
 */
package unnamed;

import com.Aldevan.TopVMaker.BaseActivity;
import com.google.android.gms.ads.AdListener;

/** Listener of the screens' banner. */
public final class BannerAdListener extends AdListener {
    public final BaseActivity activity;

    public BannerAdListener(BaseActivity activity) {
        this.activity = activity;
    }
}
