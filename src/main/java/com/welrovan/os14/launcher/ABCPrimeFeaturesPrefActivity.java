package com.welrovan.os14.launcher;

import android.app.Activity;

/**
 * Lists what prime unlocks, with a buy button.
 */
public class ABCPrimeFeaturesPrefActivity extends Activity {
    public static void startActivity(Activity activity) {
    }
}
