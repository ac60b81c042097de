/*
 * Sizes the dock's CellLayout from the saved per-screen dock count, in a single row.
 */
package com.welrovan.os14.launcher.widget;

import android.content.Context;
import android.util.AttributeSet;

import com.welrovan.os14.launcher.CellLayout;
import com.welrovan.os14.launcher.setting.data.SettingData;

/**
 * The dock's grid: one row of the saved number of cells.
 */
public class HotseatCellLayout extends CellLayout {
    public long mHotseatScreenId;

    public HotseatCellLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        // mHotseatScreenId still holds its default 0 here, because it can only be assigned after
        // construction. So this reads the count saved under pref_dock_icon_num_0.
        mCountX = getDockCount(context, mHotseatScreenId);
        mCountY = 1;
    }

    /**
     * The saved number of dock cells, 4 at first.
     */
    public static int getDockCount(Context context, long screenId) {
        return SettingData.getDockIconNum(context, screenId, 4);
    }
}
