package unnamed;

/** Stand-in for an ads SDK internal. */
public class AdapterEventForwarder extends AdapterEventListener {
    public AdapterEventForwarder(AdRequestHandler p0, RewardEmitter p1, AdOverlayEmitter p2, AdClickEmitter p3, AppEventEmitter p4) {}
}
