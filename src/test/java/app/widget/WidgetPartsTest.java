/*
 * Robolectric tests for small widget helpers. They cover FlingScroller timing against a clock the
 * test advances, QuinticInterpolator's curve, and GlUtil shader compiling. They also cover
 * RawResourceReader's error for a missing id and pairs of compat classes that must read the same
 * bundle keys.
 */
package app.widget;

import static org.junit.Assert.*;

import android.opengl.GLES20;
import android.os.PersistableBundle;

import app.compat.NotificationCompat;
import app.compat.ViewMediaCompat;
import app.gl.GlUtil;
import app.gl.RawResourceReader;

import java.time.Duration;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowSystemClock;

@RunWith(RobolectricTestRunner.class)
public class WidgetPartsTest {
    @Test
    public void flingScrollerFollowsTheAnimationClock() {
        FlingScroller scroller = new FlingScroller(RuntimeEnvironment.getApplication());
        // Scrolls x from 100 by 200 over 800 ms; after 100 ms, with the interpolator the scroller
        // starts with, currX is 174.
        scroller.startScroll(100, 200, 800);
        // The scroller reads its time from the clock this shadow advances, so no real waiting
        // happens.
        ShadowSystemClock.advanceBy(Duration.ofMillis(100));
        assertTrue(scroller.computeScrollOffset());
        assertEquals(174, scroller.getCurrX());
        QuinticInterpolator quintic = new QuinticInterpolator();
        // Swapping the interpolator mid-run reshapes the same elapsed time: t = 100/800 = 0.125, 1
        // + (0.125 − 1)^5 ≈ 0.487, and 100 + 0.487 × 200 ≈ 197.
        scroller.setInterpolator(quintic);
        assertTrue(scroller.computeScrollOffset());
        assertEquals(197, scroller.getCurrX());
        // 700 more ms reach the full 800, so x lands on 100 + 200 = 300 and the scroll finishes;
        // the next compute then reports no more movement.
        ShadowSystemClock.advanceBy(Duration.ofMillis(700));
        assertTrue(scroller.computeScrollOffset());
        assertEquals(300, scroller.getCurrX());
        assertTrue(scroller.isFinished());
        assertFalse(scroller.computeScrollOffset());
        // Moving the end point reopens a finished scroll, and because the time is already past the
        // duration, x jumps straight to 400.
        scroller.setFinalX(400);
        assertTrue(scroller.computeScrollOffset());
        assertEquals(400, scroller.getCurrX());
        scroller.startScroll(0, 50, 800);
        // Aborting snaps x to the end of the new scroll, 0 + 50, and marks it finished.
        scroller.abortAnimation();
        assertEquals(50, scroller.getCurrX());
        assertFalse(scroller.computeScrollOffset());
        // The three points fit 1 + (t − 1)^5: 0 at t = 0, 1 − 0.5^5 = 0.96875 at t = 0.5, and 1 at
        // t = 1.
        assertArrayEquals(new float[]{0f, 0.96875f, 1f}, new float[]{quintic.getInterpolation(0f),
                quintic.getInterpolation(0.5f), quintic.getInterpolation(1f)}, 0f);
    }

    @Test
    public void glAndRawResourceHelpers() {
        // Robolectric's GLES20 hands out shader handles, and reports them compiled.
        assertNotEquals(0, GlUtil.compileShader(GLES20.GL_VERTEX_SHADER, "void main() {}"));
        // A raw id with no resource behind it fails with a RuntimeException whose message names
        // the id.
        assertEquals("Resource not found: 12345", assertThrows(RuntimeException.class,
                () -> RawResourceReader.readRawResource(12345, RuntimeEnvironment.getApplication())).getMessage());
    }

    @Test
    public void compatKeyPairsAgree() {
        PersistableBundle bundle = new PersistableBundle();
        // Each pair of compat helpers must use the same key, so a value put under badge_package or
        // extraPersonCount is seen by both; an empty bundle reads as absent to all of them.
        assertFalse(ViewMediaCompat.hasBadgePackage(bundle) || NestedScrollCompat.hasExtraPersonCount(bundle));
        bundle.putString("badge_package", "mail");
        bundle.putInt("extraPersonCount", 3);
        assertTrue(ViewMediaCompat.hasBadgePackage(bundle) && NestedScrollCompat.hasExtraPersonCount(bundle));
        assertEquals("mail", NotificationCompat.getBadgePackage(bundle));
        assertEquals(3, AccessibilityCompat.getExtraPersonCount(bundle));
    }
}
