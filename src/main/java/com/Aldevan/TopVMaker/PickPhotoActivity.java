/*
 * Opens photo picking, preloaded with the paths from the launching intent.
 */
package com.Aldevan.TopVMaker;

import android.view.View;

import androidx.fragment.app.Fragment;

import java.util.ArrayList;
import java.util.HashMap;

import unnamed.PickPhotoFragment;

public final class PickPhotoActivity extends BaseActivity {
    public ArrayList<String> photoPaths = new ArrayList<>();

    public HashMap viewCache;

    @Override
    public Fragment createFragment() {
        // Clearing first keeps photoPaths equal to the key_url list even if createFragment runs
        // again. The intent must carry key_url, because addAll on a null list throws
        // NullPointerException.
        photoPaths.clear();
        photoPaths.addAll(getIntent().getStringArrayListExtra("key_url"));
        return PickPhotoFragment.Companion.newInstance(photoPaths);
    }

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

}
