/*
 * Fills the title, component and item type that ItemInfo declares, marking the item as an
 * application.
 */
package com.welrovan.os14.launcher;

import android.content.ComponentName;

/**
 * A launchable app, as the app list knows it.
 */
public class AppInfo extends ItemInfo {
    public AppInfo(CharSequence title, ComponentName componentName) {
        this.title = title;
        this.componentName = componentName;
        this.itemType = ITEM_TYPE_APPLICATION;
    }
}
