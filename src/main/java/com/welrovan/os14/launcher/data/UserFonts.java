package com.welrovan.os14.launcher.data;

import android.app.Activity;

/**
 * Finds the font files on external storage and lets the user pick one.
 */
public class UserFonts {
    final Activity mActivity;

    public UserFonts(Activity activity) {
        mActivity = activity;
    }

    public void StopScaning() {
    }
}
