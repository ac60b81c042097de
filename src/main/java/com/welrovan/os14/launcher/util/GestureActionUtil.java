package com.welrovan.os14.launcher.util;

import android.content.Context;

import com.welrovan.os14.launcher.Launcher;
import com.welrovan.os14.launcher.Workspace;

public final class GestureActionUtil {
    /**
     * The names of the launcher actions, in the order runAction numbers them.
     */
    public static String[] getActionNames(Context context) {
        return new String[0];
    }

    public static void runAction(Launcher launcher, int action) {
    }

    public static void showKKAction(Launcher launcher, Workspace workspace) {
    }
}
