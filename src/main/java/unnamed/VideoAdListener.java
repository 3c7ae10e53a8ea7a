/*
 * Relays the video media view's ready event to the owner's coordinator as a "_videoMediaView"
 * dispatch; touch events are ignored.
 */
package unnamed;

import android.view.MotionEvent;

public final class VideoAdListener implements AdViewListener {
    public final VideoAdOwner owner;

    public VideoAdListener(VideoAdOwner owner) {
        this.owner = owner;
    }

    @Override
    public final void onVideoMediaViewReady() {
        VideoAdOwner.getCoordinator(this.owner).dispatch("_videoMediaView");
    }

    @Override
    public final void onTouch(MotionEvent event) {
    }
}
