/*
 * Static one-line wrappers that read a Color's component at index 3 and clear a decode's output
 * color space.
 */
package app.compat;

import android.graphics.BitmapFactory;
import android.graphics.Color;

public final class ColorOptionsCompat {
    public static float getAlpha(Color color) {
        return color.getComponent(3);
    }

    public static void clearOutColorSpace(BitmapFactory.Options options) {
        options.outColorSpace = null;
    }
}
