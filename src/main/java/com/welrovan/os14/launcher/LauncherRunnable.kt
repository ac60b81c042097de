/*
 * A Runnable dispatches on an action code. Code 0 applies a callback consumer to a LauncherModel.
 * Code 1 and any other code read the stored weather data, build a forecast, parse it for a place,
 * and post a WeatherViewRunnable back to the view. Mode 0 is used for the sidebar and mode 1 for
 * the toolbox view.
 */
package com.welrovan.os14.launcher

import android.text.TextUtils

import androidx.core.util.Consumer

import com.welrovan.os14.slidingmenu.lib.SidebarLayoutCustom
import com.welrovan.toolboxlib.views.ToolboxWeatherView
import com.weather.widget.WeatherParser
import com.weather.widget.WidgetWeatherActivity
import kotlin.jvm.internal.Ref
import weatherview.WeatherViewRunnable

class LauncherRunnable(val target: Any, val arg: Any, val action: Int) : Runnable{
    override fun run() {
        when(action){
            0 -> {
                val target = target as LauncherModel
                val arg = arg as Consumer<LauncherModel.Callbacks>
                LauncherModel.applyCallbacks(target, arg)
            }
            1 -> {
                val target = target as SidebarLayoutCustom
                val arg = arg as WeatherParser.Place
                val forecast = WidgetWeatherActivity.forecast(WidgetWeatherActivity.getWeatherData(target.context))
                // Only this branch skips parsing when the forecast is null or empty; a null parse
                // result also posts nothing.
                if (!TextUtils.isEmpty(forecast)) {
                    val weatherInfo = WeatherParser.parse(arg, forecast)
                    if (weatherInfo != null) {
                        // Posting queues the view update on the view's message queue rather than
                        // updating the view from this run.
                        target.post(WeatherViewRunnable(target, weatherInfo, 0, arg))
                    }
                }
                return
            }
            else -> {
                val target = target as ToolboxWeatherView
                // The place arrives inside a Ref.ObjectRef and is read when run executes, so the
                // value held at that moment is used. The ref itself, not the place, is handed on.
                val arg = arg as Ref.ObjectRef<*>
                val forecast = WidgetWeatherActivity.forecast(WidgetWeatherActivity.getWeatherData(target.context))
                val weatherInfo = WeatherParser.parse(arg.element as WeatherParser.Place, forecast)
                if (weatherInfo != null) target.post(WeatherViewRunnable(target, weatherInfo, 1, arg))
            }
        }
    }
}
