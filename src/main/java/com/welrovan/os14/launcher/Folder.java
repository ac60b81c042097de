/*
 * Builds an opened folder as a vertical list shown in a plain dialog: the folder's title, then one
 * row per shortcut in its contents. Each row carries its ShortcutInfo as tag. A tap reaches the
 * launcher's onClick like a home-screen icon. A long press opens the workspace's item menu with
 * this folder as drag source, and onRemove finds a row by that tag.
 */
package com.welrovan.os14.launcher;

import android.app.Dialog;
import android.content.Context;
import android.graphics.Color;
import android.util.AttributeSet;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

/**
 * An opened folder showing its items.
 */
public class Folder extends LinearLayout {
    public FolderInfo mInfo;

    public Folder(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    /**
     * Opens the folder's view over the launcher.
     */
    public static Folder open(Launcher launcher, FolderInfo info) {
        // The view is built in code without attributes, and the dialog is not kept, so callers can
        // reach only the view.
        Folder folder = new Folder(launcher, null);
        folder.mInfo = info;
        folder.setOrientation(VERTICAL);
        folder.setBackgroundColor(Color.WHITE);
        folder.setPadding(32, 32, 32, 32);
        TextView title = new TextView(launcher);
        title.setText(info.title);
        folder.addView(title);
        for (ShortcutInfo item : info.contents) {
            folder.addView(folder.createIcon(launcher, item));
        }
        Dialog dialog = new Dialog(launcher);
        dialog.setContentView(folder);
        dialog.show();
        return folder;
    }

    private View createIcon(final Launcher launcher, final ShortcutInfo item) {
        TextView icon = new TextView(launcher);
        icon.setTag(item);
        icon.setText(item.title);
        // item.icon is filled by Launcher.bindItem when the folder was bound.
        icon.setCompoundDrawablesWithIntrinsicBounds(item.icon, null, null, null);
        icon.setPadding(0, 16, 0, 16);
        icon.setOnClickListener(launcher);
        icon.setOnLongClickListener(v -> {
            DropTarget.DragObject dragObject = new DropTarget.DragObject();
            dragObject.dragSource = this;
            return launcher.mWorkspace.showItemMenu(v, dragObject);
        });
        return icon;
    }

    public void onRemove(ShortcutInfo item, boolean animate) {
        View icon = findViewWithTag(item);
        if (icon != null) {
            removeView(icon);
        }
    }
}
