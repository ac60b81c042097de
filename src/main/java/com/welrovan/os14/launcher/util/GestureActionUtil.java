/*
 * Maps action numbers 0 to 3 to launcher calls. It offers them in a list dialog whose row position
 * is the action number.
 */
package com.welrovan.os14.launcher.util;

import android.app.AlertDialog;
import android.content.Context;
import android.content.Intent;

import com.example.search.SearchActivity;
import com.welrovan.os14.launcher.Launcher;
import com.welrovan.os14.launcher.LauncherSetting;
import com.welrovan.os14.launcher.R;
import com.welrovan.os14.launcher.Workspace;

/**
 * The launcher actions a gesture or the action entry can run: sidebar, widgets, settings, search.
 */
public final class GestureActionUtil {
    /**
     * The names of the launcher actions, in the order runAction numbers them.
     */
    public static String[] getActionNames(Context context) {
        // The array's order must match runAction: row 0 toggles the sidebar, 1 opens widgets, 2
        // settings and 3 search. Rows past 3 do nothing.
        return context.getResources().getStringArray(R.array.home_actions);
    }

    public static void runAction(Launcher launcher, int action) {
        // Any number outside 0 to 3, such as the unset dock gesture -1, falls through every branch
        // and runs nothing.
        if (action == 0) {
            launcher.getSlidingMenu().toggle(true);
        } else if (action == 1) {
            launcher.showWidgetsView(true);
        } else if (action == 2) {
            launcher.startActivity(new Intent(launcher, LauncherSetting.class));
        } else if (action == 3) {
            launcher.startActivity(new Intent(launcher, SearchActivity.class));
        }
    }

    /**
     * Lists the actions; the chosen one runs.
     */
    public static void showKKAction(Launcher launcher, Workspace workspace) {
        // which is the tapped row, used directly as the action number.
        new AlertDialog.Builder(launcher)
                .setItems(getActionNames(launcher), (dialog, which) -> runAction(launcher, which))
                .show();
    }
}
