/*
 * Base screen for activities that show a stack of fragments in frame_container, in a fullscreen,
 * title-less window with a banner ad. onCreate sets the layout and loads the banner. It then puts
 * the subclass's createFragment() result into the container through replaceFragment, so the back
 * stack starts with one entry. addFragment and replaceFragment push further screens onto the back
 * stack. onBackPressed pops them, finishes the activity at the last entry and asks an underlying
 * fragment to refresh. Views are looked up through findCachedView, and destroying the activity
 * deletes the temp folder.
 */
package com.Aldevan.TopVMaker;

import android.os.Bundle;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;

import androidx.appcompat.app.AppCompatActivity;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdView;

import java.io.File;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import unnamed.BannerAdListener;
import unnamed.BaseProgressFragment;
import unnamed.FileUtils;
import unnamed.Intrinsics;
import unnamed.ViewIdResources;

public abstract class BaseActivity extends AppCompatActivity {

    /** Set when the trim screen opens another screen over itself. */
    public static boolean isOutOfTrimScreen;

    /**
     * Shows fragment on top of whatever the container already holds and records the step on the
     * back stack under tag, so back pops it. With addAnimation, the first two animations play now
     * and the last two play when the entry is popped. A null fragment or tag stops at throw null,
     * which raises NullPointerException if reached. commit() is queued, so the fragment is not
     * attached yet when this returns.
     */
    public final void addFragment(int containerId, Fragment fragment, String tag, boolean addAnimation) {
        if (fragment == null) {
            Intrinsics.a("fragment");
            throw null;
        }
        if (tag == null) {
            Intrinsics.a("tag");
            throw null;
        }
        FragmentTransaction transaction = getSupportFragmentManager().beginTransaction();
        Intrinsics.a(transaction, "supportFragmentManager.beginTransaction()");
        if (addAnimation) {
            transaction.setCustomAnimations(R.anim.enter_from_right, R.anim.exit_to_left, R.anim.enter_from_left, R.anim.exit_to_right);
        }
        FragmentTransaction backStackRecord = transaction;
        backStackRecord.add(containerId, fragment, tag);
        backStackRecord.attach(fragment);
        // Puts the transaction on the back stack under the tag
        if (!backStackRecord.isAddToBackStackAllowed()) {
            throw new IllegalStateException("This FragmentTransaction is not allowed to be added to the back stack.");
        }
        backStackRecord.addToBackStack(tag);
        transaction.commit();
    }

    /**
     * Asks the manager for the fragment in frame_container. This can be null before the first
     * queued commit has run.
     */
    public final Fragment getCurrentFragment() {
        return getSupportFragmentManager().findFragmentById(R.id.frame_container);
    }

    /**
     * GONE also frees the banner's space in the layout; showAd sets it back to VISIBLE.
     */
    public final void hideAd() {
        AdView adView = (AdView) findCachedView(ViewIdResources.adView);
        Intrinsics.a(adView, "adView");
        adView.setVisibility(View.GONE);
    }

    /**
     * Must run after setContentView, because the banner is found by id in the inflated layout. The
     * request adds the test_device entry, and the listener is attached only after loading has
     * started.
     */
    public final void loadAd() {
        AdView bannerView = (AdView) findCachedView(ViewIdResources.adView);
        AdRequest.Builder requestBuilder = new AdRequest.Builder();
        requestBuilder.addTestDevice(getString(R.string.test_device));
        bannerView.loadAd(requestBuilder.build());
        AdView adView = (AdView) findCachedView(ViewIdResources.adView);
        Intrinsics.a(adView, "adView");
        adView.setAdListener(new BannerAdListener(this));
    }

    /**
     * Swaps the fragments in the container for fragment and records the step on the back stack
     * under tag, so back brings the previous content back. Animations and the null checks work as
     * in addFragment.
     */
    public final void replaceFragment(int containerId, Fragment fragment, String tag, boolean addAnimation) {
        if (fragment == null) {
            Intrinsics.a("fragment");
            throw null;
        }
        if (tag == null) {
            Intrinsics.a("tag");
            throw null;
        }
        FragmentTransaction transaction = getSupportFragmentManager().beginTransaction();
        Intrinsics.a(transaction, "supportFragmentManager.beginTransaction()");
        if (addAnimation) {
            transaction.setCustomAnimations(R.anim.enter_from_right, R.anim.exit_to_left, R.anim.enter_from_left, R.anim.exit_to_right);
        }
        FragmentTransaction backStackRecord = transaction;
        // Container id 0 is rejected only here. addFragment passes containerId on without this check.
        if (containerId == 0) {
            throw new IllegalArgumentException("Must use non-zero containerViewId");
        }
        backStackRecord.replace(containerId, fragment, tag);
        // Puts the transaction on the back stack under the tag
        if (!backStackRecord.isAddToBackStackAllowed()) {
            throw new IllegalStateException("This FragmentTransaction is not allowed to be added to the back stack.");
        }
        backStackRecord.addToBackStack(tag);
        transaction.commit();
    }

