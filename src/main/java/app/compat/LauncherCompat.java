/*
 * Unrelated one-line static wrappers over framework calls. Each takes the target object as a
 * parameter and returns the framework's result unchanged, and none of them keeps state.
 */
package app.compat;

import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.pm.LauncherApps;
import android.graphics.BitmapFactory;
import android.graphics.Color;
import android.view.View;

public final class LauncherCompat {
    public static float getRed(Color color) {
        return color.getComponent(0);
    }

    public static Intent registerNotExportedReceiver(Context context, IntentFilter intentFilter) {
        // A null receiver registers nothing for later broadcasts. The call only returns the
        // current sticky Intent that matches the filter, or null if there is none.
        return context.registerReceiver(null, intentFilter, Context.RECEIVER_NOT_EXPORTED);
    }

    /**
     * The id comes first and the view second, the reverse of the framework call's
     * receiver-then-argument order.
     */
    public static void setClusterForward(int id, View view) {
        view.setNextClusterForwardId(id);
    }

    public static void acceptPinRequest(LauncherApps.PinItemRequest pinItemRequest) {
        pinItemRequest.accept();
    }

    public static void clearConfig(BitmapFactory.Options options) {
        options.outConfig = null;
    }
}
