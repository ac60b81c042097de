package com.liblauncher.launcherguide;

import android.content.Context;

public final class HomeReset {
    public static void start(Context context) {
    }

    public static void reset(Context context) {
    }
}
