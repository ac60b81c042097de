/*
 * Carries an index chosen in an earlier dialog into a later confirm dialog: on a press it calls
 * LauncherSetting.onConfirmChoiceClick with the stored index, not the button index it receives.
 */
package com.welrovan.os14.launcher;

import android.content.DialogInterface;

public final class SettingConfirmClickListener implements DialogInterface.OnClickListener
{
    public final LauncherSetting setting;
    public final int which;

    public SettingConfirmClickListener(final LauncherSetting setting, final int which) {
        this.setting = setting;
        this.which = which;
    }

    @Override
    public final void onClick(final DialogInterface dialogInterface, final int n) {
        LauncherSetting.onConfirmChoiceClick(this.setting, this.which, dialogInterface);
    }
}
