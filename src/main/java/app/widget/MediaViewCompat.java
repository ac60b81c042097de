/*
 * Static pass-through wrappers for themed drawable loading, a string read from a
 * PersistableBundle, view hotspot updates, media description and metadata setters, parceling a
 * media item and clearing a session queue.
 */
package app.widget;

import android.content.res.Resources;
import android.graphics.Bitmap;
import android.graphics.drawable.Drawable;
import android.media.MediaDescription;
import android.media.MediaMetadata;
import android.media.browse.MediaBrowser;
import android.media.session.MediaSession;
import android.os.Parcel;
import android.os.PersistableBundle;
import android.view.View;

public final class MediaViewCompat {
    public static Drawable getDrawableWithTheme(Resources resources, Resources.Theme theme) {
        // Loads a fixed resource id against the given theme, so theme attributes inside the
        // drawable resolve from that theme rather than the Resources' default.
        return resources.getDrawable(2131232734, theme);
    }

    public static String getUri(PersistableBundle persistableBundle) {
        return persistableBundle.getString("uri");
    }

    public static void updateHotspot(float x, float y, View view) {
        // x and y are in the view's own coordinates. The view passes them to its drawables as the
        // hotspot, for example the origin of a ripple.
        view.drawableHotspotChanged(x, y);
    }

    public static void setDescriptionIcon(MediaDescription.Builder builder, Bitmap bitmap) {
        builder.setIconBitmap(bitmap);
    }

    public static void putTextValue(MediaMetadata.Builder builder, String key, CharSequence charSequence) {
        builder.putText(key, charSequence);
    }

    public static void writeItem(MediaBrowser.MediaItem mediaItem, Parcel parcel) {
        // A flags value of 0 requests a plain write, without PARCELABLE_WRITE_RETURN_VALUE.
        mediaItem.writeToParcel(parcel, 0);
    }

    public static void clearQueue(MediaSession mediaSession) {
        // Passing null removes the session's queue.
        mediaSession.setQueue(null);
    }
}
