/*
 * Lays the home screen pages side by side, one full-size CellLayout per child, and scrolls between
 * them with a FlingScroller driven by horizontal flings. getPage creates pages on demand, and a
 * page's screen id is its index, while a hotseat reports its own id. It also provides the item
 * operations that other launcher classes call: the long-press Remove popup, dock shrinking and
 * saving, time-tick cleanup, free-space checks and KK widget views. RemoveItemDismissListener
 * reads and writes public fields such as mReduceInfo and mHotseatCellLayout directly.
 */
package com.welrovan.os14.launcher;

import android.content.Context;
import android.util.AttributeSet;
import android.view.GestureDetector;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;
import android.widget.Toast;

import app.widget.FlingScroller;
import app.widget.QuinticInterpolator;

import com.welrovan.toolboxlib.views.ToolboxWeatherView;

import com.welrovan.os14.launcher.widget.HotseatCellLayout;

import java.util.ArrayList;
import java.util.Comparator;

import timetick.TimeTickManager;

/**
 * The home screen's pages, each a CellLayout whose screen id is its index; a horizontal fling
 * moves one page.
 */
public class Workspace extends ViewGroup {
    public Launcher mLauncher;
    public int[] mTargetCell = new int[2];
    public PendingAddKKWidgetInfo mPendingAddKKWidgetInfo;
    /**
     * Index of the page shown or being scrolled to; snapToPage keeps it between 0 and the last
     * page.
     */
    public int mCurrentPage;
    public DragController mDragController = new DragController();
    public boolean mReduceInfo = true;
    public boolean mIsLandscape;
    public HotseatCellLayout mHotseatCellLayout;

    private final FlingScroller mScroller;
    private final GestureDetector mGestures;

    public Workspace(Context context, AttributeSet attrs) {
        super(context, attrs);
        mScroller = new FlingScroller(context);
        mScroller.setInterpolator(new QuinticInterpolator());
        mGestures = new GestureDetector(context, new GestureDetector.SimpleOnGestureListener() {
            @Override
            public boolean onDown(MotionEvent e) {
                // Returning true on down lets GestureDetector go on to report the fling.
                return true;
            }

            @Override
            public boolean onFling(MotionEvent e1, MotionEvent e2, float velocityX, float velocityY) {
                // Mostly vertical flings, such as 300 across and 900 down, are left unhandled.
                if (Math.abs(velocityX) <= Math.abs(velocityY)) {
                    return false;
                }
                // A leftward fling (negative velocityX) moves to the next page and a rightward one
                // to the previous page.
                snapToPage(mCurrentPage + (velocityX < 0 ? 1 : -1));
                return true;
            }
        });
    }

    @Override
    public boolean dispatchTouchEvent(MotionEvent ev) {
        // The non-short-circuit | makes both the gesture detector and the children see every
        // event; the event counts as handled if either one handled it.
        return mGestures.onTouchEvent(ev) | super.dispatchTouchEvent(ev);
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
        // Each page is measured to exactly the workspace's own size, so every page fills one
        // screen.
        measureChildren(MeasureSpec.makeMeasureSpec(getMeasuredWidth(), MeasureSpec.EXACTLY),
                MeasureSpec.makeMeasureSpec(getMeasuredHeight(), MeasureSpec.EXACTLY));
    }

    @Override
    protected void onLayout(boolean changed, int l, int t, int r, int b) {
        for (int i = 0; i < getChildCount(); i++) {
            // Page i starts at i times the width: for example, at 1080 wide, page 2 spans 2160 to
            // 3240.
            getChildAt(i).layout(i * (r - l), 0, (i + 1) * (r - l), b - t);
        }
        if (mScroller.isFinished()) {
            // The jump happens only when no scroll is running, so a size change keeps the page
            // aligned without cutting a snap short.
            scrollTo(mCurrentPage * (r - l), 0);
        }
    }

    /**
     * Scrolls to the page, kept within the pages there are.
     */
    void snapToPage(int page) {
        // Example: with 3 pages, 5 becomes 2 and -1 becomes 0; with no pages the result is 0.
        mCurrentPage = Math.max(0, Math.min(page, getChildCount() - 1));
        // The distance is the target page's left edge minus the current scroll: width 1080,
        // scrollX 1000 and page 2 give 1160.
        mScroller.startScroll(getScrollX(), mCurrentPage * getWidth() - getScrollX(), 400);
        postInvalidateOnAnimation();
    }

    @Override
    public void computeScroll() {
        // While the scroller runs, each frame moves the view and asks for another frame.
        if (mScroller.computeScrollOffset()) {
            scrollTo(mScroller.getCurrX(), 0);
            postInvalidateOnAnimation();
        }
    }

    /**
     * The page at the index, adding empty pages up to it; a long-press on its empty spots shows
     * the launcher's options.
     */
    public CellLayout getPage(int index) {
        // Asking for index 3 when there is one page adds three empty pages, each with the options
        // long-press.
        while (getChildCount() <= index) {
            CellLayout page = new CellLayout(getContext());
            page.setOnLongClickListener(v -> {
                mLauncher.showOptionsDialog();
                return true;
            });
            addView(page);
        }
        return (CellLayout) getChildAt(index);
    }

    public long getScreenIdForPageIndex(int index) {
        return index;
    }

