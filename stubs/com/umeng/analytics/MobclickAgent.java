// Stand-in for the Umeng analytics service: events are logged on the device instead of uploaded.
package com.umeng.analytics;

import android.content.Context;
import android.util.Log;

import java.util.Map;

public final class MobclickAgent {
    public static void onEvent(Context context, String eventId, Map<String, ?> attributes) {
        Log.i("MobclickAgent", eventId + " " + attributes);
    }
}
