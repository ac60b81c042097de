/*
 * Base of the widget setting screens. Subclasses pass their class to start, which opens it for the
 * launcher's result, and Apply returns the starting intent.
 */
package com.welrovan.os14.widget;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import com.welrovan.os14.launcher.Launcher;
import com.welrovan.os14.launcher.R;

/**
 * Configures one of the launcher's widgets; started for the launcher's result with the widget id
 * as extra "appWidgetId", its Apply returns RESULT_OK.
 */
public class WidgetConfigActivity extends Activity {
    protected static void start(Launcher launcher, Class<? extends WidgetConfigActivity> screen, int widgetId) {
        launcher.startActivityForResult(new Intent(launcher, screen).putExtra("appWidgetId", widgetId),
                Launcher.REQUEST_CONFIGURE_KK_WIDGET);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.home_widget_config);
    }

    public void onApply(View view) {
        // Returning the starting intent hands the appWidgetId extra back with the result. Leaving
        // by back instead gives RESULT_CANCELED.
        setResult(RESULT_OK, getIntent());
        finish();
    }
}
