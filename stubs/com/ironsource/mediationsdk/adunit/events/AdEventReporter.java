// Stand-in for the ironSource ad SDK's event reporter (ad SDK event pipeline): events are kept in a
// list and logged instead of sent to the ad network.
package com.ironsource.mediationsdk.adunit.events;

import android.util.Log;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

public class AdEventReporter {
    public static final class Event {
        public final AdEventType type;
        public final Map<String, Object> params;
        public final long time;

        Event(AdEventType type, Map<String, Object> params, long time) {
            this.type = type;
            this.params = params;
            this.time = time;
        }
    }

    protected final AdUnitContext adUnitContext;
    public final List<Event> events = new ArrayList<Event>();

    public AdEventReporter(AdUnitContext adUnitContext) {
        this.adUnitContext = adUnitContext;
    }

    public void sendEvent(AdEventType type, Map<String, Object> params) {
        sendEventWithTime(type, params, System.currentTimeMillis());
    }

    public void sendEventWithTime(AdEventType type, Map<String, Object> params, long time) {
        events.add(new Event(type, params, time));
        Log.i("AdEventReporter", type + " " + params + " at " + time);
    }
}
