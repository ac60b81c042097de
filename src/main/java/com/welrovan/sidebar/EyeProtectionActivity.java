package com.welrovan.sidebar;

import android.app.Activity;

import com.welrovan.sidebar.view.SwitchView;

/**
 * Turns the eye-protection filter on and off.
 */
public class EyeProtectionActivity extends Activity implements SwitchView.SwitchListener {
    public void onSwitchChanged(int position) {
    }
}
