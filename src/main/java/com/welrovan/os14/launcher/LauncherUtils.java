/*
 * Deletes a home screen item's database records: for a folder, each stored child's row goes first
 * and then the folder's own row, so an empty folder loses only its own row.
 */
package com.welrovan.os14.launcher;

/**
 * Removal of home screen items.
 */
public final class LauncherUtils {
    /**
     * Deletes the item from the database; a folder goes together with its contents.
     */
    public static void removeItem(Launcher launcher, DropTarget.DragObject dragObject, ItemInfo item) {
        if (item instanceof FolderInfo) {
            for (ShortcutInfo child : ((FolderInfo) item).contents) {
                LauncherModel.deleteItemFromDatabase(launcher, child);
            }
        }
        LauncherModel.deleteItemFromDatabase(launcher, item);
    }
}
