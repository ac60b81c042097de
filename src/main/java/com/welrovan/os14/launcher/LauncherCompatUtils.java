/*
 * Holds static one-line wrappers around platform calls for drawables, usage stats, paths, views,
 * windows and network capabilities. No state is kept between calls, so each method can be called
 * on its own and in any order.
 */
package com.welrovan.os14.launcher;

import android.app.usage.UsageStats;
import android.content.res.Resources;
import android.graphics.Path;
import android.graphics.drawable.Drawable;
import android.net.NetworkCapabilities;
import android.util.DisplayMetrics;
import android.view.View;
import android.view.Window;

public final class LauncherCompatUtils
{
    public static Drawable getDensityDrawable(final Resources resources, final int id) {
        // The xxhdpi variant is loaded whatever the screen density.
        return resources.getDrawableForDensity(id, DisplayMetrics.DENSITY_XXHIGH, null);
    }

    /**
     * Reads the last timestamp and discards it, so the caller gets nothing back from this call.
     */
    public static void readLastTimeStamp(final UsageStats usageStats) {
        usageStats.getLastTimeStamp();
    }

    public static void addArcToPath(final Path path, final float left, final float top, final float right, final float bottom, final float sweepAngle) {
        // -90 degrees starts the arc at 12 o'clock; the sweep is clockwise when positive.
        path.addArc(left, top, right, bottom, -90.0f, sweepAngle);
    }

    /**
     * A view's final Z is its elevation plus translation Z, so setting translation Z to zero
     * leaves only the elevation and removes any extra lift.
     */
    public static void resetTranslationZ(final View view) {
        view.setTranslationZ(0.0f);
    }

    /**
     * The navigation bar is given a fixed packed ARGB colour, so every window passed in gets the
     * same value.
     */
    public static void setNavigationBarNearTransparent(final Window window) {
        window.setNavigationBarColor(16777216);
    }

    /**
     * Returns true only for the Wi-Fi Aware transport; a network that uses only plain Wi-Fi
     * returns false.
     */
    public static boolean hasWifiAwareTransport(final NetworkCapabilities networkCapabilities) {
        return networkCapabilities.hasTransport(NetworkCapabilities.TRANSPORT_WIFI_AWARE);
    }

    /**
     * The status bar is given a fixed packed ARGB colour, so every window passed in gets the same
     * colour.
     */
    public static void setStatusBarLightColor(final Window window) {
        window.setStatusBarColor(-591365);
    }
}
