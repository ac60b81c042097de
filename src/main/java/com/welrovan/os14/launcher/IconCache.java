package com.welrovan.os14.launcher;

import android.content.Context;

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

    public void updateColorAdapterPreview() {
    }

    public int getColorBg() {
        return mColorBg;
    }

    public int getColorFg() {
        return mColorFg;
    }
}
