/*
 * Wraps a built-in widget's info as a pending add and tags it with the KK widget item type, so
 * later placement code can tell it apart.
 */
package com.welrovan.os14.launcher;

/**
 * One of the launcher's own widgets waiting to be placed.
 */
public class PendingAddKKWidgetInfo extends PendingAddItemInfo {
    public final LauncherAppWidgetInfo widgetInfo;

    public PendingAddKKWidgetInfo(LauncherAppWidgetInfo widgetInfo) {
        this.widgetInfo = widgetInfo;
        this.itemType = ITEM_TYPE_KK_WIDGET;
    }
}
