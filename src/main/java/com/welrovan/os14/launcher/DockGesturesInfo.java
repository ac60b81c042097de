package com.welrovan.os14.launcher;

import android.content.DialogInterface;

/**
 * Chooses the action a swipe up on the dock runs.
 */
public class DockGesturesInfo {
    final Launcher mLauncher;

    public DockGesturesInfo(Launcher launcher) {
        mLauncher = launcher;
    }

    public static void onDialogClick(DockGesturesInfo info, DialogInterface dialog) {
    }
}
