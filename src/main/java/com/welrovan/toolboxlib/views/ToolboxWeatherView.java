/*
 * Weather widget for the toolbox. WeatherLayout calls readWeather on attach and whenever the cache
 * changes. readWeather reads the place from settings and hands it to a LauncherRunnable on a new
 * thread. The result comes back through showWeather into a single TextView created in code, and
 * clicks go to LauncherClickListener with action code 6.
 */
package com.welrovan.toolboxlib.views;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.TextView;

import com.weather.widget.WeatherParser;
import com.welrovan.os14.launcher.LauncherClickListener;
import com.welrovan.os14.launcher.LauncherRunnable;

import kotlin.jvm.internal.Ref;
import weatherview.WeatherLayout;

/**
 * The toolbox weather widget: shows the set place's weather while attached; a click refreshes it
 * and opens the weather screen.
 */
public class ToolboxWeatherView extends WeatherLayout {
    private final TextView mWeatherText;

    public ToolboxWeatherView(Context context, AttributeSet attrs) {
        super(context, attrs);
        mWeatherText = new TextView(context);
        addView(mWeatherText);
        setOnClickListener(new LauncherClickListener(this, 6));
    }

    @Override
    protected void readWeather() {
        // The place is read here, on the calling thread, before the worker starts; it is passed in
        // a Ref.ObjectRef holder, the type LauncherRunnable's constructor takes.
        Ref.ObjectRef<WeatherParser.Place> place = new Ref.ObjectRef<>();
        place.element = WeatherParser.Place.fromSettings(getContext());
        new Thread(new LauncherRunnable(this, place, 2)).start();
    }

    /**
     * Shows the text of WeatherInfo.toString. WeatherViewRunnable calls this for any action other
     * than 0, and since it sets view text it has to run on the UI thread.
     */
    public void showWeather(WeatherParser.WeatherInfo info) {
        mWeatherText.setText(info.toString());
    }
}
