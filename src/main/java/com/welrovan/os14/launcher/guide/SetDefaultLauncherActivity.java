/*
 * Shows the guide layout and places the theme chooser in its container. It wires the set-default
 * and later buttons to ActionClickListener, told apart by 1 and 2.
 */
package com.welrovan.os14.launcher.guide;

import android.app.Activity;
import android.os.Bundle;

import com.welrovan.os14.launcher.R;

import app.listeners.ActionClickListener;

/**
 * The first-start guide: pick a theme, then set the launcher as default home.
 */
public class SetDefaultLauncherActivity extends Activity {
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.guide_set_default);
        // Adds the chooser only on a first start. After recreation the fragment manager restores
        // it, and adding it again would stack a second chooser.
        if (savedInstanceState == null) {
            getFragmentManager().beginTransaction().add(R.id.guide_theme_container, new ThemeSelectFragment()).commit();
        }
        findViewById(R.id.guide_set_default).setOnClickListener(new ActionClickListener(this, 1));
        findViewById(R.id.guide_later).setOnClickListener(new ActionClickListener(this, 2));
    }
}
