/*
 * Offers the launcher's gesture actions as a single-choice list, pre-checked at the saved dock
 * gesture, and saves the checked position in onDialogClick. Hotseat reads that saved value at
 * every upward fling, so a change applies at once.
 */
package com.welrovan.os14.launcher;

import android.app.AlertDialog;
import android.content.DialogInterface;

import com.welrovan.os14.launcher.setting.data.SettingData;
import com.welrovan.os14.launcher.util.GestureActionUtil;

/**
 * Chooses the action a swipe up on the dock runs.
 */
public class DockGesturesInfo {
    final Launcher mLauncher;

    public DockGesturesInfo(Launcher launcher) {
        mLauncher = launcher;
    }

    /**
     * A single-choice list of the launcher's actions; OK saves the checked one, Reset clears it.
     */
    void showDialog() {
        // The null item listener means a tap only checks a row; nothing is saved until
        // onDialogClick reads the list.
        new AlertDialog.Builder(mLauncher).setTitle(R.string.launcher_dock_gestures)
                .setSingleChoiceItems(GestureActionUtil.getActionNames(mLauncher), SettingData.getDockGesture(mLauncher), null)
                .setPositiveButton(2131886693, new DockGesturesClickListener(this, 0))
                .setNeutralButton(R.string.launcher_dock_reset, new DockGesturesClickListener(mLauncher, 1))
                .setNegativeButton(R.string.cancel, null).show();
    }

    public static void onDialogClick(DockGesturesInfo info, DialogInterface dialog) {
        // With no row checked the list reports -1, which Hotseat treats as no gesture.
        SettingData.setDockGesture(info.mLauncher, ((AlertDialog) dialog).getListView().getCheckedItemPosition());
        dialog.dismiss();
    }
}
