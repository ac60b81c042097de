package com.welrovan.os14.widget.freestyle;

import android.app.Activity;

import com.welrovan.os14.launcher.Launcher;

/**
 * Configures one of the launcher's widgets; Apply returns RESULT_OK.
 */
public class FreeStyleSelectStyleActivity extends Activity {
    public static void start(Launcher launcher, int widgetId) {
    }
}
