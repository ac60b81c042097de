/*
 * Keeps one process-wide instance around the system LauncherApps service. It unpins a deep
 * shortcut by pinning the rest of its package's pinned set again.
 */
package com.welrovan.os14.launcher.otherappscreateshortcut;

import android.content.Context;
import android.content.pm.LauncherApps;
import android.content.pm.ShortcutInfo;
import android.util.Log;

import java.util.ArrayList;
import java.util.List;

/**
 * Keeps the pins of other apps' deep shortcuts through LauncherApps.
 */
public class DeepShortcutManager {
    private static final String TAG = "DeepShortcutManager";
    private static DeepShortcutManager sInstance;
    private final LauncherApps mLauncherApps;

    private DeepShortcutManager(Context context) {
        mLauncherApps = context.getSystemService(LauncherApps.class);
    }

    public static synchronized DeepShortcutManager getInstance(Context context) {
        if (sInstance == null) {
            // Keeps the application context, so the singleton never holds an activity that was
            // passed in.
            sInstance = new DeepShortcutManager(context.getApplicationContext());
        }
        return sInstance;
    }

    /**
     * Re-pins the package's pinned shortcuts less this one.
     */
    public void unpinShortcut(ShortcutKey key) {
        try {
            LauncherApps.ShortcutQuery query = new LauncherApps.ShortcutQuery();
            query.setPackage(key.packageName);
            // Dynamic shortcuts are matched too, but the isPinned check below keeps only the
            // pinned ones.
            query.setQueryFlags(LauncherApps.ShortcutQuery.FLAG_MATCH_DYNAMIC
                    | LauncherApps.ShortcutQuery.FLAG_MATCH_PINNED);
            List<String> pinnedIds = new ArrayList<String>();
            for (ShortcutInfo shortcut : mLauncherApps.getShortcuts(query, key.user)) {
                // Example: pins a, b and c with key c leave the list [a, b]. If c is the only pin,
                // the list is empty and the package ends with no pins.
                if (shortcut.isPinned() && !shortcut.getId().equals(key.id)) {
                    pinnedIds.add(shortcut.getId());
                }
            }
            // LauncherApps.pinShortcuts replaces the package's whole pinned set for this user
            // rather than adding to it. That is why every other pin has to be passed back.
            mLauncherApps.pinShortcuts(key.packageName, pinnedIds, key.user);
        } catch (SecurityException | IllegalStateException e) {
            // Either call failing is logged and not rethrown, so callers get no signal of it.
            Log.w(TAG, "Failed to unpin shortcut", e);
        }
    }
}
