/*
 * Opens SelectRahmenActivity through the shared widget config start, passing only the widget id.
 */
package com.welrovan.os14.widget.rahmen;

import com.welrovan.os14.launcher.Launcher;
import com.welrovan.os14.widget.WidgetConfigActivity;

public class SelectRahmenActivity extends WidgetConfigActivity {
    public static void start(Launcher launcher, int widgetId, boolean isDrop, boolean isNew) {
        start(launcher, SelectRahmenActivity.class, widgetId);
    }
}
