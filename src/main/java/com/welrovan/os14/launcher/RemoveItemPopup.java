/*
 * Builds the long-press popup: a single white-backed Remove label whose click sets a shared flag
 * and closes the popup. A RemoveItemDismissListener acts on that flag once the popup closes,
 * however it closes.
 */
package com.welrovan.os14.launcher;

import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.view.View;
import android.view.ViewGroup;
import android.widget.PopupWindow;
import android.widget.TextView;

/**
 * The popup shown on a long-press of an item, with its "Remove" entry.
 */
final class RemoveItemPopup extends PopupWindow {
    final ItemInfo info;
    final Workspace workspace;

    RemoveItemPopup(Workspace workspace, ItemInfo info, View anchorView, DropTarget.DragObject dragObject) {
        super(workspace.getContext());
        this.workspace = workspace;
        this.info = info;
        final boolean[] ensureRemove = new boolean[1];
        TextView remove = new TextView(workspace.getContext());
        remove.setText(R.string.remove_popup_remove);
        remove.setTextColor(Color.BLACK);
        remove.setPadding(40, 24, 40, 24);
        remove.setOnClickListener(v -> {
            // The flag is set before dismiss(), so the listener, which runs during dismissal,
            // already sees true.
            ensureRemove[0] = true;
            dismiss();
        });
        setContentView(remove);
        setWidth(ViewGroup.LayoutParams.WRAP_CONTENT);
        setHeight(ViewGroup.LayoutParams.WRAP_CONTENT);
        setBackgroundDrawable(new ColorDrawable(Color.WHITE));
        // Touches outside the popup, and the back key because the popup is focusable, close it
        // with the flag still false, which cancels the removal.
        setOutsideTouchable(true);
        setFocusable(true);
        setOnDismissListener(new RemoveItemDismissListener(this, ensureRemove, remove, anchorView, dragObject));
    }
}
