/*
 * Adds six launchable apps to Robolectric's package manager, starts the launcher, waits until its
 * hotseat has items and prints the whole window view tree to standard output. No assertions are
 * made; the printed tree is the only output.
 */
package com.welrovan.os14.launcher;

import static org.robolectric.Shadows.shadowOf;

import android.content.ComponentName;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.pm.ActivityInfo;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageManager;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLooper;

/**
 * Starts the launcher under Robolectric, with a few apps installed, and prints its view tree.
 * Run it with: mvn -B test -Dtest=StartLauncher
 */
@RunWith(RobolectricTestRunner.class)
public class StartLauncher {
    @Test
    public void start() {
        PackageManager pm = RuntimeEnvironment.getApplication().getPackageManager();
        String[][] apps = {{"com.example.phone", "Phone"}, {"com.example.messages", "Messages"},
                {"com.example.browser", "Browser"}, {"com.example.camera", "Camera"},
                {"com.example.clock", "Clock"}, {"com.example.notes", "Notes"}};
        for (String[] app : apps) {
            ComponentName component = new ComponentName(app[0], app[0] + ".Main");
            // Each app needs application info marked installed, a label, exported set and a
            // MAIN/LAUNCHER filter, so that queries for launchable activities find it.
            ActivityInfo info = shadowOf(pm).addActivityIfNotPresent(component);
            info.applicationInfo = new ApplicationInfo();
            info.applicationInfo.packageName = app[0];
            info.applicationInfo.flags = ApplicationInfo.FLAG_INSTALLED;
            info.nonLocalizedLabel = app[1];
            info.exported = true;
            IntentFilter filter = new IntentFilter(Intent.ACTION_MAIN);
            filter.addCategory(Intent.CATEGORY_LAUNCHER);
            shadowOf(pm).addIntentFilterForActivity(component, filter);
        }
        Launcher launcher = Robolectric.buildActivity(Launcher.class).setup().get();
        // Polls up to 200 times, sleeping 50 ms and then draining the main looper each time, about
        // 10 s in all; the loop ends early once the hotseat layout has a child, and if it never
        // does the tree is printed anyway.
        for (int i = 0; i < 200 && launcher.getHotseat().getCurLayout().getChildCount() == 0; i++) {
            try {
                Thread.sleep(50);
            } catch (InterruptedException e) {
                throw new RuntimeException(e);
            }
            ShadowLooper.idleMainLooper();
        }
        print(launcher.getWindow().getDecorView(), "");
    }

    private static void print(View view, String indent) {
        StringBuilder line = new StringBuilder(indent).append(view.getClass().getName());
        if (view.getId() != View.NO_ID) {
            try {
                // Ids that no resource defines make getResourceEntryName throw, and then the
                // numeric id is printed instead.
                line.append(" #").append(view.getResources().getResourceEntryName(view.getId()));
            } catch (RuntimeException e) {
                line.append(" #").append(view.getId());
            }
        }
        // Only non-empty text is printed, in quotes after the class name and id.
        if (view instanceof TextView && ((TextView) view).getText().length() > 0) {
            line.append(" \"").append(((TextView) view).getText()).append('"');
        }
        System.out.println(line);
        // Recurses depth first and indents each level by two more spaces.
        if (view instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) view;
            for (int i = 0; i < group.getChildCount(); i++) {
                print(group.getChildAt(i), indent + "  ");
            }
        }
    }
}
