package com.welrovan.os14.launcher;

import android.content.ComponentName;
import android.content.Context;
import android.content.pm.PackageManager;
import android.graphics.drawable.Drawable;

/**
 * The icons of apps, drawn in the chosen theme.
 */
public class IconCache {
    public boolean mHadChangeTheme;
    private final Context mContext;
    private String mThemePackage;
    private int mColorBg;
    private int mColorFg;

    public IconCache(Context context) {
        mContext = context;
    }

    public void setThemePackage(String themePackage) {
        mThemePackage = themePackage;
    }

    /**
     * The icon of an app's activity, or the system's default app icon when it has none.
     */
    public Drawable getIcon(ComponentName component) {
        PackageManager pm = mContext.getPackageManager();
        try {
            return pm.getActivityIcon(component);
        } catch (PackageManager.NameNotFoundException e) {
            return pm.getDefaultActivityIcon();
        }
    }

    public void updateColorAdapterPreview() {
    }

    public int getColorBg() {
        return mColorBg;
    }

    public int getColorFg() {
        return mColorFg;
    }
}
