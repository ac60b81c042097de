package com.welrovan.os14.launcher;

import android.content.Context;

import androidx.core.util.Consumer;

import java.util.ArrayList;

/**
 * Loads the apps and the home screen items and hands them to the launcher.
 */
public class LauncherModel {
    public interface Callbacks {
        void bindItems(ArrayList<ItemInfo> items);

        void bindAllApplications(ArrayList<AppInfo> apps);
    }

    public void initialize(Callbacks callbacks) {
    }

    public void startLoader() {
    }

    public static void applyCallbacks(LauncherModel model, Consumer<Callbacks> consumer) {
    }

    public static void addItemToDatabase(Context context, ItemInfo item) {
    }

    public static void updateItemInDatabase(Context context, ItemInfo item) {
    }

    public static void deleteItemFromDatabase(Context context, ItemInfo item) {
    }
}
