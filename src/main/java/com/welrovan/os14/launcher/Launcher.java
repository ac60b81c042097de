package com.welrovan.os14.launcher;

import android.app.Activity;
import android.content.ComponentName;
import android.content.DialogInterface;
import android.os.Bundle;

import com.welrovan.os14.launcher.widget.PendingAddWidgetInfo;
import com.welrovan.os14.slidingmenu.lib.SlidingMenu;

import java.util.ArrayList;

/**
 * The home screen.
 */
public class Launcher extends Activity implements LauncherModel.Callbacks {
    public Workspace mWorkspace;
    private SlidingMenu mSlidingMenu;
    private Hotseat mHotseat;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    public SlidingMenu getSlidingMenu() {
        return mSlidingMenu;
    }

    public Hotseat getHotseat() {
        return mHotseat;
    }

    @Override
    public void bindItems(ArrayList<ItemInfo> items) {
    }

    @Override
    public void bindAllApplications(ArrayList<AppInfo> apps) {
    }

    public void addAppWidgetFromDrop(PendingAddWidgetInfo info, long container, long screenId, int[] cell, int[] span) {
    }

    public void addKKWidgetFromDrop(PendingAddKKWidgetInfo info, long container, long screenId, int[] cell, int[] span) {
    }

    public void showWidgetsView(boolean animated) {
    }

    public void preparePendingAddInfo(long screenId) {
    }

    public void processShortcutFromDrop(ComponentName componentName, long container, long screenId, int[] cell) {
    }

    void showDefaultHomeDialog() {
    }

    void showDockGesturesDialog() {
    }

    void showBackupDialog() {
    }

    void showPermissionsDialog() {
    }

    public static void onLauncherDialogClick(Launcher launcher, DialogInterface dialog) {
    }

    public static void onDialogOptionClick(Launcher launcher, DialogInterface dialog) {
    }

    public static void onDialogActionClick(Launcher launcher, DialogInterface dialog) {
    }

    public static void onDialogButtonClick(Launcher launcher, DialogInterface dialog) {
    }
}
