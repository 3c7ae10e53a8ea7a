/*
 * Adapter that hands each received ResultEvent straight to its EventDispatcher.
 */
package unnamed;

public final class ForwardingListener implements EventCallback {

  public final EventDispatcher delegate;

  public ForwardingListener(EventDispatcher delegate) {
    this.delegate = delegate;
  }

  @Override
  public final void onEvent(ResultEvent event) {
    this.delegate.dispatch(event);
  }

}
