/*
 * Entry screen that picks its first fragment from the "from" extra and, when destroyed, empties
 * the temp and cache folders.
 */
package com.Aldevan.TopVMaker;

import android.view.View;

import androidx.fragment.app.Fragment;

import java.io.File;
import java.util.ArrayList;
import java.util.HashMap;

import unnamed.EffectFragment;
import unnamed.FileUtils;
import unnamed.Logger;
import unnamed.PickPhotoFragment;
import unnamed.StudioFragment;

public final class MainActivity extends BaseActivity {

    @Override
    public Fragment createFragment() {
        Logger.INSTANCE.log("onCreate MainActivity");
        String stringExtra = getIntent().getStringExtra("from");
        if (stringExtra != null) {
            // Compares the hash first and then confirms with equals, so another string with the
            // same hash falls through. key_studio opens StudioFragment and key_effect opens
            // EffectFragment. A missing extra or any other value opens PickPhotoFragment with an
            // empty list.
            int hashCode = stringExtra.hashCode();
            if (hashCode != 112656241) {
                if (hashCode == 526839734 && stringExtra.equals("key_studio")) {
                    return StudioFragment.newInstance();
                }
            } else if (stringExtra.equals("key_effect")) {
                return EffectFragment.newInstance();
            }
        }
        return PickPhotoFragment.Companion.newInstance(new ArrayList());
    }

    @Override
    public void onDestroy() {
        // The contents of both folders are deleted first; super.onDestroy() then deletes the temp
        // folder itself recursively.
        FileUtils.deleteFolderContents(new File(FileUtils.getTempFolderPath()), this);
        FileUtils.deleteFolderContents(new File(FileUtils.getCacheFolderPath()), this);
        super.onDestroy();
    }

    @Override
    public void onRestart() {
        super.onRestart();
        Logger.INSTANCE.log("onRestart MainActivity");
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

    public HashMap viewCache;

}
