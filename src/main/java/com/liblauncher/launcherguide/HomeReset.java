/*
 * Sends the user to pick a home app by starting the home intent, optionally after first dropping
 * this app's preferred-home setting.
 */
package com.liblauncher.launcherguide;

import android.content.Context;
import android.content.Intent;

/**
 * Lets the user choose the default home app.
 */
public final class HomeReset {
    /**
     * Opens the home intent; with no preferred home the system shows its chooser.
     */
    public static void start(Context context) {
        // NEW_TASK lets a context that is not an activity start the intent.
        context.startActivity(new Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_HOME)
                .addFlags(Intent.FLAG_ACTIVITY_NEW_TASK));
    }

    /**
     * Clears this app as the preferred home, then opens the chooser.
     */
    public static void reset(Context context) {
        // Clearing first keeps the home intent from resolving straight back to this app.
        context.getPackageManager().clearPackagePreferredActivities(context.getPackageName());
        start(context);
    }
}
