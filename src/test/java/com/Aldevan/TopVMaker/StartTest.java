/*
 * Follows the launch path: after 2.5 seconds of main-looper time the splash screen starts
 * HomeActivity and finishes. Each of home's three buttons starts MainActivity with a different
 * "from" extra. Started intents are read from the shadow, not launched, so home is built by hand
 * from the splash's intent.
 */
package com.Aldevan.TopVMaker;

import android.Manifest;
import android.content.Intent;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLooper;

import java.util.concurrent.TimeUnit;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class StartTest {

    @Test
    public void splashHandsOverToHomeWhoseThreeButtonsOpenTheScreens() {
        SplashActivity splash = Robolectric.buildActivity(SplashActivity.class).setup().get();
        // Advancing the main looper by 2500 ms is enough for the splash to start home and finish.
        ShadowLooper.idleMainLooper(2500, TimeUnit.MILLISECONDS);

        Intent next = shadowOf(splash).getNextStartedActivity();
        assertEquals(HomeActivity.class.getName(), next.getComponent().getClassName());
        assertTrue(splash.isFinishing());

        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(
                Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE);
        HomeActivity home = Robolectric.buildActivity(HomeActivity.class, next).setup().get();
        int[] buttons = {R.id.imgSlideshow, R.id.imgEffects, R.id.myStudio};
        // The slideshow button sends no "from" extra, so getStringExtra returns null; effects and
        // studio send key_effect and key_studio.
        String[] from = {null, "key_effect", "key_studio"};
        for (int i = 0; i < buttons.length; i++) {
            home.findViewById(buttons[i]).performClick();
            Intent screen = shadowOf(home).getNextStartedActivity();
            assertEquals(MainActivity.class.getName(), screen.getComponent().getClassName());
            assertEquals(from[i], screen.getStringExtra("from"));
        }
    }
}
