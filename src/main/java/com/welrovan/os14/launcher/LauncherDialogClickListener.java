/*
 * Forwards any button press of a dialog to the static Launcher.onLauncherDialogClick with the
 * stored launcher; the button index is not passed on.
 */
package com.welrovan.os14.launcher;

import android.content.DialogInterface;

public final class LauncherDialogClickListener implements DialogInterface.OnClickListener
{
    public final Launcher launcher;

    public LauncherDialogClickListener(final Launcher launcher) {
        this.launcher = launcher;
    }

    @Override
    public final void onClick(final DialogInterface dialogInterface, final int n) {
        Launcher.onLauncherDialogClick(this.launcher, dialogInterface);
    }
}
