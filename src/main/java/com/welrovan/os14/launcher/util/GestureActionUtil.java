package com.welrovan.os14.launcher.util;

import com.welrovan.os14.launcher.Launcher;
import com.welrovan.os14.launcher.Workspace;

public final class GestureActionUtil {
    public static void showKKAction(Launcher launcher, Workspace workspace) {
    }
}
