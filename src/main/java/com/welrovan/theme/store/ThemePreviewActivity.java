package com.welrovan.theme.store;

import android.app.Activity;

public class ThemePreviewActivity extends Activity {
}
