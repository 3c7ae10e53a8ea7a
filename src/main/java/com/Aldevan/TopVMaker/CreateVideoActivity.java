/*
 * Opens the video slideshow screen for the path lists passed in the launching intent. BaseActivity
 * supplies hosting, back handling and the banner ad.
 */
package com.Aldevan.TopVMaker;

import android.view.View;

import androidx.fragment.app.Fragment;

import java.util.ArrayList;
import java.util.HashMap;

import unnamed.Intrinsics;
import unnamed.VideoSlideshowFragment;

public final class CreateVideoActivity extends BaseActivity {

    @Override
    public Fragment createFragment() {
        // key_data and key_original are read as string lists and passed to the factory in that
        // order; a missing extra is read as null.
        final ArrayList<String> stringArrayListExtra = getIntent().getStringArrayListExtra("key_data");
        final ArrayList<String> stringArrayListExtra2 = getIntent().getStringArrayListExtra("key_original");
        final VideoSlideshowFragment.Companion factory = VideoSlideshowFragment.Companion;
        Intrinsics.a((Object) stringArrayListExtra, "path");
        Intrinsics.a((Object) stringArrayListExtra2, "originalPath");
        return factory.newInstance(stringArrayListExtra, stringArrayListExtra2);
    }

    /**
     * Same lookup as BaseActivity's, but on this class's own viewCache, which hides the base
     * field. Base methods that call findCachedView reach this version.
     */
    @Override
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

    public HashMap viewCache;

}
