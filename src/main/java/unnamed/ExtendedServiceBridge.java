package unnamed;

/** Marker interface that builds upon the ProgressView interface */
public interface ExtendedServiceBridge extends ProgressView {
}
