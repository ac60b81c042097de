/*
 * Eases out with (t - 1)^5 + 1, so 0 maps to 0, 0.5 to 0.96875, and 1 to 1.
 */
package app.widget;

import android.view.animation.Interpolator;

public final class QuinticInterpolator implements Interpolator {
    @Override
    public final float getInterpolation(float f) {
        float f2 = f - 1.0f;
        return (f2 * f2 * f2 * f2 * f2) + 1.0f;
    }
}
