/*
 * One click listener serves several screens: the constructor pairs a target with an action code,
 * and onClick casts the target to the type that code expects and runs that screen's behaviour. A
 * mismatched pair fails with ClassCastException only when the click arrives. Codes 0 to 5 each
 * have their own branch, and any other value is handled as a weather view tap.
 */
package com.welrovan.os14.launcher

import android.graphics.Color
import android.os.Bundle
import android.view.View

import colorsetting.ColorSettingFragment
import com.liveeffectlib.ui.ColorPickerDialog
import com.welrovan.os14.notificationtoolbar.NotificationToolbarMoreActivity
import com.welrovan.theme.store.ThemeDetailActivity
import com.welrovan.theme.store.ThemePreviewActivity
import com.welrovan.toolboxlib.views.ToolboxWeatherView
import com.weather.widget.WidgetWeatherActivity
import themefavorite.FavoriteThemes

/**
 * Both properties are fixed at construction, so one instance always performs the same branch;
 * callers create a separate instance per button.
 */
internal class LauncherClickListener(val target: Any, val action: Int) : View.OnClickListener {

    override fun onClick(view: View?) {
        when(action) {
            0 -> {
                val target = target as Launcher
                target.getSlidingMenu().toggle(true)
            }
            1 -> {
                val target = target as PrimeSubsectionActivity
                target.finish()
            }
            2 -> {
                val target = target as NotificationToolbarMoreActivity
                NotificationToolbarMoreActivity.onMoreClick(target)
            }
            3 -> {
                val target = target as ThemeDetailActivity
                // Toggles the theme's favourite state from its current value, for example not
                // favourite with count 5 gives count 6, an addFavorite call, setFavorite true, a
                // saved count of 6 and the label "6".
                if (target.getThemeBean().isFavorite){
                    target.getThemeBean().favoriteCount--
                    target.getBinding().favoriteIcon.setImageResource(2131231646)
                    // Both the stored favourites list and the per-id flag are updated, so the two
                    // stay in step with the toggle.
                    FavoriteThemes.removeFavorite(target, target.getThemeBean())
                    FavoriteThemes.setFavorite(target, target.getThemeBean().id, false)
                } else {
                    target.getThemeBean().favoriteCount++
                    target.getBinding().favoriteIcon.setImageResource(2131231647)
                    FavoriteThemes.addFavorite(target, target.getThemeBean())
                    FavoriteThemes.setFavorite(target, target.getThemeBean().id, true)
                }
                val tpId = target.getThemeBean().id
                // The count is saved under the theme id after either branch, so removing and
                // adding persist the same way.
                FavoriteThemes.saveFavoriteCount(target, target.getThemeBean().favoriteCount, tpId)
                target.getBinding().favoriteCount.text = target.getThemeBean().favoriteCount.toString()
                // The flag flips last, so the branch test and both setFavorite calls above act on
                // the state from before the click.
                target.getThemeBean().isFavorite = !target.getThemeBean().isFavorite
            }
            4 -> {
                val target = target as ThemePreviewActivity
                target.finish()
            }
            5 -> {
                val target = target as ColorSettingFragment
                val colorPickerDialog = ColorPickerDialog()
                colorPickerDialog.setStyle(2131952378, 2131952378)
                // Arguments are set before show so the dialog can read the title, column count and
                // size when it is created.
                val bundle = Bundle()
                bundle.putInt("title_id", R.string.wall_setting_icon_color_adapter)
                bundle.putInt("columns", 4)
                bundle.putInt("size", 0)
                colorPickerDialog.setArguments(bundle)
                colorPickerDialog.setColors(Color.WHITE, ColorPickerDialog.COLORS)
                colorPickerDialog.show(target.requireActivity().fragmentManager, "colorDialog")
                // The chosen colour goes to ColorSettingFragment.onColorSelected together with the
                // fragment that opened the dialog.
                colorPickerDialog.setOnColorSelectedListener {
                    ColorSettingFragment.onColorSelected(target, it)
                }
            }
            else -> {
                val target = target as ToolboxWeatherView
                // An update is requested first, and then the page opens for the tapped view.
                WidgetWeatherActivity.requestWeatherUpdate(target.context)
                WidgetWeatherActivity.openWeatherPage(target)
            }
        }
    }
}
