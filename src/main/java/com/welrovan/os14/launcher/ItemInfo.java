/*
 * Holds the fields every home-screen item shares: database id, container, page, cell, span and
 * minimum span, type, title and target component. A new item starts unplaced, with id, container,
 * screenId and cell at -1 and a 1 by 1 span, until code such as Launcher's at fills it in.
 */
package com.welrovan.os14.launcher;

import android.content.ComponentName;

import com.welrovan.os14.launcher.compat.UserHandleCompat;

/**
 * An item on the home screen or in the dock: where it sits, how big it is and what it is.
 */
public class ItemInfo {
    public static final int ITEM_TYPE_APPLICATION = 0;
    public static final int ITEM_TYPE_SHORTCUT = 1;
    public static final int ITEM_TYPE_FOLDER = 2;
    public static final int ITEM_TYPE_APPWIDGET = 4;
    public static final int ITEM_TYPE_KK_WIDGET = 5;
    public static final int ITEM_TYPE_PRIVATE_FOLDER = -4;

    public static final long CONTAINER_DESKTOP = -100;
    public static final long CONTAINER_HOTSEAT = -101;
    public static final long NO_ID = -1;

    public long id = NO_ID;
    public long container = NO_ID;
    public long screenId = -1;
    public int cellX = -1;
    public int cellY = -1;
    public int spanX = 1;
    public int spanY = 1;
    public int minSpanX = 1;
    public int minSpanY = 1;
    public int itemType;
    public CharSequence title;
    public ComponentName componentName;
    public UserHandleCompat user = UserHandleCompat.myUserHandle();
}
