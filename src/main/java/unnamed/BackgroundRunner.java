package unnamed;

public final class BackgroundRunner implements Runnable {
  public final MusicFragment target;

  public BackgroundRunner(MusicFragment target) {
    this.target = target;
  }

  /**
   * Runnable wrapper that refreshes the target fragment through its static update.
   */
  @Override
  public final void run() {
    MusicFragment.updateProgress(this.target);
  }
}
