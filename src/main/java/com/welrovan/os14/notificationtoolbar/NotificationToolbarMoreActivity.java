package com.welrovan.os14.notificationtoolbar;

import android.app.Activity;

public class NotificationToolbarMoreActivity extends Activity {
    public static void onViewClick(NotificationToolbarMoreActivity activity) {
    }

    public static void onMoreClick(NotificationToolbarMoreActivity activity) {
    }
}
