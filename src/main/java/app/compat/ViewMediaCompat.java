/*
 * Static pass-through wrappers for view outline clipping, a badge-key check on a
 * PersistableBundle, themed drawable lookup and media builder setters.
 */
package app.compat;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.drawable.Drawable;
import android.media.MediaDescription;
import android.media.MediaMetadata;
import android.os.PersistableBundle;
import android.view.View;

public final class ViewMediaCompat {
    public static void setClipOutline(View view) {
        // Clipping has a visible effect only when the view has an outline, for example one taken
        // from its background.
        view.setClipToOutline(true);
    }

    public static boolean hasBadgePackage(PersistableBundle persistableBundle) {
        return persistableBundle.containsKey("badge_package");
    }

    public static Drawable getDrawableById(int id, Context context) {
        // Context.getDrawable resolves the drawable with the context's theme and throws
        // Resources.NotFoundException for an unknown id.
        return context.getDrawable(id);
    }

    public static void setDescriptionTitle(MediaDescription.Builder builder, CharSequence charSequence) {
        builder.setTitle(charSequence);
    }

    public static void putBitmapValue(MediaMetadata.Builder builder, String key, Bitmap bitmap) {
        builder.putBitmap(key, bitmap);
    }
}
