/*
 * Forwards a close event to the FallbackPolicy's controller, and does nothing when getController()
 * returns null.
 */
package unnamed;

public final class CloseHandler implements CloseCallback {
    public final FallbackPolicy host;

    @Override
    public final void close() {
        FallbackPolicy host = this.host;
        if (host.getController() != null) {
            host.getController().handleClose();
        }
    }

    public CloseHandler(FallbackPolicy k) {
        this.host = k;
    }
}
