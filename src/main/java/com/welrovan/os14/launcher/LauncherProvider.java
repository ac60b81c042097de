package com.welrovan.os14.launcher;

import android.content.Context;

import java.util.ArrayList;

/**
 * The database of home screen items.
 */
public class LauncherProvider {
    public LauncherProvider(Context context) {
    }

    public long getNextNewItemId() {
        return 0;
    }

    public static ArrayList<ShortcutInfo> getFavoritedApps(Context context, IconCache iconCache) {
        return new ArrayList<ShortcutInfo>();
    }
}
