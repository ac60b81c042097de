/*
 * Animates a scroll position over time. startScroll records the start, target and duration; each
 * computeScrollOffset call then reads the animation clock and writes currX and currY, which the
 * getters return. In mode 0, progress is eased by a custom TimeInterpolator or by Deceleration;
 * mode 1 follows a precomputed spline table. The spline tables and deceleration constants are
 * class-wide, built once in the static initializer and shared by every instance. Call
 * computeScrollOffset once per frame and stop when it returns false.
 */
package app.widget;

import android.animation.TimeInterpolator;
import android.content.Context;
import android.view.animation.AnimationUtils;

public final class FlingScroller {
    private static final int SPLINE_SIZE = 100;
    private static final float splineCoefA;
    private static final float splineCoefB;
    private static final float splineMid;
    private static final float[] splineX = new float[101];
    private static final float[] splineY = new float[101];
    /**
     * Steepness of the Deceleration curve. It must be set before decelScale is derived from it.
     */
    private static float decelMagnitude;
    /**
     * Normalizes Deceleration so that an input of 1 maps to 1.
     */
    private static float decelScale;
    private int currX;
    private int currY;
    private float deltaX = 0.0f;
    private float deltaY = 0.0f;
    private int duration;
    /**
     * Starts true, so computeScrollOffset returns false until startScroll or setFinalX is called.
     */
    private boolean finished = true;
    private int finalX;
    private int finalY;
    /**
     * Cached reciprocal of duration, so each frame multiplies instead of dividing.
     */
    private float invDuration = 0.0f;
    private TimeInterpolator interpolator = null;
    private int mode;
    private long startTime;
    private int startX;
    private int startY;

    public static final class Deceleration {
        /**
         * Eases progress f. With x = magnitude * f, values below 1 use x - (1 - e^-x); values from
         * 1 up use a rising exponential that meets the first branch at x = 1 and approaches 1.
         * With magnitude 8, f = 0.1 gives x = 0.8 and 0.8 - (1 - 0.4493) = 0.2493, which the scale
         * of about 1.0006 turns into about 0.2494.
         */
        public static float computeDeceleration(float f) {
            float decelMagnitude = FlingScroller.getDecelMagnitude() * f;
            float exp;
            if (decelMagnitude < 1.0f) {
                float exp2 = (float) Math.exp(-decelMagnitude);
                exp = decelMagnitude - (1.0f - exp2);
            } else {
                exp = (1.0f - (float) Math.exp(1.0f - decelMagnitude)) * 0.63212055f + 0.36787945f;
            }
            return FlingScroller.getDecelScale() * exp;
        }
    }

    // Precomputes the spline position and time tables by bisection.
    static {
        splineMid = 0.5f;
        splineCoefA = 0.175f;
        splineCoefB = 0.35000002f;
        // The lower bisection bounds carry over between rows. The target i/100 only grows, so the
        // previous root is a valid lower bound and narrows the search.
        float f2 = 0.0f;
        float f3 = 0.0f;
        // Each row i finds the curve parameter at which one cubic equals i/100, then evaluates the
        // other cubic at that parameter.
        for (int i = 0; i < 100; i++) {
            float f4 = ((float) i) / ((float) SPLINE_SIZE);
            float f5 = 1.0f;
            float l;
            float f6;
            float f7;
            while (true) {
                l = (f5 - f2) / 2.0f + f2;
                f6 = 1.0f - l;
                f7 = 3.0f * l * f6;
                float f8 = ((f6 * splineCoefA) + (splineCoefB * l)) * f7 + (l * l * l);
                // Stops within 1e-5 of the target; otherwise halves the interval toward the side
                // that contains the target.
                if (((double) Math.abs(f8 - f4)) < 1.0E-5d) {
                    break;
                } else if (f8 > f4) {
                    f5 = l;
                } else {
                    f2 = l;
                }
            }
            splineX[i] = (l * l * l) + (f7 * ((f6 * splineMid) + l));
            float f9 = 1.0f;
            float l2;
            float f10;
            float f11;
            while (true) {
                l2 = (f9 - f3) / 2.0f + f3;
                f10 = 1.0f - l2;
                f11 = 3.0f * l2 * f10;
                float f12 = ((f10 * splineMid) + l2) * f11 + (l2 * l2 * l2);
                if (((double) Math.abs(f12 - f4)) < 1.0E-5d) {
                    break;
                } else if (f12 > f4) {
                    f9 = l2;
                } else {
                    f3 = l2;
                }
            }
            splineY[i] = ((l2 * splineCoefB) + (f10 * splineCoefA)) * f11 + (l2 * l2 * l2) + 0.0f;
        }
        // Row 100 is not solved. Both tables end at 1 so that interpolation from index 99 has an
        // endpoint.
        splineY[SPLINE_SIZE] = 1.0f;
        splineX[SPLINE_SIZE] = 1.0f;
        // The call below reads both decelMagnitude and decelScale, so both must hold 8 and 1
        // first. It returns about 0.99942, which makes decelScale about 1.00058 and
        // computeDeceleration(1) equal to 1.
        decelMagnitude = 8.0f;
        decelScale = 1.0f;
        decelScale = 1.0f / Deceleration.computeDeceleration(1.0f);
    }

