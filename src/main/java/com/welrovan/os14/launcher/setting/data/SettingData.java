/*
 * Static getters and setters over the default SharedPreferences, one key constant per setting.
 * Every setter uses commit, so the value is written before the call returns and can be read back
 * at once. restorePrefValue clears the listed keys and every per-screen dock key, which puts the
 * getters back on their defaults.
 */
package com.welrovan.os14.launcher.setting.data;

import android.content.Context;
import android.content.SharedPreferences;
import android.preference.PreferenceManager;

import java.util.Collections;
import java.util.Set;

/**
 * The launcher's settings, kept in the default preferences.
 */
public final class SettingData {
    public static final String PREF_PRIVATE_FOLDER_APPS = "pref_private_folder_apps";
    /**
     * A prefix, not a full key: the screen id is appended, so screen 3 uses pref_dock_icon_num_3.
     */
    public static final String PREF_DOCK_ICON_NUM = "pref_dock_icon_num_";
    public static final String PREF_OS14_REMOVE_APPS = "pref_os14_remove_apps";
    public static final String PREF_DOCK_GESTURE = "pref_dock_gesture";
    public static final String PREF_DESKTOP_STYLE = "pref_desktop_style";
    public static final String PREF_DESKTOP_ITEMS = "pref_desktop_items";
    public static final String PREF_ICON = "pref_icon";
    public static final String PREF_CUSTOM_ICON = "pref_custom_icon";
    public static final String PREF_USER_FONT = "pref_user_font";
    public static final String PREF_GMAIL_UNREAD = "pref_gmail_unread";
    public static final String PREF_DRAWER_STYLE = "pref_drawer_style";
    public static final String PREF_DRAWER_SORT = "pref_drawer_sort";
    public static final String PREF_HIDDEN_APPS = "pref_hidden_apps";
    public static final String PREF_EYE_PROTECTION = "pref_eye_protection";
    public static final String PREF_ICON_COLOR = "pref_icon_color";
    public static final String PREF_THEME_PACKAGE = "pref_theme_package";

    /**
     * Every key restorePrefValue removes.
     */
    private static final String[] RESTORABLE_KEYS = {
            PREF_PRIVATE_FOLDER_APPS, PREF_OS14_REMOVE_APPS, PREF_DOCK_GESTURE,
            PREF_DESKTOP_STYLE, PREF_DESKTOP_ITEMS, PREF_ICON, PREF_CUSTOM_ICON, PREF_USER_FONT,
            PREF_GMAIL_UNREAD, PREF_DRAWER_STYLE, PREF_DRAWER_SORT, PREF_HIDDEN_APPS, PREF_EYE_PROTECTION,
            PREF_ICON_COLOR, PREF_THEME_PACKAGE,
    };

    private static SharedPreferences prefs(Context context) {
        return PreferenceManager.getDefaultSharedPreferences(context);
    }

    public static String getPrivateFolderAppsJson(Context context) {
        return prefs(context).getString(PREF_PRIVATE_FOLDER_APPS, "");
    }

    public static void setDockIconNum(Context context, int num, long screenId) {
        // Example: setDockIconNum(ctx, 5, 2) stores 5 under pref_dock_icon_num_2, leaving the
        // other screens' counts untouched.
        prefs(context).edit().putInt(PREF_DOCK_ICON_NUM + screenId, num).commit();
    }

    public static int getDockIconNum(Context context, long screenId, int def) {
        // def comes back for any screen with nothing saved; HotseatCellLayout passes 4.
        return prefs(context).getInt(PREF_DOCK_ICON_NUM + screenId, def);
    }

    public static String getOS14RemoveAppsComponentName(Context context) {
        return prefs(context).getString(PREF_OS14_REMOVE_APPS, "");
    }

    public static void setOS14RemoveAppsComponentName(Context context, String value) {
        prefs(context).edit().putString(PREF_OS14_REMOVE_APPS, value).commit();
    }

    public static int getDockGesture(Context context) {
        // Returns -1 when unset, which is none of the numbers 0 to 3 that
        // GestureActionUtil.runAction acts on.
        return prefs(context).getInt(PREF_DOCK_GESTURE, -1);
    }

    public static void setDockGesture(Context context, int action) {
        prefs(context).edit().putInt(PREF_DOCK_GESTURE, action).commit();
    }

    public static int getIconColor(Context context) {
        // The default is the same int as Color.WHITE.
        return prefs(context).getInt(PREF_ICON_COLOR, 0xFFFFFFFF);
    }

    public static void setIconColor(Context context, int color) {
        prefs(context).edit().putInt(PREF_ICON_COLOR, color).commit();
    }

    public static String getThemePackage(Context context) {
        // Returns null when no theme package has been saved, so callers must handle null.
        return prefs(context).getString(PREF_THEME_PACKAGE, null);
    }

    public static void setThemePackage(Context context, String themePackage) {
        prefs(context).edit().putString(PREF_THEME_PACKAGE, themePackage).commit();
    }

    /**
     * A choice of the settings screens saved as an int: an index or a bit mask of checked items.
     */
    public static int getChoice(Context context, String key, int def) {
        // The caller owns the key. Reading with getInt a key that was saved as another type throws
        // ClassCastException.
        return prefs(context).getInt(key, def);
    }

    public static void setChoice(Context context, String key, int value) {
        prefs(context).edit().putInt(key, value).commit();
    }

    public static String getUserFont(Context context) {
        return prefs(context).getString(PREF_USER_FONT, null);
    }

    public static void setUserFont(Context context, String path) {
        prefs(context).edit().putString(PREF_USER_FONT, path).commit();
    }

    public static void setCustomIcon(Context context, String uri) {
        prefs(context).edit().putString(PREF_CUSTOM_ICON, uri).commit();
    }

    public static Set<String> getHiddenApps(Context context) {
        // Returns an empty set, not null, when nothing has been saved.
        return prefs(context).getStringSet(PREF_HIDDEN_APPS, Collections.<String>emptySet());
    }

    public static void setHiddenApps(Context context, Set<String> packages) {
        prefs(context).edit().putStringSet(PREF_HIDDEN_APPS, packages).commit();
    }

    public static boolean isEyeProtection(Context context) {
        return prefs(context).getBoolean(PREF_EYE_PROTECTION, false);
    }

    public static void setEyeProtection(Context context, boolean on) {
        prefs(context).edit().putBoolean(PREF_EYE_PROTECTION, on).commit();
    }

    public static void restorePrefValue(Context context) {
        // One editor batches every removal, so a single commit clears them together.
        SharedPreferences.Editor editor = prefs(context).edit();
        // RESTORABLE_KEYS lists only fixed keys, and removing an absent key does nothing. Keys
        // written only through setChoice survive unless they equal one listed there.
        for (String key : RESTORABLE_KEYS) {
            editor.remove(key);
        }
        // Per-screen dock keys cannot be listed ahead, so the stored keys are scanned for the
        // prefix. getAll sees the committed state, unaffected by the removals still pending in the
        // editor.
        for (String key : prefs(context).getAll().keySet()) {
            if (key.startsWith(PREF_DOCK_ICON_NUM)) {
                editor.remove(key);
            }
        }
        editor.commit();
    }
}
