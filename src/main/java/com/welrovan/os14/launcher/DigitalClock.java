/*
 * Shows the current time as hours and minutes in a TextView, updated by TimeTickManager callbacks
 * while the view is attached to a window. The pattern is "k:mm" or "h:mm", chosen by the device's
 * 24-hour setting. It is read in the constructor, again on attach, and whenever a content observer
 * reports a change anywhere under Settings.System. Text is written only in onTimeChange;
 * onTimeTick calls it and onTimeSet does nothing.
 */
package com.welrovan.os14.launcher;

import android.content.Context;
import android.database.ContentObserver;
import android.os.Handler;
import android.provider.Settings;
import android.text.format.DateFormat;
import android.util.AttributeSet;
import android.view.accessibility.AccessibilityEvent;
import android.view.accessibility.AccessibilityNodeInfo;
import android.widget.TextView;

import java.util.Calendar;

import timetick.TimeTickManager;

public class DigitalClock extends TextView implements TimeTickManager.TimeTickListener {
    /**
     * Stays null if Calendar.getInstance throws in the constructor; onTimeChange then skips
     * updating the text.
     */
    private Calendar mCalendar;
    private FormatChangeObserver mFormatChangeObserver;
    /**
     * Written by FormatChangeObserver on a change, and read by onTimeChange when it formats the
     * time.
     */
    String mFormat;

    private class FormatChangeObserver extends ContentObserver {

        public FormatChangeObserver() {
            // The Handler is made in the constructor, so onChange is delivered on the looper of
            // the thread that built the view.
            super(new Handler());
        }

        @Override
        public void onChange(boolean selfChange) {
            // The selfChange flag is ignored; any change under Settings.System re-reads the
            // 24-hour setting.
            DigitalClock.this.mFormat = DateFormat.is24HourFormat(
                    DigitalClock.this.getContext()) ? "k:mm" : "h:mm";
        }
    }

    public DigitalClock(Context context, AttributeSet attrs) {
        super(context, attrs);
        try {
            mCalendar = Calendar.getInstance();
        } catch (Exception e) {
            e.printStackTrace();
        }
        mFormatChangeObserver = new FormatChangeObserver();
        mFormat = DateFormat.is24HourFormat(getContext()) ? "k:mm" : "h:mm";
    }

    @Override
    protected void onAttachedToWindow() {
        // Registered on attach and removed on detach, so a detached clock gets no ticks.
        // The format is read again here, since a detached clock misses its changes.
        mFormatChangeObserver.onChange(false);
        getContext().getContentResolver().registerContentObserver(
                    Settings.System.CONTENT_URI, true, mFormatChangeObserver);
        TimeTickManager.register(getContext(), this);
        super.onAttachedToWindow();
    }

    @Override
    protected void onDetachedFromWindow() {
        getContext().getContentResolver().unregisterContentObserver(mFormatChangeObserver);
        TimeTickManager.unregister(this);
        super.onDetachedFromWindow();
    }


    @Override
    public void onInitializeAccessibilityEvent(AccessibilityEvent event) {
        super.onInitializeAccessibilityEvent(event);
        event.setClassName(DigitalClock.class.getName());
    }


    /**
     * Injects the supplied AccessibilityNodeInfo object with the event source's class name.
     */
    @Override
    public void onInitializeAccessibilityNodeInfo(AccessibilityNodeInfo info) {
        super.onInitializeAccessibilityNodeInfo(info);
        info.setClassName(DigitalClock.class.getName());
    }

    @Override
    public void onTimeChange() {
        // The null check covers a failed Calendar.getInstance; the displayed text then stays
        // whatever it was before.
        if(mCalendar != null) {
            mCalendar.setTimeInMillis(System.currentTimeMillis());
            // Example: at 14:05, the "h:mm" pattern gives "2:05".
            setText(DateFormat.format(mFormat, mCalendar));
        }
    }

    @Override
    public void onTimeTick() {
        onTimeChange();
    }

    @Override
    public void onTimeSet() {
    }
}
