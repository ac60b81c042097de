package com.videoclip;

import android.app.Activity;

/**
 * Picks a video to clip.
 */
public class MainActivity extends Activity {
    public static void onViewClick(MainActivity activity) {
    }

    public static void onActionClick(MainActivity activity) {
    }
}