    public final void showAd() {
        AdView adView = (AdView) findCachedView(ViewIdResources.adView);
        Intrinsics.a(adView, "adView");
        adView.setVisibility(View.VISIBLE);
    }

    @Override
    public void onBackPressed() {
        // Back handling depends on the back-stack size. With exactly 1 entry the activity
        // finishes, so the first fragment is never removed by back. With more than 1, popBackStack() is
        // called. With 0, nothing happens.
        FragmentManager fragmentManager = getSupportFragmentManager();
        Intrinsics.a(fragmentManager, "supportFragmentManager");
        int backStack = fragmentManager.getBackStackEntryCount();
        int size = backStack;
        if (size == 1) {
            finish();
        } else {
            FragmentManager fragmentManager2 = getSupportFragmentManager();
            Intrinsics.a(fragmentManager2, "supportFragmentManager");
            int backStack2 = fragmentManager2.getBackStackEntryCount();
            if (backStack2 > 1) {
                getSupportFragmentManager().popBackStack();
            }
        }

        // popBackStack() is queued, so the list read here is still the one from before the pop.
        // The second-to-last fragment in it gets onRefresh only when it is a BaseProgressFragment,
        // and with fewer than two fragments nothing is refreshed. This part also runs after
        // finish().
        FragmentManager fragmentManager3 = getSupportFragmentManager();
        Intrinsics.a(fragmentManager3, "supportFragmentManager");
        List<Fragment> fragments = fragmentManager3.getFragments();
        Intrinsics.a(fragments, "supportFragmentManager.fragments");
        if (fragments.size() > 1) {
            Fragment fragment = fragments.get(fragments.size() - 2);
            if (!(fragment instanceof BaseProgressFragment)) {
                fragment = null;
            }
            BaseProgressFragment baseProgressFragment = (BaseProgressFragment) fragment;
            if (baseProgressFragment != null) {
                baseProgressFragment.onRefresh();
            }
        }
    }

    @Override
    public void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        // The feature must be requested before setContentView.
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN, WindowManager.LayoutParams.FLAG_FULLSCREEN);
        setContentView(R.layout.activity_main);
        loadAd();
        // createFragment must not return null, because its class's simple name becomes both the
        // tag and the back-stack name. Since this first transaction goes on the back stack,
        // onBackPressed later sees one entry and finishes.
        Fragment createFragment = createFragment();
        String simpleName = createFragment.getClass().getSimpleName();
        Intrinsics.a(simpleName, "fragment::class.java.simpleName");
        replaceFragment(R.id.frame_container, createFragment, simpleName, false);
    }

    @Override
    public void onDestroy() {
        // Deletes the whole temp folder before teardown; subclasses that override onDestroy reach
        // this through super.
        FileUtils.deleteRecursive(new File(FileUtils.getTempFolderPath()));
        super.onDestroy();
    }

    @Override
    public void onWindowFocusChanged(boolean hasFocus) {
        super.onWindowFocusChanged(hasFocus);
        // These flags are reapplied on every focus gain.
        if (hasFocus) {
            View decorView = getWindow() != null ? getWindow().getDecorView() : null;
            if (decorView != null) {
                // These are layout flags: content is laid out as if the status and navigation bars
                // were hidden, so views can extend under them.
                decorView.setSystemUiVisibility(View.SYSTEM_UI_FLAG_LAYOUT_STABLE | View.SYSTEM_UI_FLAG_LAYOUT_HIDE_NAVIGATION | View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN);
            }
        }
    }

    /**
     * Called once from onCreate, after the banner starts loading, to build the first screen.
     */
    public abstract Fragment createFragment();

    /**
     * Looks up a view by id once and keeps it in viewCache, keyed by the boxed id. A null from
     * findViewById is stored too, but get then returns null, so the lookup repeats on the next
     * call. Subclasses that override this with their own viewCache field send calls from loadAd,
     * showAd and hideAd to their own cache.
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

    /**
     * Created on the first findCachedView call; null until then.
     */
    public HashMap viewCache;

}
