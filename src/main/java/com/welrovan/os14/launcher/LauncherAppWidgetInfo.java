/*
 * Home screen widget item; the constructor keeps the widget id and marks the item as an app
 * widget.
 */
package com.welrovan.os14.launcher;

/**
 * A widget on the home screen; appWidgetId is the system's id or one of the launcher's own entries.
 */
public class LauncherAppWidgetInfo extends ItemInfo {
    public int appWidgetId;

    public LauncherAppWidgetInfo(int appWidgetId) {
        this.appWidgetId = appWidgetId;
        this.itemType = ITEM_TYPE_APPWIDGET;
    }
}
