/*
 * Static pass-through wrappers for starting and disabling nested scrolling, reading and checking
 * PersistableBundle keys, and attaching extras to a media description.
 */
package app.widget;

import android.media.MediaDescription;
import android.os.Bundle;
import android.os.PersistableBundle;
import android.view.View;

public final class NestedScrollCompat {
    public static boolean startNestedScrollAxis(int axes, View view) {
        // axes is a View.SCROLL_AXIS_* bitmask. Returns true when a cooperating parent accepted the
        // nested scroll.
        return view.startNestedScroll(axes);
    }

    public static boolean hasExtraPersonCount(PersistableBundle persistableBundle) {
        // Pairs with AccessibilityCompat.getExtraPersonCount, where a missing key and a stored
        // zero both read as 0.
        return persistableBundle.containsKey("extraPersonCount");
    }

    public static String getKey(PersistableBundle persistableBundle) {
        return persistableBundle.getString("key");
    }

    public static void applyExtras(MediaDescription.Builder builder, Bundle bundle) {
        builder.setExtras(bundle);
    }

    public static void disableNestedScrolling(View view) {
        view.setNestedScrollingEnabled(false);
    }
}
