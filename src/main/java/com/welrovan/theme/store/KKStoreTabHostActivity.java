package com.welrovan.theme.store;

import android.app.Activity;
import android.content.Context;

/**
 * The theme store.
 */
public class KKStoreTabHostActivity extends Activity {
    public static void launch(String tab, Context context, boolean fromLauncher, int position) {
    }

    public static void applyPurchase(Context context) {
    }

    public static void refreshPurchase(Context context) {
    }
}
