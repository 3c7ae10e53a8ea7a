/*
 * Each timer tick posts a TimerTickAction to the UI thread of the fragment's activity, because a
 * TimerTask runs off the UI thread.
 */
package unnamed;

import android.app.Activity;

import java.util.TimerTask;

public final class FragmentTimerTask extends TimerTask {
    public final EffectVideoFragment fragment;

    public FragmentTimerTask(EffectVideoFragment fragment) {
        this.fragment = fragment;
    }

    @Override // java.util.TimerTask
    public void run() {
        Activity activity = fragment.getActivity();
        // The tick is skipped while the fragment has no activity.
        if (activity != null) {
            activity.runOnUiThread(new TimerTickAction(this));
        }
    }
}
