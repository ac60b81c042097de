/*
 * Loads the Gmail settings screen. While the Gmail content-provider permission is not granted, it
 * asks for it in a dialog whose confirm button hands PERMISSIONS to MultiActionClickListener with
 * code 2.
 */
package com.welrovan.os14.launcher.setting.fragment;

import android.app.AlertDialog;
import android.content.pm.PackageManager;
import android.os.Bundle;
import android.preference.PreferenceFragment;

import com.welrovan.os14.launcher.MultiActionClickListener;
import com.welrovan.os14.launcher.R;

/**
 * Shows unread counts of Gmail on its icon, once the permission is granted.
 */
public class GmailUnreadPreFragment extends PreferenceFragment {
    static final String[] PERMISSIONS = {"com.google.android.gm.permission.READ_CONTENT_PROVIDER"};

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        addPreferencesFromResource(R.xml.setting_gmail);
        // Checked on every create, so the dialog returns on each recreation, rotation included,
        // until the permission is granted. Cancel has no listener and only dismisses.
        if (getActivity().checkSelfPermission(PERMISSIONS[0]) != PackageManager.PERMISSION_GRANTED) {
            new AlertDialog.Builder(getActivity()).setMessage(R.string.setting_gmail_message)
                    .setPositiveButton(2131886693, new MultiActionClickListener(this, PERMISSIONS, 2))
                    .setNegativeButton(R.string.cancel, null).show();
        }
    }
}
