package com.welrovan.os14.launcher;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.FrameLayout;

import com.welrovan.os14.launcher.widget.HotseatCellLayout;

/**
 * The dock at the bottom of the home screen.
 */
public class Hotseat extends FrameLayout {
    private HotseatCellLayout mContent;

    public Hotseat(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public HotseatCellLayout getCurLayout() {
        return mContent;
    }
}
