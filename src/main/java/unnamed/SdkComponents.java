/*
 * Immutable holder that groups three pool objects so they can be passed around together.
 */
package unnamed;

public final class SdkComponents {
    public final Pool2 first;
    public final Pool second;
    public final Pool3 third;

    public SdkComponents(final Pool2 first, final Pool second, final Pool3 third) {
        this.first = first;
        this.second = second;
        this.third = third;
    }
}
