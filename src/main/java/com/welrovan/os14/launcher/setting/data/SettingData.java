package com.welrovan.os14.launcher.setting.data;

import android.content.Context;
import android.content.SharedPreferences;
import android.preference.PreferenceManager;

/**
 * The launcher's settings, kept in the default preferences.
 */
public final class SettingData {
    public static final String PREF_PRIVATE_FOLDER_APPS = "pref_private_folder_apps";
    public static final String PREF_DOCK_ICON_NUM = "pref_dock_icon_num_";
    public static final String PREF_OS14_REMOVE_APPS = "pref_os14_remove_apps";
    public static final String PREF_DOCK_GESTURE = "pref_dock_gesture";

    /**
     * Every key restorePrefValue removes.
     */
    private static final String[] RESTORABLE_KEYS = {
            PREF_PRIVATE_FOLDER_APPS, PREF_OS14_REMOVE_APPS, PREF_DOCK_GESTURE,
    };

    private static SharedPreferences prefs(Context context) {
        return PreferenceManager.getDefaultSharedPreferences(context);
    }

    public static String getPrivateFolderAppsJson(Context context) {
        return prefs(context).getString(PREF_PRIVATE_FOLDER_APPS, "");
    }

    public static void setDockIconNum(Context context, int num, long screenId) {
        prefs(context).edit().putInt(PREF_DOCK_ICON_NUM + screenId, num).commit();
    }

    public static int getDockIconNum(Context context, long screenId, int def) {
        return prefs(context).getInt(PREF_DOCK_ICON_NUM + screenId, def);
    }

    public static String getOS14RemoveAppsComponentName(Context context) {
        return prefs(context).getString(PREF_OS14_REMOVE_APPS, "");
    }

    public static void setOS14RemoveAppsComponentName(Context context, String value) {
        prefs(context).edit().putString(PREF_OS14_REMOVE_APPS, value).commit();
    }

    public static int getDockGesture(Context context) {
        return prefs(context).getInt(PREF_DOCK_GESTURE, -1);
    }

    public static void setDockGesture(Context context, int action) {
        prefs(context).edit().putInt(PREF_DOCK_GESTURE, action).commit();
    }

    public static void restorePrefValue(Context context) {
        SharedPreferences.Editor editor = prefs(context).edit();
        for (String key : RESTORABLE_KEYS) {
            editor.remove(key);
        }
        for (String key : prefs(context).getAll().keySet()) {
            if (key.startsWith(PREF_DOCK_ICON_NUM)) {
                editor.remove(key);
            }
        }
        editor.commit();
    }
}
