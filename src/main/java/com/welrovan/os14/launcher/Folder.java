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

    public void onRemove(ShortcutInfo item, boolean animate) {
    }
}
