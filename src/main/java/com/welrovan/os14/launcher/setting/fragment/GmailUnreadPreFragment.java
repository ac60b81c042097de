package com.welrovan.os14.launcher.setting.fragment;

import android.preference.PreferenceFragment;

/**
 * Shows unread counts of Gmail on its icon, once the permission is granted.
 */
public class GmailUnreadPreFragment extends PreferenceFragment {
}
