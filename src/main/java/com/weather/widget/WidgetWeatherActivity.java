package com.weather.widget;

import android.app.Activity;
import android.content.Context;
import android.view.View;

/**
 * Shows the cached weather.
 */
public class WidgetWeatherActivity extends Activity {
    public static String getWeatherData(Context context) {
        return "";
    }

    public static String forecast(String data) {
        return "";
    }

    public static void requestWeatherUpdate(Context context) {
    }

    public static void openWeatherPage(View view) {
    }
}
