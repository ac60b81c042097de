/*
 * Delivers parsed weather to a view. Action 0 casts target to SidebarLayoutCustom, and any other
 * action casts it to ToolboxWeatherView, before calling showWeather with info. A target of the
 * wrong type for its action throws ClassCastException when run.
 */
package weatherview;

import com.weather.widget.WeatherParser;
import com.welrovan.os14.slidingmenu.lib.SidebarLayoutCustom;
import com.welrovan.toolboxlib.views.ToolboxWeatherView;

/**
 * Shows parsed weather on the sidebar (action 0) or the toolbox widget (action 1).
 */
public final class WeatherViewRunnable implements Runnable {
    final Object target;
    final WeatherParser.WeatherInfo info;
    final int action;
    final Object arg;

    public WeatherViewRunnable(Object target, WeatherParser.WeatherInfo info, int action, Object arg) {
        this.target = target;
        this.info = info;
        this.action = action;
        this.arg = arg;
    }

    @Override
    public void run() {
        if (action == 0) {
            ((SidebarLayoutCustom) target).showWeather(info);
        } else {
            ((ToolboxWeatherView) target).showWeather(info);
        }
    }
}
