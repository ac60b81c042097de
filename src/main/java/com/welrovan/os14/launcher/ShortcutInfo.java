/*
 * Holds a launchable intent and its icon, and derives the item's componentName from that intent.
 */
package com.welrovan.os14.launcher;

import android.content.Context;
import android.content.Intent;
import android.graphics.drawable.Drawable;

/**
 * An icon on the home screen that starts an intent: an app or another app's shortcut.
 */
public class ShortcutInfo extends ItemInfo {
    public Intent intent;
    public Drawable icon;

    public ShortcutInfo() {
        this.itemType = ITEM_TYPE_SHORTCUT;
    }

    /**
     * Sets the intent and, as the component, the one it names or else the activity that handles it.
     */
    void setIntent(Intent intent, Context context) {
        this.intent = intent;
        // An explicit intent keeps its own component. An implicit one takes the activity the
        // package manager resolves, which is null when nothing handles the intent.
        this.componentName = intent.getComponent() != null ? intent.getComponent()
                : intent.resolveActivity(context.getPackageManager());
    }

    public Intent getIntent() {
        return intent;
    }
}
