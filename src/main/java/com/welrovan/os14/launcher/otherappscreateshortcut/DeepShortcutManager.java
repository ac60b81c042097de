package com.welrovan.os14.launcher.otherappscreateshortcut;

import android.content.Context;

public class DeepShortcutManager {
    private static DeepShortcutManager sInstance;

    public static synchronized DeepShortcutManager getInstance(Context context) {
        if (sInstance == null) {
            sInstance = new DeepShortcutManager();
        }
        return sInstance;
    }

    public void unpinShortcut(ShortcutKey key) {
    }
}
