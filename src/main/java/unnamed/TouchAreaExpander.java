/*
 * Runnable that grows touchView's hit rectangle by expandPx on each side and sets it on container
 * as a TouchDelegate forwarding touches to touchView.
 */
package unnamed;

import android.graphics.Rect;
import android.view.TouchDelegate;
import android.view.View;

public final class TouchAreaExpander implements Runnable {
    public final View touchView;

    public final int expandPx;

    public final View container;

    public TouchAreaExpander(View touchView, int expandPx, View container) {
        this.touchView = touchView;
        this.expandPx = expandPx;
        this.container = container;
    }

    @Override
    public void run() {
        Rect rect = new Rect();
        touchView.getHitRect(rect);

        // A hit rect of 0,0,40,40 with expandPx 10 becomes -10,-10,50,50; a negative expandPx
        // shrinks it instead.
        rect.top -= expandPx;
        rect.bottom += expandPx;
        rect.left -= expandPx;
        rect.right += expandPx;

        container.setTouchDelegate(new TouchDelegate(rect, touchView));
    }
}
