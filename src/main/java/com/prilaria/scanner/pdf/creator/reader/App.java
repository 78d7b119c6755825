/*
 * Application subclass that puts secondary dex files in place on runtimes without native multidex,
 * starts the ads SDK once when the process is created, and shows an app open ad each time the
 * whole process returns to the foreground. It registers itself for per-activity callbacks and as a
 * ProcessLifecycleOwner observer. onActivityStarted records the latest started activity unless an
 * ad is on screen. onStart(owner) then uses that activity either to show a still-fresh loaded ad
 * or to have the AppOpenAdManager load one.
 */
package com.prilaria.scanner.pdf.creator.reader;

import adsclient.AdapterCreator;
import adsclient.AdsFlags;
import adsclient.AdsManager;
import adsclient.AdsSwitch;
import adsclient.AppOpenAd;
import adsclient.ClientFlags;
import adsclient.InitCallback;
import adsclient.InitTask;
import adsclient.MobileAdsSettings;

import adsutil.AdsExecutors;
import adsutil.AdsLog;

import android.app.Activity;
import android.app.Application;
import android.content.Context;
import android.content.pm.ApplicationInfo;
import android.os.Bundle;
import android.os.RemoteException;
import android.util.Log;

import androidx.lifecycle.DefaultLifecycleObserver;
import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.ProcessLifecycleOwner;

import callbacks.InitCompleteListener;

import checks.NullChecks;

import events.AdCallbackListener;

import java.io.File;
import java.util.ArrayList;
import java.util.Date;
import java.util.HashSet;

import multidex.MultiDexInstaller;

import app.ui.AppOpenAdManager;
import app.ui.FullScreenAdCallback;

public final class App extends Application implements Application.ActivityLifecycleCallbacks, DefaultLifecycleObserver {

    public static final int initialValue;
    /**
     * Assigned at the end of onCreate(); onActivityStarted and onStart both require it and report
     * "appOpenAdManager" through NullChecks.throwUninitialized while it is null.
     */
    public AppOpenAdManager appOpenAdManager;
    /**
     * Host activity for showing or loading the ad in onStart; while it is null, onStart does
     * nothing.
     */
    public Activity currentActivity;

    static {
        initialValue = 0;
    }

    @Override
    public final void onCreate(LifecycleOwner owner) {
    }

    /**
     * Runs before onCreate(), so the extra dex files are in place before any class in them is
     * loaded. It returns early when the VM has native multidex support or no ApplicationInfo can
     * be read (a test Context). Any other failure is logged and rethrown as a RuntimeException
     * carrying only the message, which stops the process from starting.
     */
    @Override
    public final void attachBaseContext(Context context) {
        super.attachBaseContext(context);
        HashSet installedApks = MultiDexInstaller.installedApks;
        Log.i("MultiDex", "Installing application");
        if (MultiDexInstaller.vmSupported) {
            Log.i("MultiDex", "VM has multidex support, MultiDex support library is disabled.");
            return;
        }
        try {
            ApplicationInfo applicationInfo;
            try {
                applicationInfo = getApplicationInfo();
            } catch (RuntimeException e) {
                Log.w("MultiDex",
                        "Failure while trying to obtain ApplicationInfo from Context. Must be running in test mode. Skip patching.",
                        e);
                applicationInfo = null;
            }
            if (applicationInfo == null) {
                Log.i("MultiDex",
                        "No ApplicationInfo available, i.e. running on a test Context: MultiDex support library is disabled.");
                return;
            }
            MultiDexInstaller.install(this, new File(applicationInfo.sourceDir), new File(applicationInfo.dataDir));
        } catch (Exception e) {
            Log.e("MultiDex", "MultiDex installation failure", e);
            throw new RuntimeException("MultiDex installation failed (" + e.getMessage() + ").");
        }
        Log.i("MultiDex", "install done");
    }

    @Override
    public final void onResume(LifecycleOwner owner) {
    }

    @Override
    public final void onPause(LifecycleOwner owner) {
    }

    @Override
    public final void onActivityCreated(Activity activity, Bundle savedInstanceState) {
    }

    @Override
    public final void onActivityResumed(Activity activity) {
    }

    @Override
    public final void onActivityPaused(Activity activity) {
    }

    @Override
    public final void onActivitySaveInstanceState(Activity activity, Bundle outState) {
    }

    @Override
    public final void onActivityDestroyed(Activity activity) {
    }

    @Override
    public final void onActivityStopped(Activity activity) {
    }

    @Override
    public final void onActivityStarted(Activity activity) {
        NullChecks.checkParameter(activity, "activity");

        AppOpenAdManager manager = this.appOpenAdManager;
        if (manager == null) {
            NullChecks.throwUninitialized("appOpenAdManager");
            throw null;
        }

        // While an ad is showing, started activities are not recorded, so currentActivity keeps
        // pointing at the activity the ad was shown over.
        if (!manager.isShowing) {
            currentActivity = activity;
        }
    }

