package com.welrovan.os14.launcher;

import android.content.Context;
import android.widget.PopupWindow;

/**
 * The popup shown on a long-press of an item, with its "Remove" entry.
 */
final class Workspace$25 extends PopupWindow {
    final ItemInfo info;
    final Workspace workspace;

    Workspace$25(Context context, Workspace workspace, ItemInfo info) {
        super(context);
        this.workspace = workspace;
        this.info = info;
    }
}
