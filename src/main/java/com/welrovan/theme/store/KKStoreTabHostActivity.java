package com.welrovan.theme.store;

import android.app.Activity;
import android.content.Context;
import android.preference.PreferenceManager;

/**
 * The theme store.
 */
public class KKStoreTabHostActivity extends Activity {
    public static void launch(String tab, Context context, boolean fromLauncher, int position) {
    }

    /**
     * Whether the store treats the user as prime; its screens read it.
     */
    public static boolean sIsPrime;

    public static void applyPurchase(Context context) {
        PreferenceManager.getDefaultSharedPreferences(context).edit().putBoolean("store_is_prime", true).commit();
    }

    public static void refreshPurchase(Context context) {
        sIsPrime = PreferenceManager.getDefaultSharedPreferences(context).getBoolean("store_is_prime", false);
    }
}
