/*
 * A folder item, typed ITEM_TYPE_FOLDER, holding the shortcuts shown inside it.
 */
package com.welrovan.os14.launcher;

import java.util.ArrayList;

public class FolderInfo extends ItemInfo {
    public final ArrayList<ShortcutInfo> contents = new ArrayList<ShortcutInfo>();

    public FolderInfo() {
        this.itemType = ITEM_TYPE_FOLDER;
    }
}
