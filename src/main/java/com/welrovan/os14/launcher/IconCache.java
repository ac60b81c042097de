/*
 * Supplies app icons from the package manager and, only in the wallpaper adapter theme, repaints
 * them in colours taken from the wallpaper. Those colours are read at construction when that theme
 * is saved, and again only when updateColorAdapterPreview is called. setThemePackage does not
 * refresh them, so switching to that theme needs that call too, or the colours keep their old
 * values, 0 if never read.
 */
package com.welrovan.os14.launcher;

import android.app.WallpaperColors;
import android.app.WallpaperManager;
import android.content.ComponentName;
import android.content.Context;
import android.content.pm.PackageManager;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;

import com.welrovan.os14.launcher.setting.data.SettingData;

import adapt.IconAdaptStyle;
import coloradapter.ColorAdapterConfig;

/**
 * The icons of apps, drawn in the chosen theme (the saved one unless set).
 */
public class IconCache {
    /**
     * The theme packages the launcher offers.
     */
    public static final String[] THEME_PACKAGES = {
            "com.welrovan.os14.launcher.androidL", "com.welrovan.os14.launcher.wallpaper_adapter",
    };

    public boolean mHadChangeTheme;
    private final Context mContext;
    private String mThemePackage;
    private int mColorBg;
    private int mColorFg;

    public IconCache(Context context) {
        mContext = context;
        mThemePackage = SettingData.getThemePackage(context);
        // Other themes never use the colours, so the wallpaper is not read for them.
        if (THEME_PACKAGES[1].equals(mThemePackage)) {
            updateColorAdapterPreview();
        }
    }

    /**
     * Takes effect on the next getIcon; icons already made keep their look.
     */
    public void setThemePackage(String themePackage) {
        mThemePackage = themePackage;
    }

    /**
     * The app's icon as getAppIcon gives it; in the wallpaper adapter theme, drawn in the colours
     * of updateColorAdapterPreview, the foreground in the user's icon colour when one is saved.
     */
    public Drawable getIcon(ComponentName component) {
        Drawable icon = getAppIcon(component);
        if (!THEME_PACKAGES[1].equals(mThemePackage)) {
            return icon;
        }
        // The drawable is painted onto a bitmap of its intrinsic size because the adapter takes a
        // bitmap.
        Bitmap bitmap = Bitmap.createBitmap(icon.getIntrinsicWidth(), icon.getIntrinsicHeight(), Bitmap.Config.ARGB_8888);
        icon.setBounds(0, 0, bitmap.getWidth(), bitmap.getHeight());
        icon.draw(new Canvas(bitmap));
        // A saved icon colour replaces the wallpaper's foreground; the background stays the
        // wallpaper's.
        int fg = SettingData.getChoice(mContext, SettingData.PREF_ICON_COLOR, mColorFg);
        return new BitmapDrawable(mContext.getResources(), Utilities.createWallpaperAdapterBitmap(null, bitmap, mContext,
                null, mColorBg, fg, IconAdaptStyle.PREVIEW));
    }

    /**
     * The icon of an app's activity, or the system's default app icon when there is none.
     */
    private Drawable getAppIcon(ComponentName component) {
        PackageManager pm = mContext.getPackageManager();
        // A null component and a missing activity both fall back to the default icon, so getIcon
        // always gets a drawable.
        if (component == null) {
            return pm.getDefaultActivityIcon();
        }
        try {
            return pm.getActivityIcon(component);
        } catch (PackageManager.NameNotFoundException e) {
            return pm.getDefaultActivityIcon();
        }
    }

    /**
     * Takes the icons' background and foreground colours from the wallpaper's primary and
     * secondary colours, or the config's defaults when the wallpaper gives no two colours.
     */
    public void updateColorAdapterPreview() {
        WallpaperColors colors = WallpaperManager.getInstance(mContext).getWallpaperColors(WallpaperManager.FLAG_SYSTEM);
        // Requiring the secondary colour keeps the pair from one source: either both come from the
        // wallpaper or both from the config.
        if (colors != null && colors.getSecondaryColor() != null) {
            mColorBg = colors.getPrimaryColor().toArgb();
            mColorFg = colors.getSecondaryColor().toArgb();
        } else {
            mColorBg = ColorAdapterConfig.instance.defaultBgColor;
            mColorFg = ColorAdapterConfig.instance.defaultFgColor;
        }
    }

    public int getColorBg() {
        return mColorBg;
    }

    public int getColorFg() {
        return mColorFg;
    }
}
