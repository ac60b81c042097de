package com.welrovan.os14.launcher;

import android.app.Activity;
import android.content.DialogInterface;

import androidx.fragment.app.FragmentActivity;

/**
 * The launcher's settings screen.
 */
public class LauncherSetting extends FragmentActivity {
    public boolean isUpdataDefaultLauncherSummarry;

    public static void onConfirmChoiceClick(LauncherSetting setting, int which, DialogInterface dialog) {
    }

    public static void onSettingDialogClick(LauncherSetting setting, Activity activity, DialogInterface dialog) {
    }

    public static void onSettingHandlerDialogClick(LauncherSetting setting, Activity activity, DialogInterface dialog) {
    }

    public static void onMultiActionDialogClick(LauncherSetting setting, Activity activity, DialogInterface dialog) {
    }

    public static void onActivityDialogClick(Activity activity, DialogInterface dialog) {
    }
}
