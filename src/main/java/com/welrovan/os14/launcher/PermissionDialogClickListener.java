/*
 * Handles dialog buttons for default-launcher and permission prompts, chosen by type. Type 0 calls
 * HomeReset.reset on a LauncherSetting. Type 1 forwards the press to Launcher.onDialogButtonClick.
 * Any other type opens the system screen that grants this package permission to draw over other
 * apps.
 */
package com.welrovan.os14.launcher;

import android.app.Activity;
import android.content.DialogInterface;
import android.content.Intent;
import android.net.Uri;
import android.widget.Toast;

import com.liblauncher.launcherguide.HomeReset;

public final class PermissionDialogClickListener implements DialogInterface.OnClickListener
{
    public final int type;
    public final Object target;

    public PermissionDialogClickListener(final Object target, final int type) {
        this.type = type;
        this.target = target;
    }

    @Override
    public final void onClick(final DialogInterface dialogInterface, final int n) {
        switch (this.type) {
            case 0: {
                final LauncherSetting setting = (LauncherSetting)this.target;
                try {
                    // The summary flag is cleared and the dialog dismissed only when reset returns
                    // normally; if reset throws, neither happens.
                    HomeReset.reset(setting);
                    setting.isUpdataDefaultLauncherSummarry = false;
                    dialogInterface.dismiss();
                }
                catch (Exception ex2) {
                }
                break;
            }
            case 1: {
                Launcher.onDialogButtonClick((Launcher)this.target, dialogInterface);
                break;
            }
            default: {
                final Activity target = (Activity)this.target;
                try {
                    // The package: URI points the overlay settings at this app; the outcome
                    // arrives in onActivityResult with request code 2112.
                    target.startActivityForResult(new Intent("android.settings.action.MANAGE_OVERLAY_PERMISSION", Uri.parse("package:" + target.getPackageName())), 2112);
                }
                catch (Exception ex) {
                    // If starting the screen throws, a long toast is shown instead; the dialog is
                    // dismissed either way.
                    Toast.makeText(target, 2131886690, Toast.LENGTH_LONG).show();
                }
                dialogInterface.dismiss();
                break;
            }
        }
    }
}
