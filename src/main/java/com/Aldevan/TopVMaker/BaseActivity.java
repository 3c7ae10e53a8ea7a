package com.Aldevan.TopVMaker;

import android.os.Bundle;
import android.view.View;

import androidx.appcompat.app.AppCompatActivity;
import androidx.fragment.app.Fragment;

import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.BaseAdView;

import java.io.File;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import unnamed.BannerAdListener;
import unnamed.BaseProgressFragment;
import unnamed.FileUtils;
import unnamed.Intrinsics;
import unnamed.ViewIdResources;
import unnamed.Wg;
import unnamed.dx;
import unnamed.gh;
import unnamed.nh;
import unnamed.sh;

/**
 * Base for screens that keep one fragment stack in R.id.frame_container. Each subclass supplies
 * the first fragment through createFragment().
 */
public abstract class BaseActivity extends AppCompatActivity {

    /**
     * Adds the fragment over the current one and records the transaction on the back stack under
     * tag. A null fragment or tag ends in a throw before any transaction is begun.
     */
    public final void addFragment(int i, Fragment fragment, String str, boolean addAnimation) {
        if (fragment == null) {
            Intrinsics.a("fragment");
            throw null;
        }
        if (str == null) {
            Intrinsics.a("tag");
            throw null;
        }
        sh transaction = b().a();
        Intrinsics.a((Object) transaction, "supportFragmentManager.beginTransaction()");
        if (addAnimation) {
            Wg animatedRecord = (Wg) transaction;
            animatedRecord.c = R.anim.enter_from_right;
            animatedRecord.d = R.anim.exit_to_left;
            animatedRecord.e = R.anim.enter_from_left;
            animatedRecord.f = R.anim.exit_to_right;
        }
        Wg backStackRecord = (Wg) transaction;
        backStackRecord.a(i, fragment, str, 1);
        backStackRecord.a(new Wg.a(7, fragment));
        // Puts the transaction on the back stack under the tag
        if (!backStackRecord.j) {
            throw new IllegalStateException("This FragmentTransaction is not allowed to be added to the back stack.");
        }
        backStackRecord.i = true;
        backStackRecord.k = str;
        // Commits only after every operation, animation and the back-stack tag have been set.
        transaction.b();
    }

    public final Fragment getCurrentFragment() {
        return b().a(R.id.frame_container);
    }

    public final void hideAd() {
        AdView adView = (AdView) findCachedView(ViewIdResources.adView);
        Intrinsics.a((Object) adView, "adView");
        adView.setVisibility(View.GONE);
    }

    public final void loadAd() {
        BaseAdView bannerView = (AdView) findCachedView(ViewIdResources.adView);
        dx.a requestBuilder = new dx.a();
        requestBuilder.a.a(getString(R.string.test_device));
        bannerView.a(requestBuilder.a());
        AdView adView = (AdView) findCachedView(ViewIdResources.adView);
        Intrinsics.a((Object) adView, "adView");
        adView.setAdListener(new BannerAdListener(this));
    }

    /**
     * Replaces whatever the container holds and records it on the back stack. The first fragment
     * that onCreate puts here therefore becomes back-stack entry one.
     */
    public final void replaceFragment(int i, Fragment fragment, String str, boolean z) {
        if (fragment == null) {
            Intrinsics.a("fragment");
            throw null;
        }
        if (str == null) {
            Intrinsics.a("tag");
            throw null;
        }
        sh transaction = b().a();
        Intrinsics.a((Object) transaction, "supportFragmentManager.beginTransaction()");
        if (z) {
            Wg animatedRecord = (Wg) transaction;
            animatedRecord.c = R.anim.enter_from_right;
            animatedRecord.d = R.anim.exit_to_left;
            animatedRecord.e = R.anim.enter_from_left;
            animatedRecord.f = R.anim.exit_to_right;
        }
        Wg backStackRecord = (Wg) transaction;
        // Container id 0 is rejected only here. addFragment passes i on without this check.
        if (i == 0) {
            throw new IllegalArgumentException("Must use non-zero containerViewId");
        }
        backStackRecord.a(i, fragment, str, 2);
        // Puts the transaction on the back stack under the tag
        if (!backStackRecord.j) {
            throw new IllegalStateException("This FragmentTransaction is not allowed to be added to the back stack.");
        }
        backStackRecord.i = true;
        backStackRecord.k = str;
        transaction.b();
    }

