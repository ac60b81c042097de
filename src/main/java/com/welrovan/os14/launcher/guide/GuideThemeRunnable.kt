/*
 * A Runnable prepares data for the theme selection screen or runs a pending action, depending on
 * the action code. For code 0, two IconCache instances are built on the fragment, one per theme
 * package. It loads the favourited apps through each cache and computes the wallpaper adapter
 * colours. It also renders four dock preview icons, then posts an AppsUpdateRunnable to the list
 * view with both app lists. Any other code calls perform on a PendingAction. Failures in code 0
 * are swallowed, which can leave the fragment's fields partly set and nothing posted.
 */
package com.welrovan.os14.launcher.guide

import android.graphics.Bitmap
import android.graphics.drawable.BitmapDrawable
import android.graphics.drawable.Drawable

import adapt.IconAdaptStyle
import coloradapter.ColorAdapterConfig
import com.welrovan.os14.launcher.IconCache
import com.welrovan.os14.launcher.LauncherProvider
import com.welrovan.os14.launcher.R
import com.welrovan.os14.launcher.Utilities
import guidepreview.AppsUpdateRunnable
import pending.PendingAction

internal class GuideThemeRunnable(val target: Any, val action: Int) : java.lang.Runnable {

    override fun run() {
        // One variable is reused for each resource lookup below.
        var drawable: Drawable
        when(action){
            0 -> {
                val target = target as ThemeSelectFragment
                try {
                    // The first cache serves themed icons. The theme package and the
                    // mHadChangeTheme flag are set before getFavoritedApps reads icons through it.
                    target.internalIconCache = IconCache(target.context)
                    target.internalIconCache.setThemePackage("com.welrovan.os14.launcher.androidL")
                    target.internalIconCache.mHadChangeTheme = true
                    val updateFavoritedApps = LauncherProvider.getFavoritedApps(target.context, target.internalIconCache)
                    // The second cache is used only for the wallpaper adapter preview and is
                    // configured in the same order as the first.
                    target.wallpaperPreviewIconCache = IconCache(target.context)
                    target.wallpaperPreviewIconCache.setThemePackage("com.welrovan.os14.launcher.wallpaper_adapter")
                    target.wallpaperPreviewIconCache.mHadChangeTheme = true
                    drawable = target.resources.getDrawable(R.drawable.guide_wallpaper_adapter_drawer_bg)
                    (drawable as BitmapDrawable).getBitmap()
                    // A new ColorAdapterConfig replaces the shared instance before
                    // updateColorAdapterPreview and the getColorBg and getColorFg reads below, so
                    // those run against the fresh config.
                    ColorAdapterConfig.instance = ColorAdapterConfig()
                    target.wallpaperPreviewIconCache.updateColorAdapterPreview()
                    val updateFavoritedApps1 = LauncherProvider.getFavoritedApps(target.context, target.wallpaperPreviewIconCache)
                    drawable = target.resources.getDrawable(R.drawable.wall_setting_preview_qq)
                    // Each cast assumes a bitmap resource. A ClassCastException would be caught
                    // below and stop the remaining steps.
                    val adapterWechatResult: Bitmap = (drawable as BitmapDrawable).getBitmap()
                    drawable = target.resources.getDrawable(R.drawable.wall_setting_preview_tel)
                    val adapterCallResult: Bitmap = (drawable as BitmapDrawable).getBitmap()
                    drawable = target.resources.getDrawable(R.drawable.wall_setting_preview_msg)
                    val adapterMessageResult: Bitmap = (drawable as BitmapDrawable).getBitmap()
                    drawable = target.resources.getDrawable(R.drawable.wall_setting_preview_browser)
                    val adapterBrowserResult: Bitmap = (drawable as BitmapDrawable).getBitmap()
                    val iconBg = target.wallpaperPreviewIconCache.getColorBg()
                    val iconFg = target.wallpaperPreviewIconCache.getColorFg()
                    // These static fields share the computed colours with ThemeIconShapeFragment
                    // outside this instance.
                    ThemeIconShapeFragment.sColorBg = iconBg
                    ThemeIconShapeFragment.sColorFg = iconFg
                    val iconAdapt = IconAdaptStyle.PREVIEW
                    // The four calls differ only in the source bitmap. All use the same colours
                    // and the PREVIEW style, and their add order sets the order of the dock
                    // drawables.
                    val wechatAdapterBitmap = Utilities.createWallpaperAdapterBitmap(
                            null,
                            adapterWechatResult,
                            target.context,
                            null,
                            iconBg,
                            iconFg,
                            iconAdapt
                    )
                    // Entries are appended and the list is not cleared here, so each run adds four
                    // more drawables.
                    target.wallpaperPreviewDockDrawables.add(BitmapDrawable(
                            wechatAdapterBitmap
                    ))
                    val phoneAdapterBitmap = Utilities.createWallpaperAdapterBitmap(
                            null,
                            adapterCallResult,
                            target.context,
                            null,
                            iconBg,
                            iconFg,
                            iconAdapt
                    )
                    target.wallpaperPreviewDockDrawables.add(BitmapDrawable(
                            phoneAdapterBitmap
                    ))
                    val messageAdapterBitmap = Utilities.createWallpaperAdapterBitmap(
                            null,
                            adapterMessageResult,
                            target.context,
                            null,
                            iconBg,
                            iconFg,
                            iconAdapt
                    )
                    target.wallpaperPreviewDockDrawables.add(BitmapDrawable(
                            messageAdapterBitmap
                    ))
                    val webAdapterBitmap = Utilities.createWallpaperAdapterBitmap(
                            null,
                            adapterBrowserResult,
                            target.context,
                            null,
                            iconBg,
                            iconFg,
                            iconAdapt
                    )
                    target.wallpaperPreviewDockDrawables.add(BitmapDrawable(
                            webAdapterBitmap
                    ))
                    // The app lists and dock drawables are handed on last through the view's
                    // queue, so mode 1 of AppsUpdateRunnable gets the themed list and the
                    // wallpaper-preview list together.
                    target.binding.selectRv.post(AppsUpdateRunnable(target, updateFavoritedApps, 1, updateFavoritedApps1))
                } catch (ignore: Exception) { }

            }
            else -> {
                // Any action other than 0 only runs the pending action.
                val target = target as PendingAction
                target.perform()
            }
        }

    }
}
