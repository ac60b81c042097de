package com.welrovan.os14.widget.rahmen;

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
public class SelectRahmenActivity extends Activity {
    public static void start(Launcher launcher, int widgetId, boolean isDrop, boolean isNew) {
        launcher.startActivityForResult(new Intent(launcher, SelectRahmenActivity.class).putExtra("appWidgetId", widgetId),
                Launcher.REQUEST_CONFIGURE_KK_WIDGET);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.home_widget_config);
    }

    public void onApply(View view) {
        setResult(RESULT_OK, getIntent());
        finish();
    }
}
