/*
 * Launcher-wide helpers: a flag for the OS14 variant, an activity start that shows a toast instead
 * of failing, and an icon composer that draws the background, the tinted icon and the mask into
 * one bitmap.
 */
package com.welrovan.os14.launcher;

import android.app.Activity;
import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.PorterDuff;
import android.graphics.PorterDuffColorFilter;
import android.graphics.PorterDuffXfermode;
import android.graphics.Rect;
import android.graphics.RectF;
import android.widget.Toast;

import adapt.IconAdaptStyle;

public final class Utilities {
    public static final boolean IS_OS14_LAUNCHER = true;

    public static void startActivityForResultSafely(Activity activity, Intent intent, int requestCode) {
        try {
            // A missing target activity or a SecurityException ends in a short toast instead of
            // reaching the caller.
            activity.startActivityForResult(intent, requestCode);
        } catch (ActivityNotFoundException | SecurityException e) {
            Toast.makeText(activity, 2131886690, Toast.LENGTH_SHORT).show();
        }
    }

    /**
     * The icon tinted fgColor on the background, or on a rounded square of bgColor when there is
     * none, clipped by the mask when one is given.
     */
    public static Bitmap createWallpaperAdapterBitmap(Bitmap background, Bitmap icon, Context context, Bitmap mask,
                                                      int bgColor, int fgColor, IconAdaptStyle style) {
        // The output takes the background's size, or the icon's when there is no background, so
        // icon must be non-null whenever background is null; every layer is scaled to these
        // bounds.
        int width = background != null ? background.getWidth() : icon.getWidth();
        int height = background != null ? background.getHeight() : icon.getHeight();
        Bitmap result = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(result);
        Rect bounds = new Rect(0, 0, width, height);
        if (background != null) {
            canvas.drawBitmap(background, null, bounds, null);
        } else {
            Paint bgPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
            bgPaint.setColor(bgColor);
            // A quarter of the shorter side: for example, 192 by 160 gives a 40 pixel corner
            // radius.
            float radius = Math.min(width, height) / 4f;
            canvas.drawRoundRect(new RectF(bounds), radius, radius, bgPaint);
        }
        Paint iconPaint = new Paint(Paint.FILTER_BITMAP_FLAG);
        // SRC_IN keeps the icon's alpha but replaces its colours with fgColor, so only the
        // silhouette shows.
        iconPaint.setColorFilter(new PorterDuffColorFilter(fgColor, PorterDuff.Mode.SRC_IN));
        canvas.drawBitmap(icon, null, bounds, iconPaint);
        if (mask != null) {
            Paint maskPaint = new Paint(Paint.FILTER_BITMAP_FLAG);
            // DST_IN keeps what is drawn so far only where the mask has alpha. Drawing the mask
            // last lets it cut the background and the icon together.
            maskPaint.setXfermode(new PorterDuffXfermode(PorterDuff.Mode.DST_IN));
            canvas.drawBitmap(mask, null, bounds, maskPaint);
        }
        return result;
    }
}
