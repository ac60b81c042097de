package request;

import androidx.fragment.app.FragmentActivity;

public final class ActivityRequests {
    public static void start(FragmentActivity activity, int requestCode) {
    }
}
