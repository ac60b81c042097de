/*
 * Reuses the store's action-and-close layout. The relabelled action button gets
 * LauncherClickListener with code 2, and the close button gets ViewClickListener with code 1. Two
 * static handlers, each taking the activity, finish the screen or open the system notification
 * settings.
 */
package com.welrovan.os14.notificationtoolbar;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.provider.Settings;
import android.widget.Button;

import com.welrovan.os14.launcher.LauncherClickListener;
import com.welrovan.os14.launcher.R;

import app.listeners.ViewClickListener;

/**
 * More of the notification toolbar: a way to the app's notification settings.
 */
public class NotificationToolbarMoreActivity extends Activity {
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.store_action_close);
        Button more = findViewById(R.id.store_action);
        more.setText(R.string.store_notification_settings);
        more.setOnClickListener(new LauncherClickListener(this, 2));
        findViewById(R.id.store_close).setOnClickListener(new ViewClickListener(this, 1));
    }

    public static void onViewClick(NotificationToolbarMoreActivity activity) {
        activity.finish();
    }

    /**
     * Opens the system's notification settings of this app.
     */
    public static void onMoreClick(NotificationToolbarMoreActivity activity) {
        // The extra names this app's own package, so the system opens this app's notification page
        // rather than a general list.
        activity.startActivity(new Intent(Settings.ACTION_APP_NOTIFICATION_SETTINGS)
                .putExtra(Settings.EXTRA_APP_PACKAGE, activity.getPackageName()));
    }
}
