/*
 * Opens the clock widget's setting screen through the shared start, with its own class and the
 * widget id.
 */
package com.welrovan.os14.widget.clock;

import com.welrovan.os14.launcher.Launcher;
import com.welrovan.os14.widget.WidgetConfigActivity;

public class ClockSettingActivity extends WidgetConfigActivity {
    public static void start(Launcher launcher, int widgetId, boolean isDrop, boolean isNew) {
        start(launcher, ClockSettingActivity.class, widgetId);
    }
}
