/*
 * Hosts the dock's cell layout and watches every touch passing through it for an upward fling. The
 * dock gesture is read at each fling, so a new choice applies at once.
 */
package com.welrovan.os14.launcher;

import android.content.Context;
import android.util.AttributeSet;
import android.view.GestureDetector;
import android.view.MotionEvent;
import android.widget.FrameLayout;

import com.welrovan.os14.launcher.setting.data.SettingData;
import com.welrovan.os14.launcher.util.GestureActionUtil;
import com.welrovan.os14.launcher.widget.HotseatCellLayout;

/**
 * The dock at the bottom of the home screen; a swipe up on it runs the saved dock gesture.
 */
public class Hotseat extends FrameLayout {
    private final HotseatCellLayout mContent;
    private final GestureDetector mGestures;

    public Hotseat(Context context, AttributeSet attrs) {
        super(context, attrs);
        mContent = new HotseatCellLayout(context, null);
        addView(mContent);
        mGestures = new GestureDetector(context, new GestureDetector.SimpleOnGestureListener() {
            @Override
            public boolean onDown(MotionEvent e) {
                // Claiming the down event lets the detector follow the gesture on to onFling.
                return true;
            }

            @Override
            public boolean onFling(MotionEvent e1, MotionEvent e2, float velocityX, float velocityY) {
                int action = SettingData.getDockGesture(getContext());
                // Upward means a negative y speed larger than the x speed: -900 with 400 passes,
                // -300 with 400 does not. A saved action below 0 turns the gesture off.
                if (velocityY < -Math.abs(velocityX) && action >= 0) {
                    GestureActionUtil.runAction((Launcher) getContext(), action);
                    return true;
                }
                return false;
            }
        });
    }

    @Override
    public boolean dispatchTouchEvent(MotionEvent ev) {
        // The non-short-circuit | always passes the event to the children too, so dock icons still
        // get taps.
        return mGestures.onTouchEvent(ev) | super.dispatchTouchEvent(ev);
    }

    public HotseatCellLayout getCurLayout() {
        return mContent;
    }
}