    public final void showAd() {
        AdView adView = (AdView) findCachedView(ViewIdResources.adView);
        Intrinsics.a((Object) adView, "adView");
        adView.setVisibility(View.VISIBLE);
    }

    @Override
    public void onBackPressed() {
        // Back handling depends on the back-stack size. With exactly 1 entry the activity
        // finishes, so the first fragment is never removed by back. With more than 1, d() is
        // called. With 0, nothing happens.
        gh fragmentManager = b();
        Intrinsics.a((Object) fragmentManager, "supportFragmentManager");
        ArrayList<Wg> backStack = ((nh) fragmentManager).j;
        int i = 0;
        int size = backStack != null ? backStack.size() : 0;
        if (size == 1) {
            finish();
        } else {
            gh fragmentManager2 = b();
            Intrinsics.a((Object) fragmentManager2, "supportFragmentManager");
            ArrayList<Wg> backStack2 = ((nh) fragmentManager2).j;
            if ((backStack2 != null ? backStack2.size() : i) > 1) {
                b().d();
            }
        }

        // Runs in every branch, even after finish(). Only a BaseProgressFragment second from the
        // end of the list is refreshed, with its own view. Any other fragment in that slot is
        // skipped.
        gh fragmentManager3 = b();
        Intrinsics.a((Object) fragmentManager3, "supportFragmentManager");
        List<Fragment> fragments = fragmentManager3.b();
        Intrinsics.a((Object) fragments, "supportFragmentManager.fragments");
        if (fragments.size() > 1) {
            Fragment fragment = fragments.get(fragments.size() - 2);
            if (!(fragment instanceof BaseProgressFragment)) {
                fragment = null;
            }
            BaseProgressFragment baseProgressFragment = (BaseProgressFragment) fragment;
            if (baseProgressFragment != null) {
                baseProgressFragment.refreshView(baseProgressFragment.mView);
            }
        }
    }

    @Override
    public void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        // Feature 1 is Window.FEATURE_NO_TITLE and must be requested before setContentView. Flag
        // 1024 is FLAG_FULLSCREEN.
        requestWindowFeature(1);
        getWindow().setFlags(1024, 1024);
        setContentView(R.layout.activity_main);
        // Needs the layout set above, because the ad view is looked up in it.
        loadAd();
        Fragment createFragment = createFragment();
        // The class simple name becomes the back-stack tag, so two instances of one fragment class
        // share a tag.
        String simpleName = createFragment.getClass().getSimpleName();
        Intrinsics.a((Object) simpleName, "fragment::class.java.simpleName");
        replaceFragment(R.id.frame_container, createFragment, simpleName, false);
    }

    @Override
    public void onDestroy() {
        // Deletes the whole temp folder whenever any subclass screen is destroyed. This includes
        // destruction for a configuration change.
        FileUtils fileUtils = FileUtils.INSTANCE;
        FileUtils.deleteFolder(new File(FileUtils.getTempFolderPath()));
        super.onDestroy();
    }

    @Override
    public void onWindowFocusChanged(boolean hasFocus) {
        super.onWindowFocusChanged(hasFocus);
        // 1792 is LAYOUT_STABLE | LAYOUT_HIDE_NAVIGATION | LAYOUT_FULLSCREEN (256 + 512 + 1024).
        // These flags are reapplied on every focus gain.
        if (hasFocus) {
            View decorView = getWindow() != null ? getWindow().getDecorView() : null;
            if (decorView != null) {
                decorView.setSystemUiVisibility(1792);
            }
        }
    }

    public abstract Fragment createFragment();

    /**
     * Caches findViewById results per id for the life of the activity. A failed lookup is stored
     * as null, which reads back as a miss, so a missing view is searched for again on each call.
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

    public HashMap viewCache;

}
