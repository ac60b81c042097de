package com.example.search;

import android.app.Activity;

/**
 * Finds apps by the keypad digits of their names.
 */
public class SearchActivity extends Activity {
    public static void onViewClick(SearchActivity activity) {
    }

    public static void onActionClick(SearchActivity activity) {
    }
}
