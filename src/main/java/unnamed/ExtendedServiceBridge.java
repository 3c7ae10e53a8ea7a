package unnamed;

/** Marker interface that builds upon the ExportProcessor interface */
public interface ExtendedServiceBridge extends ExportProcessor {
}
