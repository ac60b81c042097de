/*
 * A FrameLayout whose last child is the sidebar. It is shown and hidden by visibility and slid by
 * horizontal translation.
 */
package com.welrovan.os14.slidingmenu.lib;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.FrameLayout;

/**
 * Holds the sidebar, its last child, over the home screen's content.
 */
public class SlidingMenu extends FrameLayout {
    public SlidingMenu(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public boolean isMenuShowing() {
        // Needs at least one child; with none, getChildAt returns null.
        return getChildAt(getChildCount() - 1).getVisibility() == VISIBLE;
    }

    /**
     * Opens the sidebar when it is closed, closes it when it is open; animate slides it from or to
     * the left edge.
     */
    public void toggle(boolean animate) {
        View menu = getChildAt(getChildCount() - 1);
        // Must be read before the next lines set the menu visible, or a closed menu would look
        // open.
        boolean open = !isMenuShowing();
        // Otherwise a close still running would hide the menu when its end action fires, even
        // after it was opened again.
        menu.animate().cancel();
        menu.setVisibility(VISIBLE);
        // Example: an animated open on a 1080-wide layout starts at -1080 and slides to 0. Every
        // other case starts at 0.
        menu.setTranslationX(open && animate ? -getWidth() : 0);
        if (!animate) {
            menu.setVisibility(open ? VISIBLE : GONE);
        } else if (open) {
            menu.animate().translationX(0);
        } else {
            menu.animate().translationX(-getWidth()).withEndAction(() -> menu.setVisibility(GONE));
        }
    }
}
