/*
 * Sizes each child to its span of equal cells and places it at its cell, reading both from the
 * child's ItemInfo tag. The cell size is the view's size divided by mCountX and mCountY, which
 * start at 4 by 5. findCellForSpan gathers the children's tags and hands them to findCell, which
 * scans the grid for the first spot where a span fits without overlap.
 */
package com.welrovan.os14.launcher;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;

import java.util.ArrayList;
import java.util.List;

/**
 * One page of the home screen: a grid of cells. Each child carries its ItemInfo as tag, whose
 * cell and span place it.
 */
public class CellLayout extends ViewGroup {
    public static final int COLUMNS = 4;
    public static final int ROWS = 5;
    public int mCountX = COLUMNS;
    public int mCountY = ROWS;

    public CellLayout(Context context) {
        this(context, null);
    }

    public CellLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        int width = MeasureSpec.getSize(widthMeasureSpec);
        int height = MeasureSpec.getSize(heightMeasureSpec);
        setMeasuredDimension(width, height);
        for (int i = 0; i < getChildCount(); i++) {
            // Every child must carry an ItemInfo tag, or this cast fails.
            ItemInfo info = (ItemInfo) getChildAt(i).getTag();
            // The division comes first, so with a width of 1082 each cell is 270 px, a span of 2
            // gets 540 px, and the 2 spare pixels stay empty at the right.
            getChildAt(i).measure(MeasureSpec.makeMeasureSpec(width / mCountX * info.spanX, MeasureSpec.EXACTLY),
                    MeasureSpec.makeMeasureSpec(height / mCountY * info.spanY, MeasureSpec.EXACTLY));
        }
    }

    @Override
    protected void onLayout(boolean changed, int l, int t, int r, int b) {
        int cellWidth = (r - l) / mCountX;
        int cellHeight = (b - t) / mCountY;
        for (int i = 0; i < getChildCount(); i++) {
            View child = getChildAt(i);
            ItemInfo info = (ItemInfo) child.getTag();
            // Positions are relative to this view, and the child keeps the size that onMeasure
            // gave it.
            child.layout(info.cellX * cellWidth, info.cellY * cellHeight,
                    info.cellX * cellWidth + child.getMeasuredWidth(), info.cellY * cellHeight + child.getMeasuredHeight());
        }
    }

    /**
     * Finds the first free spot of the span into cell.
     */
    public boolean findCellForSpan(int[] cell, int spanX, int spanY) {
        List<ItemInfo> items = new ArrayList<ItemInfo>();
        for (int i = 0; i < getChildCount(); i++) {
            items.add((ItemInfo) getChildAt(i).getTag());
        }
        return findCell(items, mCountX, mCountY, spanX, spanY, cell);
    }

    /**
     * Finds the first spot of a countX by countY grid where the span overlaps none of the items.
     */
    static boolean findCell(List<ItemInfo> items, int countX, int countY, int spanX, int spanY, int[] cell) {
        // Rows are scanned top to bottom and cells left to right, so the topmost, then leftmost,
        // free spot wins; a span bigger than the grid finds none.
        for (int y = 0; y + spanY <= countY; y++) {
            for (int x = 0; x + spanX <= countX; x++) {
                boolean free = true;
                for (ItemInfo i : items) {
                    // Two spans are apart when one lies wholly left of, right of, above or below
                    // the other. Example: on a 4 by 5 grid with an item at (1,0) spanning 2 by 1,
                    // a 2 by 1 span overlaps at every x in row 0 and lands at (0,1).
                    free &= x >= i.cellX + i.spanX || i.cellX >= x + spanX || y >= i.cellY + i.spanY || i.cellY >= y + spanY;
                }
                if (free) {
                    // cell is written only on success and needs room for two values.
                    cell[0] = x;
                    cell[1] = y;
                    return true;
                }
            }
        }
        return false;
    }
}
