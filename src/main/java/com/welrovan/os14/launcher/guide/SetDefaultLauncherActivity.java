package com.welrovan.os14.launcher.guide;

import android.app.Activity;

/**
 * The first-start guide: pick a theme, then set the launcher as default home.
 */
public class SetDefaultLauncherActivity extends Activity {
}
