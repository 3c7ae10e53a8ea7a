package com.Aldevan.TopVMaker;

import android.app.Application;
import android.content.Context;
import android.os.RemoteException;

import androidx.multidex.MultiDex;

import com.google.android.gms.ads.AdLoader;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.InterstitialAd;
import com.google.android.gms.ads.MobileAds;
import com.google.android.gms.ads.formats.NativeAdOptions;
import com.google.android.gms.ads.formats.UnifiedNativeAd;
import com.google.android.gms.common.internal.Preconditions;

import kotlin.Lazy;
import kotlin.LazyKt;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.PropertyReference1Impl;
import kotlin.reflect.KProperty;

import unnamed.CallbackAdListener;
import unnamed.FullScreenAdListener;
import unnamed.HomeAdListener;
import unnamed.HomeInterstitialAdInitializer;
import unnamed.Intrinsics;
import unnamed.NativeAdListener;
import unnamed.NativeAdLoadedListener;
import unnamed.Nz;
import kotlin.jvm.internal.Reflection;

/**
 * Process-wide holder of the ad objects. instance is set in onCreate and read through Companion.
 */
public final class SlideShowApplication extends Application {
    public static final KProperty[] delegates = new KProperty[1];
    public static SlideShowApplication instance;
    public static final Companion companion = new Companion(null);
    public static final Companion Companion = companion;

    public AdLoader adLoader;

    public InterstitialAd fullScreenAd;

    public UnifiedNativeAd adCallback;

    /**
     * Created on the first getHomeInterstitialAd call. onCreate makes that call, so the home ad is
     * configured once per process.
     */
    public final Lazy homeInterstitialAdLazy = LazyKt.lazy(new HomeInterstitialAdInitializer(this));

    // Property metadata for the lazily created home interstitial ad
    static {
        PropertyReference1Impl ref =
                new PropertyReference1Impl(Reflection.getOrCreateKotlinClass(SlideShowApplication.class), "mHomeInterstitialAd",
                        "getMHomeInterstitialAd()Lcom/google/android/gms/ads/InterstitialAd;");
        Reflection.property1(ref);
        delegates[0] = ref;
    }

    public static final AdLoader adLoaderOf(SlideShowApplication application) {
        return application.adLoader;
    }

    public static final InterstitialAd homeInterstitialAdOf(SlideShowApplication application) {
        return application.getHomeInterstitialAd();
    }

    public static final UnifiedNativeAd adCallbackOf(SlideShowApplication application) {
        return application.adCallback;
    }

    @Override
    public void attachBaseContext(Context context) {
        super.attachBaseContext(context);
        MultiDex.install(this);
    }

    public final UnifiedNativeAd getAdCallback() {
        return this.adCallback;
    }

    public final boolean isHomeAdLoaded() {
        return getHomeInterstitialAd().isLoaded();
    }

    /**
     * Does nothing unless fullScreenAd exists and its a() returns true. The second null check
     * re-reads the field.
     */
    public final void showFullScreenAd() {
        InterstitialAd fullScreenAd = this.fullScreenAd;
        if (fullScreenAd != null) {
            if (fullScreenAd.isLoaded()) {
                InterstitialAd fullScreenAd2 = this.fullScreenAd;
                if (fullScreenAd2 != null) {
                    fullScreenAd2.show();
                } else {
                    return;
                }
            }
        } else {
            return;
        }
    }

    public final void showHomeAd() {
        if (getHomeInterstitialAd().isLoaded()) {
            getHomeInterstitialAd().show();
        }
    }

    /**
     * callback must be non-null. The listener wrapping it is attached only when a() is true, right
     * after the show call, so with a() false the callback never runs.
     */
    public final void showHomeAdWithCallback(Function0<Unit> c) {
        if (c == null) {
            Intrinsics.a("callback");
            throw null;
        }
        if (getHomeInterstitialAd().isLoaded()) {
            getHomeInterstitialAd().show();
            getHomeInterstitialAd().setAdListener(new CallbackAdListener(c));
        }
    }

    public final InterstitialAd getHomeInterstitialAd() {
        Lazy lazy = this.homeInterstitialAdLazy;
        KProperty property = delegates[0];
        return (InterstitialAd) lazy.getValue();
    }

