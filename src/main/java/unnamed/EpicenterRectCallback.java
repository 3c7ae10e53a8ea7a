/*
 * Transition epicenter callback that returns one fixed rectangle for every transition. The
 * rectangle is held by reference, so later changes to it are seen.
 */
package unnamed;

import android.graphics.Rect;
import android.transition.Transition;

public class EpicenterRectCallback extends Transition.EpicenterCallback {

    public final Rect epicenter;

    public EpicenterRectCallback(TransitionHelper transitionHelper, Rect r) {
        this.epicenter = r;
    }

    @Override
    public Rect onGetEpicenter(Transition transition) {
        return this.epicenter;
    }
}
