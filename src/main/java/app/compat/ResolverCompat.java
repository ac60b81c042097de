/*
 * Static wrappers for a Bundle-argument ContentResolver query, for clearing a decode's preferred
 * color space, and for resizing an adaptive icon's bounds.
 */
package app.compat;

import android.content.ContentResolver;
import android.database.Cursor;
import android.graphics.BitmapFactory;
import android.graphics.drawable.AdaptiveIconDrawable;
import android.net.Uri;
import android.os.Bundle;

public final class ResolverCompat {
    public static Cursor queryResolver(ContentResolver contentResolver, Uri uri, String[] strArr, Bundle bundle) {
        // The Bundle carries the selection, sort and paging arguments. The null CancellationSignal
        // means the query cannot be cancelled.
        return contentResolver.query(uri, strArr, bundle, null);
    }

    public static void clearColorSpace(BitmapFactory.Options options) {
        options.inPreferredColorSpace = null;
    }

    public static void resetBounds(AdaptiveIconDrawable adaptiveIconDrawable) {
        adaptiveIconDrawable.setBounds(0, 0, 1, 1);
    }
}
