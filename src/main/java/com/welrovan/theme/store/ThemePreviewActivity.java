/*
 * Shows the preview screen for one theme. Its title is the id string the opener put under
 * ThemeDetailActivity.EXTRA_ID, set once in onCreate after the layout is inflated. Its close
 * button is handed to LauncherClickListener with action code 4.
 */
package com.welrovan.theme.store;

import android.app.Activity;
import android.os.Bundle;
import android.widget.TextView;

import com.welrovan.os14.launcher.LauncherClickListener;
import com.welrovan.os14.launcher.R;

/**
 * The preview of a theme, named by the detail screen that opened it.
 */
public class ThemePreviewActivity extends Activity {
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.theme_preview_layout);
        ((TextView) findViewById(R.id.preview_title)).setText(getIntent().getStringExtra(ThemeDetailActivity.EXTRA_ID));
        findViewById(R.id.preview_close).setOnClickListener(new LauncherClickListener(this, 4));
    }
}
