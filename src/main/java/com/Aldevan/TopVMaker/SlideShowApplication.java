package com.Aldevan.TopVMaker;

import android.app.Application;
import android.content.Context;
import android.os.RemoteException;

import com.google.android.gms.internal.ads.zzaai;

import unnamed.CallbackAdListener;
import unnamed.DefaultConstructorMarker;
import unnamed.Eya;
import unnamed.FullScreenAdListener;
import unnamed.Function0;
import unnamed.HE;
import unnamed.HomeAdListener;
import unnamed.HomeInterstitialAdInitializer;
import unnamed.Intrinsics;
import unnamed.KProperty;
import unnamed.Lazy;
import unnamed.NativeAdListener;
import unnamed.NativeAdLoadedListener;
import unnamed.Ni;
import unnamed.Nz;
import unnamed.PB;
import unnamed.PropertyReference1Impl;
import unnamed.Reflection;
import unnamed.Unit;
import unnamed.W;
import unnamed._ya;
import unnamed.aAa;
import unnamed.cx;
import unnamed.dx;
import unnamed.gx;
import unnamed.gza;
import unnamed.px;
import unnamed.ux;

/**
 * Process-wide holder of the ad objects. instance is set in onCreate and read through Companion.
 */
public final class SlideShowApplication extends Application {
    public static final KProperty[] delegates = new KProperty[1];
    public static SlideShowApplication instance;
    public static final Companion companion = new Companion(null);

    public cx adLoader;

    public gx fullScreenAd;

    public ux adCallback;

    /**
     * Created on the first getHomeInterstitialAd call. onCreate makes that call, so the home ad is
     * configured once per process.
     */
    public final Lazy homeInterstitialAdLazy = Nz.a(new HomeInterstitialAdInitializer(this));

    // Property metadata for the lazily created home interstitial ad
    static {
        PropertyReference1Impl ref =
                new PropertyReference1Impl(Reflection.a(SlideShowApplication.class), "mHomeInterstitialAd",
                        "getMHomeInterstitialAd()Lcom/google/android/gms/ads/InterstitialAd;");
        Reflection.a.a(ref);
        delegates[0] = ref;
    }

    public static final cx adLoaderOf(SlideShowApplication application) {
        return application.adLoader;
    }

    public static final gx homeInterstitialAdOf(SlideShowApplication application) {
        return application.getHomeInterstitialAd();
    }

    public static final ux adCallbackOf(SlideShowApplication application) {
        return application.adCallback;
    }

    @Override
    public void attachBaseContext(Context context) {
        super.attachBaseContext(context);
        Ni.b(this);
    }

    public final ux getAdCallback() {
        return this.adCallback;
    }

    public final boolean isHomeAdLoaded() {
        return getHomeInterstitialAd().a();
    }

    /**
     * Does nothing unless fullScreenAd exists and its a() returns true. The second null check
     * re-reads the field.
     */
    public final void showFullScreenAd() {
        gx fullScreenAd = this.fullScreenAd;
        if (fullScreenAd != null) {
            if (fullScreenAd.a()) {
                gx fullScreenAd2 = this.fullScreenAd;
                if (fullScreenAd2 != null) {
                    fullScreenAd2.a.c();
                } else {
                    return;
                }
            }
        } else {
            return;
        }
    }

    public final void showHomeAd() {
        if (getHomeInterstitialAd().a()) {
            getHomeInterstitialAd().a.c();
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
        if (getHomeInterstitialAd().a()) {
            getHomeInterstitialAd().a.c();
            getHomeInterstitialAd().a(new CallbackAdListener(c));
        }
    }

    public final gx getHomeInterstitialAd() {
        Lazy lazy = this.homeInterstitialAdLazy;
        KProperty property = delegates[0];
        return (gx) lazy.getValue();
    }

    @Override
    public void onCreate() {
        super.onCreate();
        instance = this;
        // Initialization with the application id runs before any ad object is built or requested.
        aAa.a().a(this, getString(R.string.application_id), null, null);
        gx homeAd = getHomeInterstitialAd();
        homeAd.a(getString(R.string.ads_home));
        dx.a homeRequestBuilder = new dx.a();
        homeRequestBuilder.a.a(getString(R.string.test_device));
        dx homeRequest = homeRequestBuilder.a();
        homeAd.a.a(homeRequest.a);
        homeAd.a(new HomeAdListener(homeAd, this));
        // This guard keeps a single full-screen ad object even if onCreate runs again on this
        // instance.
        if (fullScreenAd == null) {
            gx fullScreenAd = new gx(this);
            fullScreenAd.a(getString(R.string.ads_full_screen));
            dx.a fullScreenRequestBuilder = new dx.a();
            fullScreenRequestBuilder.a.a(getString(R.string.test_device));
            dx fullScreenRequest = fullScreenRequestBuilder.a();
            fullScreenAd.a.a(fullScreenRequest.a);
            fullScreenAd.a(new FullScreenAdListener(fullScreenAd, this));
            this.fullScreenAd = fullScreenAd;
        }
        // Each builder step has its own try, so a RemoteException in one step is logged and the
        // later steps still run. The dead throw only keeps each checked catch legal.
        String nativeAdUnitId = getString(R.string.ads_native);
        W.b(this, "context cannot be null");
        gza adLoaderBuilder = _ya.a.c.a(this, nativeAdUnitId, new HE());
        NativeAdLoadedListener loadedListener = new NativeAdLoadedListener(this);
        try {
            if (false) {
                throw (RemoteException) null;
            }
            adLoaderBuilder.a(new PB(loadedListener));
        } catch (RemoteException e) {
            Nz.d("Failed to add google native ad listener", e);
        }
        NativeAdListener nativeAdListener = new NativeAdListener(this);
        try {
            if (false) {
                throw (RemoteException) null;
            }
            adLoaderBuilder.a(new Eya(nativeAdListener));
        } catch (RemoteException e) {
            Nz.d("Failed to set AdListener.", e);
        }
        px nativeAdOptions = new px.a().a();
        try {
            if (false) {
                throw (RemoteException) null;
            }
            adLoaderBuilder.a(new zzaai(nativeAdOptions));
        } catch (RemoteException e) {
            Nz.d("Failed to specify native ad options", e);
        }
        cx builtLoader;
        try {
            if (false) {
                throw (RemoteException) null;
            }
            // If the build fails, adLoader stays null and the native request below is skipped.
            builtLoader = new cx(this, adLoaderBuilder.pa());
        } catch (RemoteException e) {
            Nz.c("Failed to build AdLoader.", e);
            builtLoader = null;
        }
        this.adLoader = builtLoader;
        dx.a nativeRequestBuilder = new dx.a();
        // Every request here, and in BaseActivity.loadAd, adds the test_device string.
        nativeRequestBuilder.a.a(getString(R.string.test_device));
        dx nativeRequest = nativeRequestBuilder.a();
        cx loader = this.adLoader;
        if (loader != null) {
            loader.a(nativeRequest);
        }
    }

    public static final void setAdCallback(SlideShowApplication application, ux adCallback) {
        application.adCallback = adCallback;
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
