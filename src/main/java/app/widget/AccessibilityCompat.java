/*
 * Static pass-through wrappers for editing accessibility nodes, toggling nested scrolling, reading
 * an int from a PersistableBundle and setting media builder values.
 */
package app.widget;

import android.media.MediaDescription;
import android.media.MediaMetadata;
import android.media.Rating;
import android.os.PersistableBundle;
import android.view.View;
import android.view.accessibility.AccessibilityNodeInfo;

public final class AccessibilityCompat {
    public static boolean removeChildView(View view, AccessibilityNodeInfo accessibilityNodeInfo) {
        // Returns whether the view was a child of the node and was removed.
        return accessibilityNodeInfo.removeChild(view);
    }

    public static int getExtraPersonCount(PersistableBundle persistableBundle) {
        // getInt yields 0 when the key is absent, so a missing count reads the same as a stored
        // zero. Use NestedScrollCompat.hasExtraPersonCount to tell the two cases apart.
        return persistableBundle.getInt("extraPersonCount");
    }

    public static void setSubtitleText(MediaDescription.Builder builder, CharSequence charSequence) {
        builder.setSubtitle(charSequence);
    }

    public static void putRatingValue(MediaMetadata.Builder builder, String key, Rating rating) {
        builder.putRating(key, rating);
    }

    public static void enableNestedScrolling(View view) {
        view.setNestedScrollingEnabled(true);
    }

    public static void removeActionItem(AccessibilityNodeInfo accessibilityNodeInfo, AccessibilityNodeInfo.AccessibilityAction accessibilityAction) {
        accessibilityNodeInfo.removeAction(accessibilityAction);
    }
}
