/*
 * Base view for weather widgets. While attached, it listens on the default shared preferences. It
 * calls the subclass's readWeather once on attach and again whenever the
 * WidgetWeatherActivity.KEY_DATA entry changes. Detaching removes the listener, so a view that is
 * off screen stops rereading.
 */
package weatherview;

import android.content.Context;
import android.content.SharedPreferences;
import android.preference.PreferenceManager;
import android.util.AttributeSet;
import android.widget.LinearLayout;

import com.weather.widget.WidgetWeatherActivity;

/**
 * A view that reads the cached weather once attached, and again each time the cache changes until
 * it is detached.
 */
public abstract class WeatherLayout extends LinearLayout implements SharedPreferences.OnSharedPreferenceChangeListener {

    public WeatherLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    protected void onAttachedToWindow() {
        super.onAttachedToWindow();
        // The listener is registered before the first read, so a cache write that lands after this
        // point still triggers another read.
        PreferenceManager.getDefaultSharedPreferences(getContext()).registerOnSharedPreferenceChangeListener(this);
        readWeather();
    }

    @Override
    protected void onDetachedFromWindow() {
        PreferenceManager.getDefaultSharedPreferences(getContext()).unregisterOnSharedPreferenceChangeListener(this);
        super.onDetachedFromWindow();
    }

    @Override
    public void onSharedPreferenceChanged(SharedPreferences sp, String key) {
        // Changes to any other preference key do not trigger a reread.
        if (WidgetWeatherActivity.KEY_DATA.equals(key)) {
            readWeather();
        }
    }

    /**
     * Reads the set place's weather off the UI thread and shows it.
     */
    protected abstract void readWeather();
}
