/*
 * Task that, on start, prepares its ScreenController, updates it with both flags false, and shows
 * the session source's data on its view.
 */
package unnamed;

public final class ReadyStateTask extends BaseTask {
  public final ScreenController owner;

  public ReadyStateTask(ScreenController owner, ParentTask parent) {
    super(parent);
    this.owner = owner;
  }

  @Override
  public final void start() {
    final ScreenController owner = this.owner;
    owner.prepare();
    owner.update(false, false);
    // The source is cast to MediaSource, so any other source type fails here.
    owner.getView().show(((MediaSource) owner.session.source).getData());
  }
}
