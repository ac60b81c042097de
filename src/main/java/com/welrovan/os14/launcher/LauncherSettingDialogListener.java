/*
 * Forwards a dialog button press to the static LauncherSetting.onSettingDialogClick with the
 * stored setting, the activity and the dialog; the button index is dropped.
 */
package com.welrovan.os14.launcher;

import android.app.Activity;
import android.content.DialogInterface;

public final class LauncherSettingDialogListener implements DialogInterface.OnClickListener
{
    public final LauncherSetting setting;
    public final Activity activity;

    /**
     * Both parameters are LauncherSetting, so the Activity field is also a settings screen.
     */
    public LauncherSettingDialogListener(final LauncherSetting setting, final LauncherSetting activity) {
        this.setting = setting;
        this.activity = activity;
    }

    @Override
    public final void onClick(final DialogInterface dialogInterface, final int n) {
        LauncherSetting.onSettingDialogClick(this.setting, this.activity, dialogInterface);
    }
}
