/*
 * Handles dialog presses by type. Type 0 stops the UserFonts scan and dismisses the dialog. Any
 * other type forwards the press to LauncherSetting.onActivityDialogClick, with the target cast to
 * Activity.
 */
package com.welrovan.os14.launcher;

import android.app.Activity;
import android.content.DialogInterface;

import com.welrovan.os14.launcher.data.UserFonts;

public final class UserFontsClickListener implements DialogInterface.OnClickListener
{
    public final int type;
    /**
     * Must be a UserFonts for type 0 and an Activity otherwise, or the cast in onClick fails.
     */
    public final Object target;

    public UserFontsClickListener(final Object target, final int type) {
        this.type = type;
        this.target = target;
    }

    @Override
    public final void onClick(final DialogInterface dialogInterface, final int n) {
        switch (this.type) {
            case 0: {
                ((UserFonts)this.target).StopScaning();
                dialogInterface.dismiss();
                break;
            }
            default: {
                LauncherSetting.onActivityDialogClick((Activity)this.target, dialogInterface);
                break;
            }
        }
    }
}
