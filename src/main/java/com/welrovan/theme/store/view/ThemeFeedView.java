package com.welrovan.theme.store.view;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.FrameLayout;

/**
 * The store's list of themes.
 */
public class ThemeFeedView extends FrameLayout {
    public ThemeFeedView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
