/*
 * Keeps the weather service's last response body in the default preferences and shows today's
 * weather for the set place from it. requestWeatherUpdate writes a new body from a background
 * thread, and the open activity listens for changes to that key and redraws. Drawing chains
 * getWeatherData, forecast and WeatherParser.parse, and falls back to the weather_none string when
 * any step finds nothing.
 */
package com.weather.widget;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.preference.PreferenceManager;
import android.view.View;
import android.widget.TextView;

import com.welrovan.os14.launcher.R;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import app.net.HttpFetcher;

/**
 * Shows today's weather for the set place from the cache, the last body fetched from the service
 * at the "weather_service_url" setting: a JSON object whose "forecast" array WeatherParser reads.
 */
public class WidgetWeatherActivity extends Activity implements SharedPreferences.OnSharedPreferenceChangeListener {
    public static final String KEY_DATA = "weather_data";
    private TextView mText;

    public static String getWeatherData(Context context) {
        // Before any fetch this is "", which forecast turns into "" and parse into null, so the
        // fallback text is shown.
        return PreferenceManager.getDefaultSharedPreferences(context).getString(KEY_DATA, "");
    }

    /**
     * The data's "forecast" array as text; "" when it has none, an empty one, or is not JSON.
     */
    public static String forecast(String data) {
        try {
            JSONArray days = new JSONObject(data).optJSONArray("forecast");
            // Returning "" for a missing or empty array makes parse fail the same way it does for
            // bad input.
            return days == null || days.length() == 0 ? "" : days.toString();
        } catch (JSONException e) {
            return "";
        }
    }

    /**
     * Fetches the service's body on a background thread into the cache; nothing when no service is set.
     */
    public static void requestWeatherUpdate(Context context) {
        final SharedPreferences sp = PreferenceManager.getDefaultSharedPreferences(context);
        final String url = sp.getString("weather_service_url", null);
        // While the service URL setting is unset, no fetch starts and the cached body stays as it
        // is.
        if (url == null) {
            return;
        }
        // The request runs off the main thread, where Android does not allow network access.
        new Thread(() -> {
            try {
                // A failed fetch throws before the write, so the cache keeps its old body.
                sp.edit().putString(KEY_DATA, HttpFetcher.fetchContent(url, new Bundle())).commit();
            } catch (Exception e) {
                e.printStackTrace();
            }
        }).start();
    }

    public static void openWeatherPage(View view) {
        view.getContext().startActivity(new Intent(view.getContext(), WidgetWeatherActivity.class));
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        mText = new TextView(this);
        setContentView(mText);
        // Listens before it reads, so a fetch that ends in between still shows.
        PreferenceManager.getDefaultSharedPreferences(this).registerOnSharedPreferenceChangeListener(this);
        showWeather();
    }

    @Override
    protected void onDestroy() {
        // Unregistering stops change callbacks from reaching a destroyed activity.
        PreferenceManager.getDefaultSharedPreferences(this).unregisterOnSharedPreferenceChangeListener(this);
        super.onDestroy();
    }

    /**
     * A fetch that ends while the screen is open shows at once.
     */
    @Override
    public void onSharedPreferenceChanged(SharedPreferences sp, String key) {
        // Other keys, the place and URL settings included, cause no redraw; a new place shows on
        // the next data change or when the screen reopens.
        if (KEY_DATA.equals(key)) {
            showWeather();
        }
    }

    private void showWeather() {
        WeatherParser.WeatherInfo info = WeatherParser.parse(WeatherParser.Place.fromSettings(this), forecast(getWeatherData(this)));
        mText.setText(info == null ? getString(R.string.weather_none) : info.toString());
    }
}
