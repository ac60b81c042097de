package com.welrovan.os14.launcher;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

import com.welrovan.os14.launcher.otherappscreateshortcut.ShortcutKey;

import java.util.HashSet;

/**
 * Queues the shortcuts other apps ask to install; the loader places them.
 */
public class InstallShortcutReceiver extends BroadcastReceiver {
    @Override
    public void onReceive(Context context, Intent intent) {
    }

    public static HashSet<ShortcutKey> getPendingShortcuts(Context context) {
        return new HashSet<ShortcutKey>();
    }
}
