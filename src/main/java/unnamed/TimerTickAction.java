package unnamed;

/** One tick of the frame timer, on the main thread: next frame (back to the first after the last). */
public final class TimerTickAction implements Runnable {
    public final FragmentTimerTask task;

    public TimerTickAction(FragmentTimerTask task) {
        this.task = task;
    }

    @Override
    public void run() {
        EffectVideoFragment fragment = task.fragment;
        int position = EffectVideoFragment.getCurrentPosition(fragment);
        EffectVideoFragment.setCurrentPosition(fragment, position < fragment.bitmaps.size() - 1 ? position + 1 : 0);
        EffectVideoFragment.updateImage(fragment);
    }
}
