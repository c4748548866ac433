/*
 * One-time process-wide setup for the application. It registers activity lifecycle callbacks and
 * creates a ConnectivityMonitor. It also caches the UI mode and window services and screen
 * density, registers an HDMI audio plug receiver, stores the application context and records
 * whether the process starts in the foreground. The static state flag makes repeat calls return
 * early.
 */
package app.init;

import common.ComposeUtils;
import common.ConsentStore;

import app.referrer.DeviceInfo;
import app.referrer.Preconditions;

import android.app.ActivityManager;
import android.app.Application;
import android.app.UiModeManager;
import android.content.Context;
import android.content.IntentFilter;
import android.media.AudioManager;
import android.os.Handler;
import android.view.WindowManager;

import com.garrino.education.community.EducationApplication;

import connectivity.ConnectivityMonitor;
import display.DisplayState;
import display.HdmiReceiver;
import lifecycle.AppContextHolder;
import lifecycle.ForegroundState;
import lifecycle.ForegroundWatcher;
import lifecycle.LifecycleCallbacks;
import lifecycle.ServiceLocator;

public final class AppInitializer {

    public static final InitState state = new InitState();

    public static void initialize(EducationApplication application) {
        Context appContext = application.getApplicationContext();
        // The null check runs before the guard, so a null context throws even on later calls.
        Preconditions.checkNotNull(appContext, "Application Context cannot be null");
        if (state.initialized) return;
        // The flag is set before any setup step, so if a later step throws, further calls still
        // return early and the setup is not retried.
        state.initialized = true;

        ServiceLocator services = ServiceLocator.getInstance();
        ComposeUtils composeUtils = services.composeUtils;
        ConsentStore consentStore = new ConsentStore();

        // new Handler() binds to the calling thread's Looper, so initialize must run on a thread
        // that has one, such as the main thread.
        Handler handler = new Handler();
        services.connectivityMonitor = new ConnectivityMonitor(handler, appContext, consentStore, services);

        LifecycleCallbacks callbacks = LifecycleCallbacks.instance;
        if (appContext instanceof Application) {
            ((Application) appContext).registerActivityLifecycleCallbacks(callbacks);
        }

        DeviceInfo.uiModeManager = (UiModeManager) appContext.getSystemService(Context.UI_MODE_SERVICE);
        WindowManager prevManager = DisplayState.windowManager;
        DisplayState.density = appContext.getResources().getDisplayMetrics().density;
        DisplayState.windowManager = (WindowManager) appContext.getSystemService(Context.WINDOW_SERVICE);

        IntentFilter filter = new IntentFilter(AudioManager.ACTION_HDMI_AUDIO_PLUG);
        appContext.registerReceiver(new HdmiReceiver(), filter);

        AppContextHolder.instance.context = appContext.getApplicationContext();
        ForegroundState fgState = ForegroundState.instance;
        // Guarded by its own flag so this runs once; foreground is true only when the process
        // importance at this moment is IMPORTANCE_FOREGROUND.
        if (
                !fgState.initialized
        ) {
            ForegroundWatcher watcher = fgState.watcher;
            if (appContext instanceof Application) ((Application) appContext).registerActivityLifecycleCallbacks(watcher);
            watcher.foregroundState = fgState;
            watcher.registered = true;
            ActivityManager.RunningAppProcessInfo info = new ActivityManager.RunningAppProcessInfo();
            ActivityManager.getMyMemoryState(info);
            watcher.foreground = info.importance == ActivityManager.RunningAppProcessInfo.IMPORTANCE_FOREGROUND;
            fgState.foreground = watcher.foreground;
            fgState.initialized = true;
        }
    }
}
