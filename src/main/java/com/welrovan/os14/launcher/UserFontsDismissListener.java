/*
 * Stops the UserFonts scan whenever its dialog is dismissed, so closing the dialog any way, not
 * only with a button, ends the scan.
 */
package com.welrovan.os14.launcher;

import android.content.DialogInterface;

import com.welrovan.os14.launcher.data.UserFonts;

public final class UserFontsDismissListener implements DialogInterface.OnDismissListener
{
    public final UserFonts userFonts;

    public UserFontsDismissListener(final UserFonts userFonts) {
        this.userFonts = userFonts;
    }

    @Override
    public final void onDismiss(final DialogInterface dialogInterface) {
        this.userFonts.StopScaning();
    }
}
