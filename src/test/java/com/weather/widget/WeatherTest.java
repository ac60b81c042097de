/*
 * Robolectric tests for the weather views. The sidebar and the toolbox widget read a cached JSON
 * forecast from the default preferences and show the line for the set place. settle lets
 * background reads finish and their posted results run. The tests cover showing the set place,
 * showing nothing for missing or unmatched data, and setting the place and service URL in the
 * settings screen. After that, a click on the widget fetches from a local server, rewrites the
 * cache and updates every attached view.
 */
package com.weather.widget;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.os.Looper;
import android.preference.PreferenceManager;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextClock;
import android.widget.TextView;

import com.sun.net.httpserver.HttpServer;
import com.welrovan.os14.launcher.LauncherSetting;
import com.welrovan.os14.launcher.SettingsTest;
import com.welrovan.os14.slidingmenu.lib.SidebarLayoutCustom;
import com.welrovan.toolboxlib.views.ToolboxWeatherView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.net.InetSocketAddress;
import java.util.function.BooleanSupplier;

@RunWith(RobolectricTestRunner.class)
public class WeatherTest {
    /**
     * Two forecasts, so the views must pick the entry for the set place.
     */
    private static final String DATA = "{\"forecast\":[{\"place\":\"Oslo\",\"condition\":\"Snow\",\"high\":-2,\"low\":-9},"
            + "{\"place\":\"Paris\",\"condition\":\"Sunny\",\"high\":8,\"low\":1}]}";
    /**
     * The Paris entry formatted as place, condition, then high and low with degree signs, so 8 and
     * 1 become 8°/1°.
     */
    private static final String PARIS = "Paris: Sunny 8°/1°";
    /**
     * setup runs the activity to resumed, so views later set as its content get attached.
     */
    private final Activity host = Robolectric.buildActivity(Activity.class).setup().get();
    private final android.content.SharedPreferences sp = PreferenceManager.getDefaultSharedPreferences(host);
    private SidebarLayoutCustom sidebar;
    private ToolboxWeatherView toolbox;

    /** Puts a sidebar holding a clock and a toolbox widget on the host screen. */
    private void attach() {
        sidebar = new SidebarLayoutCustom(host, null);
        // The clock is child 0, so the sidebar's weather text is expected as child 1.
        sidebar.addView(new TextClock(host));
        toolbox = new ToolboxWeatherView(host, null);
        LinearLayout content = new LinearLayout(host);
        content.addView(sidebar);
        content.addView(toolbox);
        // Setting the content attaches both views, which starts their weather reads.
        host.setContentView(content);
    }

    /**
     * Polls up to tries times: each round waits 100 ms for background threads, then runs what they
     * posted to the main looper. It returns without failing when the tries run out, so the asserts
     * after it decide.
     */
    private static void settle(int tries, BooleanSupplier done) throws InterruptedException {
        for (int i = 0; i < tries && !done.getAsBoolean(); i++) {
            Thread.sleep(100);
            shadowOf(Looper.getMainLooper()).idle();
        }
    }

    private static String text(ViewGroup parent, int index) {
        return ((TextView) parent.getChildAt(index)).getText().toString();
    }

    /** Clicks the toolbox widget and returns the weather screen it opens. */
    private Activity clickToolbox() {
        toolbox.performClick();
        // The intent the click started is taken from the host's shadow and built into a running
        // WidgetWeatherActivity.
        return Robolectric.buildActivity(WidgetWeatherActivity.class, shadowOf(host).getNextStartedActivity()).setup().get();
    }

    @Test
    public void attachedViewsShowTheSetPlacesWeather() throws Exception {
        // commit writes synchronously, so the data and the place are stored before the views
        // attach and read.
        sp.edit().putString("weather_data", DATA).putString("weather_place", "Paris").commit();
        attach();
        // Waits, up to about 5 seconds, until the sidebar gains its weather child and the toolbox
        // text is no longer empty.
        settle(50, () -> sidebar.getChildCount() == 2 && !text(toolbox, 0).isEmpty());
        assertEquals(PARIS, text(sidebar, 1));
        assertEquals(PARIS, text(toolbox, 0));
    }

    @Test
    public void noDataEmptyForecastOrUnknownPlaceShowNothing() throws Exception {
        // A null value removes the key, as SharedPreferences treats a null string. Next comes an
        // empty forecast, then the full data with no place set, which matches no entry.
        for (String data : new String[]{null, "{\"forecast\":[]}", DATA}) {
            sp.edit().putString("weather_data", data).commit();
            attach();
            // A condition that never holds makes this a fixed one-second wait, giving any wrong
            // update time to appear.
            settle(10, () -> false);
            // Only the clock remains, so nothing was added for weather.
            assertEquals(1, sidebar.getChildCount());
            assertEquals("", text(toolbox, 0));
        }
        // After the loop the cache still holds the full data, but no place is set.
        Activity screen = clickToolbox();
        settle(5, () -> false);
        // The click leaves the cached data as it was.
        assertEquals(DATA, WidgetWeatherActivity.getWeatherData(host));
        // The weather screen shows its placeholder text as the first child of its content.
        assertEquals("No weather data yet", text(screen.findViewById(android.R.id.content), 0));
    }

    /** Types the text into the settings screen's entry of that key. */
    private static void type(Activity settings, String key, String text) {
        SettingsTest.entry(settings, key);
        ((EditText) SettingsTest.dialog().findViewById(android.R.id.edit)).setText(text);
        SettingsTest.press(AlertDialog.BUTTON_POSITIVE);
    }

    @Test
    public void placeAndServiceSetInSettingsAndClickRefreshesAttachedViews() throws Exception {
        // A loopback server on a free port always answers with DATA, so any fetch stores the
        // two-place forecast.
        HttpServer server = HttpServer.create(new InetSocketAddress("127.0.0.1", 0), 0);
        server.createContext("/weather", exchange -> {
            byte[] body = DATA.getBytes("UTF-8");
            exchange.sendResponseHeaders(200, body.length);
            exchange.getResponseBody().write(body);
            exchange.close();
        });
        server.start();
        Activity settings = Robolectric.buildActivity(LauncherSetting.class).setup().get();
        // The service URL points at this server's /weather path.
        type(settings, "weather_service_url", "http://127.0.0.1:" + server.getAddress().getPort() + "/weather");
        type(settings, "weather_place", "Paris");
        // A different Paris forecast is cached first, so the first text the views show, Gale
        // 3°/-1°, differs from what the fetch brings.
        sp.edit().putString("weather_data", "{\"forecast\":[{\"place\":\"Paris\",\"condition\":\"Gale\",\"high\":3,\"low\":-1}]}").commit();
        attach();
        settle(50, () -> text(toolbox, 0).equals("Paris: Gale 3°/-1°"));
        // Clicking opens the weather screen and triggers a fetch. Its result replaces the cached
        // data, and that change makes both attached views reread and show the Sunny line.
        ViewGroup content = clickToolbox().findViewById(android.R.id.content);
        settle(50, () -> text(toolbox, 0).equals(PARIS) && text(sidebar, 1).equals(PARIS));
        // The server stops only after the views have updated, so it was still running for the
        // fetch.
        server.stop(0);
        assertEquals(PARIS, text(content, 0));
        assertEquals(PARIS, text(toolbox, 0));
        assertEquals(PARIS, text(sidebar, 1));
        // The cache now holds exactly the fetched body.
        assertEquals(DATA, WidgetWeatherActivity.getWeatherData(host));
    }
}