    public long getIdForScreen(CellLayout layout) {
        if (layout instanceof HotseatCellLayout) {
            return ((HotseatCellLayout) layout).mHotseatScreenId;
        }
        // indexOfChild gives -1 for a layout that is not a page here, so such a layout gets screen
        // id -1.
        return getScreenIdForPageIndex(indexOfChild(layout));
    }

    public CellLayout getParentCellLayoutForView(View view) {
        // Null when the view has no parent or its parent is not a CellLayout.
        return view.getParent() instanceof CellLayout ? (CellLayout) view.getParent() : null;
    }

    /**
     * Finds room for the span on the current page into mTargetCell, else shows a toast.
     */
    public boolean checkFreeSpace(int spanX, int spanY, int minSpanX, int minSpanY) {
        // getPage creates the current page first if it does not exist yet.
        if (getPage(mCurrentPage).findCellForSpan(mTargetCell, spanX, spanY)) {
            return true;
        }
        Toast.makeText(getContext(), R.string.home_no_room, Toast.LENGTH_SHORT).show();
        return false;
    }

    /**
     * Places the KK widget on the current page and saves it, when there is room.
     */
    public void checkFreeSpaceAndCreateKKWidgetView(LauncherAppWidgetInfo widgetInfo, PendingAddKKWidgetInfo info, int[] cell) {
        if (checkFreeSpace(info.spanX, info.spanY, info.minSpanX, info.minSpanY)) {
            // Added to the desktop container under the current page's screen id, at the given
            // cell, with its full span.
            mLauncher.addKKWidgetFromDrop(info, ItemInfo.CONTAINER_DESKTOP, getScreenIdForPageIndex(mCurrentPage),
                    cell, new int[]{info.spanX, info.spanY});
        }
    }

    /**
     * The view of a KK widget: the toolbox weather (8089), a clock (8090), else its name.
     */
    View createKKWidgetView(int appWidgetId) {
        // The weather view is returned without the text styling below.
        if (appWidgetId == 8089) {
            return new ToolboxWeatherView(getContext(), null);
        }
        TextView view = appWidgetId == 8090 ? new DigitalClock(getContext(), null) : new TextView(getContext());
        for (int i = 0; i < Launcher.KK_WIDGETS.length; i++) {
            // The matching row's index picks the label from home_widgets; if no row matches, the
            // text stays empty.
            if (Launcher.KK_WIDGETS[i][0] == appWidgetId) {
                view.setText(getResources().getStringArray(R.array.home_widgets)[i]);
            }
        }
        view.setTextColor(0xFFFFFFFF);
        // setTextSize takes scaled pixels, so the label follows the font scale; the colour is
        // opaque white.
        view.setTextSize(24);
        return view;
    }

    /**
     * Unregisters the view's and its descendants' time tick listeners.
     */
    public void removeTimeTickObserver(View view, long screenId) {
        if (view instanceof TimeTickManager.TimeTickListener) {
            TimeTickManager.unregister((TimeTickManager.TimeTickListener) view);
        }
        if (view instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) view;
            for (int i = 0; i < group.getChildCount(); i++) {
                // The recursion is depth-first, so listeners nested at any depth inside a group
                // are also unregistered.
                removeTimeTickObserver(group.getChildAt(i), screenId);
            }
        }
    }

    /**
     * Shrinks the dock by one cell and closes the gap its items leave.
     */
    public void removeCellToHotseat() {
        HotseatCellLayout dock = mHotseatCellLayout;
        if (mIsLandscape) {
            dock.mCountY--;
        } else {
            dock.mCountX--;
        }
        ArrayList<ItemInfo> items = new ArrayList<ItemInfo>();
        for (int i = 0; i < dock.getChildCount(); i++) {
            items.add((ItemInfo) dock.getChildAt(i).getTag());
        }
        // Sorting before renumbering keeps the items' order: cells 0, 2 and 3 become 0, 1 and 2.
        // Every dock child's tag must be an ItemInfo.
        items.sort(Comparator.comparingInt(item -> mIsLandscape ? item.cellY : item.cellX));
        for (int i = 0; i < items.size(); i++) {
            if (mIsLandscape) {
                items.get(i).cellY = i;
            } else {
                items.get(i).cellX = i;
            }
        }
        // Only memory changes here; updateDockLocationsInDatabase writes the new cells.
        dock.requestLayout();
    }

    public void updateDockLocationsInDatabase(HotseatCellLayout layout) {
        for (int i = 0; i < layout.getChildCount(); i++) {
            LauncherModel.updateItemInDatabase(getContext(), (ItemInfo) layout.getChildAt(i).getTag());
        }
    }

    /**
     * Shows the item's popup (RemoveItemPopup) for a long-pressed item view whose tag is its ItemInfo.
     */
    public boolean showItemMenu(View anchorView, DropTarget.DragObject dragObject) {
        // The view's tag must be an ItemInfo; returning true consumes the long-press.
        new RemoveItemPopup(this, (ItemInfo) anchorView.getTag(), anchorView, dragObject).showAsDropDown(anchorView);
        return true;
    }

    public void onDropExternal(PendingAddItemInfo pendingInfo, ItemInfo item, long container, long screenId) {
        // run() is called directly, so the drop is handled on the calling thread before this
        // method returns.
        new ExternalDropRunnable(this, pendingInfo, item, container, screenId).run();
    }
}
