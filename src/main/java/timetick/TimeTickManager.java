package timetick;

import android.content.Context;

/**
 * Tells registered listeners when the minute ticks or the time changes.
 */
public final class TimeTickManager {
    public interface TimeTickListener {
        void onTimeChange();

        void onTimeTick();

        void onTimeSet();
    }

    public static void register(Context context, TimeTickListener listener) {
    }

    public static void unregister(TimeTickListener listener) {
    }
}