    public FlingScroller(Context context) {
    }

    public static final float getDecelMagnitude() {
        return decelMagnitude;
    }

    public static final float getDecelScale() {
        return decelScale;
    }

    /**
     * Snaps the position to the target, unlike forceFinished, which leaves currX and currY where
     * they stopped.
     */
    public final void abortAnimation() {
        this.currX = this.finalX;
        this.currY = this.finalY;
        this.finished = true;
    }

    /**
     * Returns true while the scroll is active, including the call that reaches the end; only later
     * calls return false.
     */
    public final boolean computeScrollOffset() {
        float f;
        if (this.finished) {
            return false;
        }
        // Milliseconds since the scroll started, on the animation clock, truncated to int.
        int elapsed = (int) (AnimationUtils.currentAnimationTimeMillis() - this.startTime);
        if (elapsed < this.duration) {
            // Modes other than 0 and 1 leave the position unchanged and still return true.
            if (this.mode != 0) {
                if (this.mode == 1) {
                    float f2 = ((float) elapsed) / ((float) this.duration);
                    // Interpolates linearly between spline samples. At 37.4% elapsed the index is
                    // 37, and the result is splineX[37] plus 0.4 of the gap to splineX[38].
                    int i3 = (int) (((float) SPLINE_SIZE) * f2);
                    float f3 = 1.0f;
                    // Guards index 100 so that splineX[i3 + 1] stays in bounds; in that case f3
                    // stays 1.
                    if (i3 < SPLINE_SIZE) {
                        float f4 = ((float) i3) / ((float) SPLINE_SIZE);
                        float f5 = ((float) (i3 + 1)) / ((float) SPLINE_SIZE);
                        float f6 = splineX[i3];
                        f3 = (f2 - f4) * ((splineX[i3 + 1] - f6) / (f5 - f4)) + f6;
                    }
                    this.currX = this.startX + Math.round(((float) (this.finalX - this.startX)) * f3);
                    this.currX = Math.max(Math.min(this.currX, 0), 0);
                    this.currY = this.startY + Math.round(f3 * ((float) (this.finalY - this.startY)));
                    this.currY = Math.max(Math.min(this.currY, 0), 0);
                    if (this.currX == this.finalX && this.currY == this.finalY) {
                        this.finished = true;
                    }
                }
                return true;
            }
            // Example with startX 100, dx 200, duration 250, elapsed 25 and no interpolator: the
            // fraction is 0.1, Deceleration gives about 0.2494, and currX = round(49.88) + 100 =
            // 150.
            float f7 = ((float) elapsed) * this.invDuration;
            if (this.interpolator == null) {
                f = Deceleration.computeDeceleration(f7);
            } else {
                f = this.interpolator.getInterpolation(f7);
            }
            this.currX = Math.round(this.deltaX * f) + this.startX;
            this.currY = Math.round(f * this.deltaY) + this.startY;
            return true;
        }
        // Past the duration the position snaps exactly to the target, so rounding never leaves it
        // short.
        this.currX = this.finalX;
        this.currY = this.finalY;
        this.finished = true;
        return true;
    }

    public final void forceFinished() {
        this.finished = true;
    }

    public final int getCurrX() {
        return this.currX;
    }

    public final int getCurrY() {
        return this.currY;
    }

    public final int getFinalX() {
        return this.finalX;
    }

    public final boolean isFinished() {
        return this.finished;
    }

    /**
     * Retargets the scroll while keeping startTime, duration and startX, so the next frame can
     * jump toward the new finalX. Because finished is cleared, a finished scroll restarts too, and
     * it snaps to finalX at once if its duration has already passed.
     */
    public final void setFinalX(int finalX) {
        this.finalX = finalX;
        this.deltaX = (float) (finalX - this.startX);
        this.finished = false;
    }

    /**
     * Null restores the built-in Deceleration curve. The interpolator applies only in mode 0.
     */
    public final void setInterpolator(TimeInterpolator timeInterpolator) {
        this.interpolator = timeInterpolator;
    }

    /**
     * Scrolls from x = startX by dx pixels over duration ms, with Y held at 0. With a duration of 0,
     * invDuration becomes infinite, but the next computeScrollOffset finishes at once because
     * elapsed time is never below 0.
     */
    public final void startScroll(int startX, int dx, int duration) {
        this.mode = 0;
        this.finished = false;
        this.duration = duration;
        this.startTime = AnimationUtils.currentAnimationTimeMillis();
        this.startX = startX;
        this.startY = 0;
        this.finalX = startX + dx;
        this.finalY = 0;
        this.deltaX = (float) dx;
        this.deltaY = 0.0f;
        this.invDuration = 1.0f / ((float) this.duration);
    }
}
