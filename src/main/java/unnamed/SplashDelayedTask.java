package unnamed;

import android.animation.ObjectAnimator;
import android.content.Intent;

import com.Aldevan.TopVMaker.HomeActivity;
import com.Aldevan.TopVMaker.SplashActivity;

/** Ends the splash: stops its spinner and opens the home screen in its place. */
public final class SplashDelayedTask implements Runnable {
    private final SplashActivity activity;

    public SplashDelayedTask(SplashActivity activity) {
        this.activity = activity;
    }

    @Override
    public void run() {
        ObjectAnimator animator = SplashActivity.rotateAnimatorOf(activity);
        if (animator != null) {
            animator.cancel();
        }
        activity.startActivity(new Intent(activity, HomeActivity.class));
        activity.finish();
    }
}
