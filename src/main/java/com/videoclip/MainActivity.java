/*
 * Shows a layout with an action button, relabelled for picking a video, and a close button, each
 * given a listener with code 3. onActionClick opens the system picker for video content, and
 * onViewClick finishes the activity.
 */
package com.videoclip;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.widget.Button;

import com.welrovan.os14.launcher.R;

import app.listeners.ActionClickListener;
import app.listeners.ViewClickListener;

/**
 * Picks a video to clip.
 */
public class MainActivity extends Activity {
    /**
     * The picker's result comes back to this activity under this request code.
     */
    static final int REQUEST_PICK_VIDEO = 1;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.store_action_close);
        Button pick = findViewById(R.id.store_action);
        pick.setText(R.string.store_video_pick);
        pick.setOnClickListener(new ActionClickListener(this, 3));
        findViewById(R.id.store_close).setOnClickListener(new ViewClickListener(this, 3));
    }

    public static void onViewClick(MainActivity activity) {
        activity.finish();
    }

    /**
     * Opens the system's video picker.
     */
    public static void onActionClick(MainActivity activity) {
        activity.startActivityForResult(new Intent(Intent.ACTION_GET_CONTENT).setType("video/*"), REQUEST_PICK_VIDEO);
    }
}
