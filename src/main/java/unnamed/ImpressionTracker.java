/*
 * Sends an SDK impression event to the ad's primary event sink, or to its fallback sink when there
 * is no primary, but only if the ad has a source and the settings are enabled.
 */
package unnamed;

public final class ImpressionTracker implements ImpressionListener {
    public final AdData adSource;
    public final SdkSettings settings;

    public ImpressionTracker(AdData adSource, SdkSettings settings) {
        this.adSource = adSource;
        this.settings = settings;
    }

    @Override
    public final void trackImpression() {
        // Without a source nothing is sent, even if sinks exist.
        if (this.adSource.getSource() == null) {
            return;
        }
        AdEventSink gma = this.adSource.getPrimarySink();
        AdEventSink fallbackSink = this.adSource.getFallbackSink();
        // The fallback is used only when the primary sink is null; if both are null, no event is
        // sent.
        if (gma == null) {
            if (fallbackSink != null) {
                gma = fallbackSink;
            } else {
                gma = null;
            }
        }
        if (this.settings.isEnabled() && gma != null) {
            gma.sendEvent("onSdkImpression", new EventParams());
        }
    }
}
