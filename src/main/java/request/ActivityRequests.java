package request;

import android.content.Intent;

import androidx.fragment.app.FragmentActivity;

/**
 * Opens the screens whose result the settings wait for.
 */
public final class ActivityRequests {
    /**
     * Opens the image picker; the picked image comes back to the activity under requestCode.
     */
    public static void start(FragmentActivity activity, int requestCode) {
        activity.startActivityForResult(new Intent(Intent.ACTION_GET_CONTENT).setType("image/*"), requestCode);
    }
}
