package guidepreview;

import com.welrovan.os14.launcher.ShortcutInfo;
import com.welrovan.os14.launcher.guide.ThemeSelectFragment;

import java.util.ArrayList;

/**
 * Fills the theme list with the two previews once their apps are loaded.
 */
public final class AppsUpdateRunnable implements Runnable {
    final ThemeSelectFragment fragment;
    final ArrayList<ShortcutInfo> apps;
    final int action;
    final ArrayList<ShortcutInfo> apps2;

    public AppsUpdateRunnable(ThemeSelectFragment fragment, ArrayList<ShortcutInfo> apps, int action, ArrayList<ShortcutInfo> apps2) {
        this.fragment = fragment;
        this.apps = apps;
        this.action = action;
        this.apps2 = apps2;
    }

    @Override
    public void run() {
    }
}
