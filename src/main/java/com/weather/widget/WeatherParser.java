/*
 * Turns the forecast array into today's weather for one place. Place.fromSettings reads the place
 * name from the default preferences, and parse walks the array in order, returning the first entry
 * whose "place" equals that name. WeatherInfo holds the fields parse copies and formats them for
 * display.
 */
package com.weather.widget;

import android.content.Context;
import android.preference.PreferenceManager;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * Reads a place's weather for today out of the forecast, a JSON array of days such as
 * {"place":"Paris","date":"2026-12-16","condition":"Sunny","high":8,"low":1}. The service lists
 * each place's days from today on, so today's weather is the place's first entry.
 */
public final class WeatherParser {
    public static final class Place {
        public final String name;

        public Place(String name) {
            this.name = name;
        }

        /**
         * The place of the "weather_place" setting, London when unset.
         */
        public static Place fromSettings(Context context) {
            return new Place(PreferenceManager.getDefaultSharedPreferences(context).getString("weather_place", "London"));
        }
    }

    public static final class WeatherInfo {
        public final String place;
        public final String condition;
        public final int high;
        public final int low;

        WeatherInfo(String place, String condition, int high, int low) {
            this.place = place;
            this.condition = condition;
            this.high = high;
            this.low = low;
        }

        @Override
        public String toString() {
            // With the example entry, this gives "Paris: Sunny 8°/1°".
            return place + ": " + condition + " " + high + "°/" + low + "°";
        }
    }

    /**
     * Null when the forecast has no entry for the place or is not a valid forecast.
     */
    public static WeatherInfo parse(Place place, String forecast) {
        try {
            // Text that is not a JSON array, the empty string included, throws here, and parse
            // returns null.
            JSONArray days = new JSONArray(forecast);
            for (int i = 0; i < days.length(); i++) {
                JSONObject day = days.getJSONObject(i);
                // optString yields "" for an entry without "place", so such entries are passed
                // over; the comparison is case-sensitive.
                if (place.name.equals(day.optString("place"))) {
                    // If the matching entry lacks "condition", "high" or "low", the JSONException
                    // ends the whole parse with null instead of moving on to later entries.
                    return new WeatherInfo(place.name, day.getString("condition"), day.getInt("high"), day.getInt("low"));
                }
            }
        } catch (JSONException e) {
        }
        return null;
    }
}