    @Override
    public void onCreate() {
        super.onCreate();
        instance = this;
        // Initialization with the application id runs before any ad object is built or requested.
        MobileAds.initialize(this, getString(R.string.application_id));
        InterstitialAd homeAd = getHomeInterstitialAd();
        homeAd.setAdUnitId(getString(R.string.ads_home));
        AdRequest.Builder homeRequestBuilder = new AdRequest.Builder();
        homeRequestBuilder.addTestDevice(getString(R.string.test_device));
        AdRequest homeRequest = homeRequestBuilder.build();
        homeAd.loadAd(homeRequest);
        homeAd.setAdListener(new HomeAdListener(homeAd, this));
        // This guard keeps a single full-screen ad object even if onCreate runs again on this
        // instance.
        if (fullScreenAd == null) {
            InterstitialAd fullScreenAd = new InterstitialAd(this);
            fullScreenAd.setAdUnitId(getString(R.string.ads_full_screen));
            AdRequest.Builder fullScreenRequestBuilder = new AdRequest.Builder();
            fullScreenRequestBuilder.addTestDevice(getString(R.string.test_device));
            AdRequest fullScreenRequest = fullScreenRequestBuilder.build();
            fullScreenAd.loadAd(fullScreenRequest);
            fullScreenAd.setAdListener(new FullScreenAdListener(fullScreenAd, this));
            this.fullScreenAd = fullScreenAd;
        }
        // Each builder step has its own try, so a RemoteException in one step is logged and the
        // later steps still run. The dead throw only keeps each checked catch legal.
        String nativeAdUnitId = getString(R.string.ads_native);
        Preconditions.checkNotNull(this, "context cannot be null");
        AdLoader.Builder adLoaderBuilder = new AdLoader.Builder(this, nativeAdUnitId);
        NativeAdLoadedListener loadedListener = new NativeAdLoadedListener(this);
        try {
            if (false) {
                throw (RemoteException) null;
            }
            adLoaderBuilder.forUnifiedNativeAd(loadedListener);
        } catch (RemoteException e) {
            Nz.d("Failed to add google native ad listener", e);
        }
        NativeAdListener nativeAdListener = new NativeAdListener(this);
        try {
            if (false) {
                throw (RemoteException) null;
            }
            adLoaderBuilder.withAdListener(nativeAdListener);
        } catch (RemoteException e) {
            Nz.d("Failed to set AdListener.", e);
        }
        NativeAdOptions nativeAdOptions = new NativeAdOptions.Builder().build();
        try {
            if (false) {
                throw (RemoteException) null;
            }
            adLoaderBuilder.withNativeAdOptions(nativeAdOptions);
        } catch (RemoteException e) {
            Nz.d("Failed to specify native ad options", e);
        }
        AdLoader builtLoader;
        try {
            if (false) {
                throw (RemoteException) null;
            }
            // If the build fails, adLoader stays null and the native request below is skipped.
            builtLoader = adLoaderBuilder.build();
        } catch (RemoteException e) {
            Nz.c("Failed to build AdLoader.", e);
            builtLoader = null;
        }
        this.adLoader = builtLoader;
        AdRequest.Builder nativeRequestBuilder = new AdRequest.Builder();
        // Every request here, and in BaseActivity.loadAd, adds the test_device string.
        nativeRequestBuilder.addTestDevice(getString(R.string.test_device));
        AdRequest nativeRequest = nativeRequestBuilder.build();
        AdLoader loader = this.adLoader;
        if (loader != null) {
            loader.loadAd(nativeRequest);
        }
    }

    public static final void setAdCallback(SlideShowApplication application, UnifiedNativeAd adCallback) {
        application.adCallback = adCallback;
    }

    public static SlideShowApplication getInstance() {
        return instance;
    }

    public static Context getContext() {
        return companion.getAppContext();
    }

    public static final class Companion {

        public Companion(DefaultConstructorMarker marker) {}

        /**
         * Throws if called before onCreate sets instance, or if the application context is null.
         */
        public final Context getAppContext() {
            SlideShowApplication instance = SlideShowApplication.instance;
            if (instance != null) {
                Context applicationContext = instance.getApplicationContext();
                if (applicationContext != null) {
                    return applicationContext;
                }
                Intrinsics.a();
                throw null;
            }
            Intrinsics.a();
            throw null;
        }

        public final SlideShowApplication getInstance() {
            return SlideShowApplication.instance;
        }
    }
}
