/*
 * Keeps the switch, the saved setting and a full-screen overlay view in step. Turning on without
 * the overlay permission reverts the switch and asks for it. When the user returns with the
 * permission granted, onResume turns the filter on. The overlay lives in the static sFilter on the
 * application's window manager, so it outlasts this activity and a later instance can remove it.
 */
package com.welrovan.sidebar;

import android.app.Activity;
import android.app.AlertDialog;
import android.graphics.PixelFormat;
import android.os.Bundle;
import android.provider.Settings;
import android.view.View;
import android.view.WindowManager;

import com.welrovan.os14.launcher.setting.data.SettingData;
import com.welrovan.sidebar.view.SwitchView;

import app.prime.OverlayPermissionClickListener;

/**
 * Turns the eye-protection filter on and off: a warm tint drawn over the whole screen.
 */
public class EyeProtectionActivity extends Activity implements SwitchView.SwitchListener {
    static View sFilter;
    private SwitchView mSwitch;
    /**
     * A one-element array, so the dialog's listener receives a reference to the flag that onResume
     * reads.
     */
    private final boolean[] mPermissionClicked = new boolean[1];

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_eye_protection);
        mSwitch = findViewById(R.id.eye_protection_switch);
        mSwitch.setChecked(SettingData.isEyeProtection(this));
        mSwitch.setOnSwitchListener(this, 0);
    }

    @Override
    protected void onResume() {
        super.onResume();
        if (mPermissionClicked[0] && Settings.canDrawOverlays(this)) {
            mPermissionClicked[0] = false;
            mSwitch.setChecked(true);
            // Runs the same path as a user switch, so the setting is saved and the overlay added.
            onSwitchChanged(0);
        }
    }

    public void onSwitchChanged(int position) {
        boolean on = mSwitch.getChecked();
        if (on && !Settings.canDrawOverlays(this)) {
            mSwitch.setChecked(false);
            new AlertDialog.Builder(this).setMessage(R.string.setting_eye_overlay_message)
                    .setPositiveButton(2131886693, new OverlayPermissionClickListener(this, mPermissionClicked, 1))
                    .setNegativeButton(R.string.cancel, null).show();
            // Returns before saving, so the stored setting stays off.
            return;
        }
        SettingData.setEyeProtection(this, on);
        WindowManager wm = (WindowManager) getApplicationContext().getSystemService(WINDOW_SERVICE);
        // The null check keeps a second overlay from being added when on is applied twice.
        if (on && sFilter == null) {
            sFilter = new View(getApplicationContext());
            sFilter.setBackgroundColor(0x33FF9800);
            // This three-argument LayoutParams fills the screen. Not focusable and not touchable
            // let keys and touches pass to the apps below.
            wm.addView(sFilter, new WindowManager.LayoutParams(WindowManager.LayoutParams.TYPE_APPLICATION_OVERLAY,
                    WindowManager.LayoutParams.FLAG_NOT_FOCUSABLE | WindowManager.LayoutParams.FLAG_NOT_TOUCHABLE
                            | WindowManager.LayoutParams.FLAG_LAYOUT_IN_SCREEN, PixelFormat.TRANSLUCENT));
        } else if (!on && sFilter != null) {
            wm.removeView(sFilter);
            sFilter = null;
        }
    }
}
