/*
 * Runnable that calls MusicFragment.updateProgress for its target fragment each time it runs.
 */
package unnamed;

public final class RangeCheckRunnable implements Runnable {
  public final MusicFragment target;

  public RangeCheckRunnable(MusicFragment target) {
    this.target = target;
  }

  @Override
  public final void run() {
    MusicFragment.updateProgress(this.target);
  }
}
