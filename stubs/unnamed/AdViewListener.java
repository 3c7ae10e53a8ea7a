package unnamed;

import android.view.MotionEvent;

/** Stand-in for an ads SDK internal. */
public interface AdViewListener {
    void onTouch(MotionEvent p0);
    void onVideoMediaViewReady();
}
