/*
 * Routes a dialog button press by type. Type 0 goes to DockGesturesInfo.onDialogClick and any
 * other value goes to Launcher.onDialogOptionClick, with the untyped target cast to match.
 */
package com.welrovan.os14.launcher;

import android.content.DialogInterface;

public final class DockGesturesClickListener implements DialogInterface.OnClickListener
{
    /**
     * Must be a DockGesturesInfo when type is 0 and a Launcher otherwise, or the cast in onClick
     * throws ClassCastException.
     */
    public final Object target;
    public final int type;

    public DockGesturesClickListener(final Object target, final int type) {
        this.type = type;
        this.target = target;
    }

    @Override
    public final void onClick(final DialogInterface dialogInterface, final int n) {
        switch (this.type) {
            case 0: {
                DockGesturesInfo.onDialogClick((DockGesturesInfo)this.target, dialogInterface);
                break;
            }
            default: {
                Launcher.onDialogOptionClick((Launcher)this.target, dialogInterface);
                break;
            }
        }
    }
}
