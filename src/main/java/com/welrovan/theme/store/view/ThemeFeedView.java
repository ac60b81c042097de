/*
 * Shows the store's themes as a plain text list built from the store_theme_names string array.
 * Tapping row n opens the detail screen for IconCache.THEME_PACKAGES[n], so the two arrays must
 * keep the same order, and THEME_PACKAGES must be at least as long as the names array. The more
 * button is handed to ViewClickListener with action code 2.
 */
package com.welrovan.theme.store.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.widget.ArrayAdapter;
import android.widget.FrameLayout;
import android.widget.ListView;

import com.welrovan.os14.launcher.IconCache;
import com.welrovan.os14.launcher.R;
import com.welrovan.theme.store.ThemeDetailActivity;

import app.listeners.ViewClickListener;

/**
 * The store's list of themes; an item opens its detail, "more" opens the store's theme tab.
 */
public class ThemeFeedView extends FrameLayout {
    public ThemeFeedView(Context context, AttributeSet attrs) {
        super(context, attrs);
        // Inflating with attachToRoot true puts the layout's views under this frame, so the
        // findViewById calls below search them.
        LayoutInflater.from(context).inflate(R.layout.theme_feed_view, this, true);
        ListView list = findViewById(R.id.theme_list);
        list.setAdapter(new ArrayAdapter<String>(context, android.R.layout.simple_list_item_1,
                getResources().getStringArray(R.array.store_theme_names)));
        list.setOnItemClickListener((parent, view, position, id) ->
                ThemeDetailActivity.start(getContext(), IconCache.THEME_PACKAGES[position]));
        findViewById(R.id.theme_more).setOnClickListener(new ViewClickListener(this, 2));
    }
}
