package com.welrovan.os14.widget.clock;

import android.app.Activity;

import com.welrovan.os14.launcher.Launcher;

/**
 * Configures one of the launcher's widgets; Apply returns RESULT_OK.
 */
public class ClockSettingActivity extends Activity {
    public static void start(Launcher launcher, int widgetId, boolean isDrop, boolean isNew) {
    }
}
