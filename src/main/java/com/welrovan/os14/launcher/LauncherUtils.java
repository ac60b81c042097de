package com.welrovan.os14.launcher;

public final class LauncherUtils {
    public static void removeItem(Launcher launcher, DropTarget.DragObject dragObject, ItemInfo item) {
    }
}
