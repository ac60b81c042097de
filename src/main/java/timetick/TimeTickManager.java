/*
 * Fans out the minute tick, time-set and time-zone broadcasts to listeners kept in a static list.
 * A single static receiver is registered on the application context by register. It is dropped,
 * and the stored context cleared, when unregister empties the list.
 */
package timetick;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;

import java.util.ArrayList;

/**
 * Tells registered listeners when the minute ticks or the time changes, through one receiver
 * that is registered while any listener is.
 */
public final class TimeTickManager {
    public interface TimeTickListener {
        void onTimeChange();

        void onTimeTick();

        void onTimeSet();
    }

    private static final ArrayList<TimeTickListener> sListeners = new ArrayList<>();
    private static Context sContext;

    private static final BroadcastReceiver sReceiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            // Iterating over a copy lets a listener unregister itself or others during its
            // callback without a ConcurrentModificationException.
            for (TimeTickListener listener : new ArrayList<>(sListeners)) {
                if (Intent.ACTION_TIME_TICK.equals(intent.getAction())) {
                    listener.onTimeTick();
                } else {
                    if (Intent.ACTION_TIME_CHANGED.equals(intent.getAction())) {
                        listener.onTimeSet();
                    }
                    listener.onTimeChange();
                }
            }
        }
    };

    /**
     * Adds the listener and calls its onTimeChange at once.
     */
    public static void register(Context context, TimeTickListener listener) {
        listener.onTimeChange();
        sListeners.add(listener);
        // The receiver is registered only when the stored application context differs, so later
        // calls from the same app add listeners without registering it again.
        if (sContext != context.getApplicationContext()) {
            IntentFilter filter = new IntentFilter(Intent.ACTION_TIME_TICK);
            filter.addAction(Intent.ACTION_TIME_CHANGED);
            filter.addAction(Intent.ACTION_TIMEZONE_CHANGED);
            sContext = context.getApplicationContext();
            sContext.registerReceiver(sReceiver, filter);
        }
    }

    public static void unregister(TimeTickListener listener) {
        // Removing a listener that is not in the list returns false and leaves the receiver
        // registered; the receiver goes only when a real removal empties the list.
        if (sListeners.remove(listener) && sListeners.isEmpty()) {
            sContext.unregisterReceiver(sReceiver);
            sContext = null;
        }
    }
}
