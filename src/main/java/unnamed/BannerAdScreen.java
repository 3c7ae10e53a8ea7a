package unnamed;

/** Tells whether the screen shows the banner ad (BaseActivity.showAd) or hides it. */
public interface BannerAdScreen {
    boolean showsBannerAd();
}
