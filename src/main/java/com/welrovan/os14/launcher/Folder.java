package com.welrovan.os14.launcher;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.LinearLayout;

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
        return null;
    }

    public void onRemove(ShortcutInfo item, boolean animate) {
    }
}
