/*
 * Static wrappers that read fixed string keys from a PersistableBundle, attach a heads-up
 * RemoteViews to a Notification, and forward values to media description and metadata builders.
 */
package app.compat;

import android.app.Notification;
import android.media.MediaDescription;
import android.media.MediaMetadata;
import android.net.Uri;
import android.os.PersistableBundle;
import android.widget.RemoteViews;

public final class NotificationCompat {
    public static void removeString(PersistableBundle persistableBundle, String key) {
        // This stores null under the key rather than deleting the key, so containsKey still
        // reports true afterwards.
        persistableBundle.putString(key, null);
    }

    public static String getName(PersistableBundle persistableBundle) {
        // getString returns null when the key is absent, the same result as a key that holds null.
        return persistableBundle.getString("name");
    }

    public static String getBadgePackage(PersistableBundle persistableBundle) {
        return persistableBundle.getString("badge_package");
    }

    public static void setHeadsUpView(Notification notification, RemoteViews remoteViews) {
        notification.headsUpContentView = remoteViews;
    }

    public static void setIconUri(MediaDescription.Builder builder, Uri uri) {
        builder.setIconUri(uri);
    }

    public static void putStringValue(MediaMetadata.Builder builder, String key, String value) {
        builder.putString(key, value);
    }
}
