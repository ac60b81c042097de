package com.welrovan.os14.launcher;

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

    public Intent getIntent() {
        return intent;
    }
}
