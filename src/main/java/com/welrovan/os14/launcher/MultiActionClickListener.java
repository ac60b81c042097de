/*
 * Sends a dialog button press on by type. Type 0 goes to
 * ABCDrawerPrefActivity.onDrawerMultiActionClick, type 1 goes to
 * LauncherSetting.onMultiActionDialogClick, and any other value asks the Gmail unread fragment for
 * runtime permissions.
 */
package com.welrovan.os14.launcher;

import android.app.Activity;
import android.content.DialogInterface;

import com.welrovan.os14.launcher.setting.fragment.GmailUnreadPreFragment;

public final class MultiActionClickListener implements DialogInterface.OnClickListener
{
    /**
     * What the two objects mean depends on type. For 0 and 1, first is the screen and second is an
     * Activity. Otherwise first is a GmailUnreadPreFragment and second is the String array of
     * permissions. A mismatch throws ClassCastException.
     */
    public final Object first;
    public final Object second;
    public final int type;

    public MultiActionClickListener(final Object first, final Object second, final int type) {
        this.type = type;
        this.first = first;
        this.second = second;
    }

    @Override
    public final void onClick(final DialogInterface dialogInterface, final int n) {
        switch (this.type) {
            case 0: {
                ABCDrawerPrefActivity.onDrawerMultiActionClick((ABCDrawerPrefActivity)this.first, (Activity) this.second, dialogInterface);
                break;
            }
            case 1: {
                LauncherSetting.onMultiActionDialogClick((LauncherSetting)this.first, (Activity)this.second, dialogInterface);
                break;
            }
            default: {
                ((GmailUnreadPreFragment) this.first).requestPermissions((String[]) this.second, 2001);
                break;
            }
        }
    }
}
