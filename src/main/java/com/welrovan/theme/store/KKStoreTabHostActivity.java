/*
 * Opens the store with the tab name as extra and title. It keeps the prime state as a preference
 * mirrored into the static sIsPrime.
 */
package com.welrovan.theme.store;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.preference.PreferenceManager;

import com.welrovan.os14.launcher.R;

/**
 * The theme store: its tab shows the feed of themes.
 */
public class KKStoreTabHostActivity extends Activity {
    static final String EXTRA_TAB = "tab";

    /**
     * Opens the store on the named tab.
     */
    public static void launch(String tab, Context context, boolean fromLauncher, int position) {
        context.startActivity(new Intent(context, KKStoreTabHostActivity.class).putExtra(EXTRA_TAB, tab));
    }

    /**
     * Whether the store treats the user as prime; its screens read it.
     */
    public static boolean sIsPrime;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The tab name becomes the title; it is null when the extra is missing.
        setTitle(getIntent().getStringExtra(EXTRA_TAB));
        setContentView(R.layout.theme_tab_activity);
    }

    public static void applyPurchase(Context context) {
        // Only the stored flag changes here; sIsPrime keeps its old value until refreshPurchase
        // runs, so call that afterwards.
        PreferenceManager.getDefaultSharedPreferences(context).edit().putBoolean("store_is_prime", true).commit();
    }

    public static void refreshPurchase(Context context) {
        // Reads false until applyPurchase has stored the flag.
        sIsPrime = PreferenceManager.getDefaultSharedPreferences(context).getBoolean("store_is_prime", false);
    }
}