    @Override
    public final void onCreate() {
        super.onCreate();
        InitCompleteListener onInitializationCompleteListener = new InitCompleteListener();
        MobileAdsSettings settings = MobileAdsSettings.getInstance();
        // only the first caller starts the ads SDK initialization, later callers just queue their listener
        boolean startInitialization = false;
        // Initialization state lives in the MobileAdsSettings singleton and is read and changed
        // only under settings.lock. When initialization has already finished, the listener is not
        // queued; getStatus() is called and its result is dropped.
        synchronized (settings.lock) {
            if (settings.initializing) {
                ((ArrayList) settings.listeners).add(onInitializationCompleteListener);
            } else if (!settings.initialized) {
                settings.initializing = true;
                ((ArrayList) settings.listeners).add(onInitializationCompleteListener);
                startInitialization = true;
            } else {
                settings.getStatus();
            }
        }
        if (startInitialization) {
            // The SDK work runs outside settings.lock and under managerLock, so a later caller
            // that only queues its listener is not held up while the manager is attached.
            synchronized (settings.managerLock) {
                try {
                    settings.attachManager(this);
                    ((AdsManager) settings.manager).registerInitCallback(new InitCallback(settings, 0));
                    ((AdsManager) settings.manager).setAdapterCreator(new AdapterCreator());
                } catch (RemoteException e) {
                    // A RemoteException here is only logged; flag setup and initialization still
                    // go ahead.
                    AdsLog.error("MobileAdsSettingManager initialization failed", e);
                }
                ClientFlags.initialize(this);
                // Both executor branches also need the ClientFlags.INIT_ON_BACKGROUND flag, which
                // is why ClientFlags.initialize runs first. The background executor wins when
                // initOnBackground is on. The fallback executor is used only when it is off and
                // initOnFallback is on. Otherwise initialization runs synchronously on the main
                // thread that calls Application.onCreate().
                if ((Boolean) AdsSwitch.initOnBackground.get() && (Boolean) AdsFlags.instance.store.get(ClientFlags.INIT_ON_BACKGROUND)) {
                    AdsLog.info("Initializing on bg thread");
                    AdsExecutors.backgroundExecutor.execute(new InitTask(settings, this, 0));
                } else if ((Boolean) AdsSwitch.initOnFallback.get() && (Boolean) AdsFlags.instance.store.get(ClientFlags.INIT_ON_BACKGROUND)) {
                    AdsExecutors.fallbackExecutor.execute(new InitTask(settings, this, 1));
                } else {
                    AdsLog.info("Initializing on calling thread");
                    settings.startInitialization(this);
                }
            }
        }
        // appOpenAdManager is assigned last; Application.onCreate() finishes before any activity
        // is created, so it is set before onActivityStarted can run.
        registerActivityLifecycleCallbacks(this);
        ProcessLifecycleOwner.get().getLifecycle().addObserver(this);
        appOpenAdManager = new AppOpenAdManager();
    }

    @Override
    public final void onDestroy(LifecycleOwner owner) {
    }

    /**
     * Driven by ProcessLifecycleOwner, so it fires once each time the app as a whole comes to the
     * foreground, not for every activity.
     */
    @Override
    public final void onStart(LifecycleOwner owner) {
        if (currentActivity != null) {
            Activity activity = currentActivity;
            AppOpenAdManager ad = this.appOpenAdManager;

            if (ad == null) {
                NullChecks.throwUninitialized("appOpenAdManager");

                throw null;
            }

            final AdCallbackListener adCallbackListener = new AdCallbackListener(28);
            // Branches are checked in order. An ad already on screen wins, then a loaded ad
            // younger than 4 * 3600000 = 14,400,000 ms, then a new load. An ad loaded 3 h
            // (10,800,000 ms) ago is shown; one loaded 5 h ago takes the loadAd branch.
            if (ad.isShowing) {
                Log.d("MyApplication", "The app open ad is already showing.");
            } else if (ad.appOpenAd != null && new Date().getTime() - ad.loadTime < 4 * 3600000L) {
                // a loaded ad is only shown within four hours of loading
                Log.d("MyApplication", "Will show ad.");
                AppOpenAd appOpenAd = ad.appOpenAd;
                if (appOpenAd != null) {
                    // The callback gets the manager, the listener and the host activity, and is
                    // attached before show() so it is in place for the ad's first event.
                    FullScreenAdCallback fullScreenCallback = new FullScreenAdCallback(ad, adCallbackListener, activity);
                    appOpenAd.content.fullScreenContentCallback = fullScreenCallback;
                }
                // isShowing is set before show() so an onActivityStarted or onStart arriving while
                // the ad opens treats it as already showing.
                ad.isShowing = true;
                if (appOpenAd != null) {
                    appOpenAd.show(activity);
                }
            } else {
                Log.d("MyApplication", "The app open ad is not ready yet.");
                // Reached both when no ad is loaded and when the loaded one is four hours old or
                // older; the load uses the recorded activity.
                ad.loadAd(activity);
            }
        }
    }

    @Override
    public final void onStop(LifecycleOwner owner) {
    }
}
