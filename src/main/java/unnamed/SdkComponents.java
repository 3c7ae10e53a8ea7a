package unnamed;

/**
 * Holds three pools, fixed at construction.
 */
public final class SdkComponents {
    public final Pool2 first;
    public final Pool second;
    public final Pool3 third;

    public SdkComponents(final Pool2 ePlayback, final Pool rollingCacheStrategy, final Pool3 bufferContainer) {
        this.first = ePlayback;
        this.second = rollingCacheStrategy;
        this.third = bufferContainer;
    }
}
