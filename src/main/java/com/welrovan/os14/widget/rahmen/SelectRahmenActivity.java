package com.welrovan.os14.widget.rahmen;

import android.app.Activity;

import com.welrovan.os14.launcher.Launcher;

/**
 * Configures one of the launcher's widgets; Apply returns RESULT_OK.
 */
public class SelectRahmenActivity extends Activity {
    public static void start(Launcher launcher, int widgetId, boolean isDrop, boolean isNew) {
    }
}
