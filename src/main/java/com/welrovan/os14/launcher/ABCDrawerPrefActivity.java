package com.welrovan.os14.launcher;

import android.app.Activity;
import android.content.DialogInterface;

/**
 * The app drawer's preferences.
 */
public class ABCDrawerPrefActivity extends Activity {
    public static void onDrawerClick(ABCDrawerPrefActivity drawer, Activity activity, DialogInterface dialog) {
    }

    public static void onDrawerDialogClick(ABCDrawerPrefActivity drawer, Activity activity, DialogInterface dialog) {
    }

    public static void onDrawerMultiActionClick(ABCDrawerPrefActivity drawer, Activity activity, DialogInterface dialog) {
    }
}
