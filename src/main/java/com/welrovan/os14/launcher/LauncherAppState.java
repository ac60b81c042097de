/*
 * Keeps one process-wide state for the item database and the model, tied to the application
 * context so it is not bound to any single activity. The provider sits in a static field, so
 * getLauncherProvider returns null until getInstance has run once, and each rebuilt state swaps in
 * a fresh provider.
 */
package com.welrovan.os14.launcher;

import android.content.Context;

/**
 * Holds the model and the item database of the running app.
 */
public class LauncherAppState {
    private static LauncherAppState sInstance;
    private static LauncherProvider sLauncherProvider;
    private final Context mContext;
    private final LauncherModel mModel;

    private LauncherAppState(Context context) {
        mContext = context;
        sLauncherProvider = new LauncherProvider(context);
        mModel = new LauncherModel(context);
    }

    /**
     * The state of the given context's application, made anew when the application changes.
     */
    public static synchronized LauncherAppState getInstance(Context context) {
        // The check compares references, so only a different application context object rebuilds
        // the state and its model.
        if (sInstance == null || sInstance.mContext != context.getApplicationContext()) {
            sInstance = new LauncherAppState(context.getApplicationContext());
        }
        return sInstance;
    }

    public static LauncherProvider getLauncherProvider() {
        return sLauncherProvider;
    }

    public LauncherModel getModel() {
        return mModel;
    }
}
