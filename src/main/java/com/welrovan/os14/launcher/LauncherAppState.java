package com.welrovan.os14.launcher;

import android.content.Context;

public class LauncherAppState {
    private static LauncherAppState sInstance;
    private static LauncherProvider sLauncherProvider;
    private final LauncherModel mModel;

    private LauncherAppState(Context context) {
        sLauncherProvider = new LauncherProvider(context.getApplicationContext());
        mModel = new LauncherModel();
    }

    public static synchronized LauncherAppState getInstance(Context context) {
        if (sInstance == null) {
            sInstance = new LauncherAppState(context);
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
