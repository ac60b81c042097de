/*
 * Handles a dialog press in the launcher settings, chosen by type. Type 0 opens the system
 * notification listener settings and dismisses the dialog. Any other type opens a yes/no
 * confirmation dialog whose yes button passes the index pressed here to
 * SettingConfirmClickListener.
 */
package com.welrovan.os14.launcher;

import android.content.DialogInterface;
import android.content.Intent;

import com.google.android.material.dialog.MaterialAlertDialogBuilder;
import com.ironsource.sdk.mediation.R;

public final class LauncherSettingClickListener implements DialogInterface.OnClickListener
{
    public final LauncherSetting setting;
    public final int type;

    public LauncherSettingClickListener(final LauncherSetting setting, final int type) {
        this.type = type;
        this.setting = setting;
    }

    @Override
    public final void onClick(final DialogInterface dialogInterface, final int which) {
        switch (this.type) {
            case 0: {
                Intent intent = new Intent("android.settings.ACTION_NOTIFICATION_LISTENER_SETTINGS");
                // The new-task flag lets the settings screen start in a task of its own.
                intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                this.setting.startActivity(intent);
                dialogInterface.dismiss();
                break;
            }
            default: {
                // The index from this press is saved into the confirm listener now, because a
                // press in the confirm dialog brings its own index; the no button has a null
                // listener, so no handler runs for it.
                new MaterialAlertDialogBuilder(this.setting).setTitle(2131887456).setMessage(2131887455)
                        .setPositiveButton(R.string.yes, new SettingConfirmClickListener(this.setting, which))
                        .setNegativeButton(R.string.no, null).show();
                break;
            }
        }
    }
}
