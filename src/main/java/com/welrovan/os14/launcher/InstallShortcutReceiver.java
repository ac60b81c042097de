/*
 * Gathers shortcuts that other apps send by broadcast into one static queue shared by every
 * receiver instance, then asks the model to place queued shortcuts. The model takes them out with
 * drainQueue, and getPendingShortcuts reports which are still waiting. All three touch the queue
 * only under its lock.
 */
package com.welrovan.os14.launcher;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.os.Process;

import com.welrovan.os14.launcher.otherappscreateshortcut.ShortcutKey;

import java.util.ArrayList;
import java.util.HashSet;

/**
 * Queues the shortcuts other apps ask to install; the model places them.
 */
public class InstallShortcutReceiver extends BroadcastReceiver {
    private static final ArrayList<ShortcutInfo> sQueue = new ArrayList<ShortcutInfo>();

    @Override
    public void onReceive(Context context, Intent intent) {
        ShortcutInfo shortcut = new ShortcutInfo();
        Intent shortcutIntent = intent.getParcelableExtra(Intent.EXTRA_SHORTCUT_INTENT);
        shortcut.title = intent.getStringExtra(Intent.EXTRA_SHORTCUT_NAME);
        // A broadcast with no shortcut intent is dropped without queueing or calling the model.
        if (shortcutIntent != null) {
            shortcut.setIntent(shortcutIntent, context);
            synchronized (sQueue) {
                sQueue.add(shortcut);
            }
            LauncherAppState.getInstance(context).getModel().placeQueuedShortcuts();
        }
    }

    /**
     * The keys (package, user, "shortcut_id" extra) of the queued shortcuts.
     */
    public static HashSet<ShortcutKey> getPendingShortcuts(Context context) {
        HashSet<ShortcutKey> keys = new HashSet<ShortcutKey>();
        synchronized (sQueue) {
            for (ShortcutInfo shortcut : sQueue) {
                // The key's user is always this process's user.
                keys.add(new ShortcutKey(shortcut.intent.getPackage(), Process.myUserHandle(),
                        shortcut.intent.getStringExtra("shortcut_id")));
            }
        }
        return keys;
    }

    static ArrayList<ShortcutInfo> drainQueue() {
        synchronized (sQueue) {
            // Copying and clearing under one lock hands each shortcut out once, even if a
            // broadcast arrives meanwhile.
            ArrayList<ShortcutInfo> queued = new ArrayList<ShortcutInfo>(sQueue);
            sQueue.clear();
            return queued;
        }
    }
}
