package com.welrovan.os14.launcher;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;

import com.welrovan.os14.launcher.widget.HotseatCellLayout;

/**
 * The home screen's pages, each a CellLayout.
 */
public class Workspace extends ViewGroup {
    public Launcher mLauncher;
    public int[] mTargetCell = new int[2];
    public PendingAddKKWidgetInfo mPendingAddKKWidgetInfo;
    public int mCurrentPage;
    public DragController mDragController = new DragController();
    public boolean mReduceInfo = true;
    public boolean mIsLandscape;
    public HotseatCellLayout mHotseatCellLayout;

    public Workspace(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    protected void onLayout(boolean changed, int l, int t, int r, int b) {
    }

    public long getScreenIdForPageIndex(int index) {
        return index;
    }

    public long getIdForScreen(CellLayout layout) {
        return -1;
    }

    public CellLayout getParentCellLayoutForView(View view) {
        return null;
    }

    public boolean checkFreeSpace(int spanX, int spanY, int minSpanX, int minSpanY) {
        return false;
    }

    public void checkFreeSpaceAndCreateKKWidgetView(LauncherAppWidgetInfo widgetInfo, PendingAddKKWidgetInfo info, int[] cell) {
    }

    public void removeTimeTickObserver(View view, long screenId) {
    }

    public void removeCellToHotseat() {
    }

    public void updateDockLocationsInDatabase(HotseatCellLayout layout) {
    }

    /**
     * Shows the item's popup (Workspace$25) for a long-pressed item view whose tag is its ItemInfo.
     */
    public boolean showItemMenu(View anchorView, DropTarget.DragObject dragObject) {
        return false;
    }

    public void onDropExternal(PendingAddItemInfo pendingInfo, ItemInfo item, long container, long screenId) {
        new Workspace$19(this, pendingInfo, item, container, screenId).run();
    }
}
