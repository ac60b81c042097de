package com.weather.widget;

/**
 * Reads a place's weather for today out of the forecast.
 */
public final class WeatherParser {
    public static final class Place {
        public final String name;

        public Place(String name) {
            this.name = name;
        }
    }

    public static final class WeatherInfo {
    }

    public static WeatherInfo parse(Place place, String forecast) {
        return null;
    }
}
