/*
 * Extends WeatherLayout so that each weather read starts a new thread running LauncherRunnable in
 * mode 1. A result is shown in a lazily added white text view.
 */
package com.welrovan.os14.slidingmenu.lib;

import android.content.Context;
import android.graphics.Color;
import android.util.AttributeSet;
import android.widget.TextView;

import com.weather.widget.WeatherParser;
import com.welrovan.os14.launcher.LauncherRunnable;

import weatherview.WeatherLayout;

/**
 * The sidebar: clock and weather. While attached it reads the set place's weather off the UI thread.
 */
public class SidebarLayoutCustom extends WeatherLayout {
    private TextView mWeatherText;

    public SidebarLayoutCustom(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    protected void readWeather() {
        // The place is read from settings here, on the calling thread, before the new thread
        // starts.
        new Thread(new LauncherRunnable(this, WeatherParser.Place.fromSettings(getContext()), 1)).start();
    }

    /**
     * Shows the weather in a text view added after the sidebar's own children.
     */
    public void showWeather(WeatherParser.WeatherInfo info) {
        // Made on the first result and reused after that, so repeated results never add a second
        // view. Because it touches views, call it on the UI thread.
        if (mWeatherText == null) {
            mWeatherText = new TextView(getContext());
            mWeatherText.setTextColor(Color.WHITE);
            addView(mWeatherText);
        }
        mWeatherText.setText(info.toString());
    }
}
