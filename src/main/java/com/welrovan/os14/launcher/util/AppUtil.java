/*
 * Reads purchase flags from the default preferences and opens a package's store page, falling back
 * from the store app to its website.
 */
package com.welrovan.os14.launcher.util;

import android.app.Activity;
import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.net.Uri;
import android.preference.PreferenceManager;

public final class AppUtil {
    public static boolean isFeatureUnlock(Context context) {
        SharedPreferences sp = PreferenceManager.getDefaultSharedPreferences(context);
        // Unset flags read as false, so a fresh install is locked until either flag is stored.
        return sp.getBoolean("is_purchased", false) || sp.getBoolean("is_subscribed", false);
    }

    public static boolean isPrimeAdRemove(Context context) {
        // Also true when only is_remove_ad is set, and any feature unlock removes ads as well.
        return isFeatureUnlock(context)
                || PreferenceManager.getDefaultSharedPreferences(context).getBoolean("is_remove_ad", false);
    }

    /**
     * Opens the store app on the package's page, or the store's web page when no store app is there.
     */
    public static void gotoGooglePlay(Activity activity, String packageName) {
        try {
            activity.startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse("market://details?id=" + packageName)));
        } catch (ActivityNotFoundException e) {
            activity.startActivity(new Intent(Intent.ACTION_VIEW,
                    Uri.parse("https://play.google.com/store/apps/details?id=" + packageName)));
        }
    }
}
