/*
 * Turns a dialog button press into a call to the static ABCDrawerPrefActivity.onDrawerClick,
 * passing both stored references and the dialog; the index of the pressed button is ignored.
 */
package com.welrovan.os14.launcher;

import android.app.Activity;
import android.content.DialogInterface;

public final class ABCDrawerClickListener implements DialogInterface.OnClickListener
{
    public final ABCDrawerPrefActivity drawerActivity;
    public final Activity activity;

    /**
     * Both parameters are typed as the drawer preference activity, so the Activity field holds one
     * as well.
     */
    public ABCDrawerClickListener(final ABCDrawerPrefActivity abcDrawerPrefActivity, final ABCDrawerPrefActivity activity) {
        this.drawerActivity = abcDrawerPrefActivity;
        this.activity = activity;
    }

    @Override
    public final void onClick(final DialogInterface dialogInterface, final int n) {
        ABCDrawerPrefActivity.onDrawerClick(this.drawerActivity, this.activity, dialogInterface);
    }
}
