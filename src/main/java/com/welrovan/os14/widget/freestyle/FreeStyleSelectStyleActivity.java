/*
 * Opens FreeStyleSelectStyleActivity through the shared widget start, passing the widget id.
 */
package com.welrovan.os14.widget.freestyle;

import com.welrovan.os14.launcher.Launcher;
import com.welrovan.os14.widget.WidgetConfigActivity;

public class FreeStyleSelectStyleActivity extends WidgetConfigActivity {
    public static void start(Launcher launcher, int widgetId) {
        start(launcher, FreeStyleSelectStyleActivity.class, widgetId);
    }
}
