/*
 * Pairs a LauncherAppWidgetInfo with an item type, kept in the inherited itemType field, for a
 * widget not yet placed.
 */
package com.welrovan.os14.launcher.widget;

import com.welrovan.os14.launcher.LauncherAppWidgetInfo;
import com.welrovan.os14.launcher.PendingAddItemInfo;

/**
 * A widget chosen in the widgets view, waiting to be placed.
 */
public class PendingAddWidgetInfo extends PendingAddItemInfo {
    public final LauncherAppWidgetInfo widgetInfo;

    public PendingAddWidgetInfo(LauncherAppWidgetInfo widgetInfo, int itemType) {
        this.widgetInfo = widgetInfo;
        this.itemType = itemType;
    }
}
