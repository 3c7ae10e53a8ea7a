/*
 * Splash screen that counts app starts when key_rate_again is 1, spins an image and hands off to
 * SplashDelayedTask after a fixed delay.
 */
package com.Aldevan.TopVMaker;

import android.animation.ObjectAnimator;
import android.os.Bundle;
import android.os.Handler;
import android.view.View;
import android.view.animation.LinearInterpolator;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.AppCompatImageView;

import java.util.HashMap;

import unnamed.Intrinsics;
import unnamed.Prefs;
import unnamed.SplashDelayedTask;
import unnamed.ViewIdResources;

public final class SplashActivity extends AppCompatActivity {

    public Handler handler = new Handler();

    public ObjectAnimator rotateAnimator;

    public HashMap viewCache;

    /**
     * Static accessor for rotateAnimator; null until onCreate assigns it.
     */
    public static final ObjectAnimator rotateAnimatorOf(SplashActivity activity) {
        return activity.rotateAnimator;
    }

    @Override
    public void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        setContentView(R.layout.splash_activity);
        // key_number_start_app rises only while key_rate_again equals 1; with the default 0 no
        // count is kept. Example: a stored count of 2 becomes 3.
        if (Prefs.Companion.getInstance().getInt("key_rate_again", 0) == 1) {
            Prefs.Companion.getInstance().putInt("key_number_start_app", Prefs.Companion.getInstance().getInt("key_number_start_app", 0) + 1);
        }
        AppCompatImageView appCompatImageView = (AppCompatImageView) findCachedView(ViewIdResources.imgRotate);
        Intrinsics.a(appCompatImageView, "imgRotate");
        // 0 to 1080 degrees is three full turns. Over 14000 ms with a linear interpolator that is
        // about 77 degrees per second, so at the 2500 ms hand-off the image has turned about 193
        // degrees.
        ObjectAnimator ofFloat = ObjectAnimator.ofFloat(appCompatImageView, View.ROTATION, new float[]{0.0F, 1080.0F});
        Intrinsics.a(ofFloat, "animator");
        ofFloat.setInterpolator(new LinearInterpolator());
        ofFloat.setDuration(14000);
        rotateAnimator = ofFloat;
        ObjectAnimator objectAnimator = rotateAnimator;
        if (objectAnimator != null) {
            objectAnimator.start();
        }
        // The task gets this activity and runs through handler after 2500 ms.
        handler.postDelayed(new SplashDelayedTask(this), 2500);
    }

    @Override
    protected void onDestroy() {
        // A null token removes every pending callback and message, so the delayed task cannot run
        // once the activity is gone.
        handler.removeCallbacksAndMessages(null);
        super.onDestroy();
    }

    /**
     * Same caching lookup as BaseActivity's; this class does not extend BaseActivity, so it keeps
     * its own copy and field.
     */
    public View findCachedView(int i) {
        if (this.viewCache == null) {
            this.viewCache = new HashMap();
        }
        View view = (View) this.viewCache.get(i);
        if (view == null) {
            view = findViewById(i);
            this.viewCache.put(i, view);
        }
        return view;
    }

}
