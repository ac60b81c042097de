/*
 * Builds a dialog of colour swatches in a GridLayout, one ImageView for each entry of mColors, and
 * marks the entry equal to the selected colour with a check image. Tapping a swatch reports its
 * colour to the listener, then dismisses the dialog. The listener and the arguments bundle must be
 * set before the dialog is created.
 */
package com.liveeffectlib.ui;

import android.app.AlertDialog;
import android.app.Dialog;
import android.app.DialogFragment;
import android.os.Bundle;
import android.widget.GridLayout;
import android.widget.ImageView;

/**
 * A grid of colour swatches. Its arguments give the title ("title_id"), the number of columns
 * ("columns") and the swatch size in dp ("size", 0 for the default 48).
 */
public class ColorPickerDialog extends DialogFragment {
    public interface OnColorSelectedListener {
        void onColorSelected(int color);
    }

    public static final int[] COLORS = {
            0xFFFFFFFF, 0xFF000000, 0xFFF44336, 0xFFFF9800, 0xFFFFEB3B, 0xFF4CAF50, 0xFF2196F3, 0xFF9C27B0,
    };

    private int mSelectedColor;
    /**
     * Until setColors runs, the palette is COLORS and the selected colour is 0, which matches none
     * of them, so no swatch is marked.
     */
    private int[] mColors = COLORS;
    private OnColorSelectedListener mListener;

    public void setColors(int selectedColor, int[] colors) {
        mSelectedColor = selectedColor;
        mColors = colors;
    }

    public void setOnColorSelectedListener(OnColorSelectedListener listener) {
        mListener = listener;
    }

    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        Bundle args = getArguments();
        GridLayout grid = new GridLayout(getActivity());
        grid.setColumnCount(args.getInt("columns"));
        int size = args.getInt("size") == 0 ? 48 : args.getInt("size");
        // The size is in dp and is converted to pixels: the default 48 at density 2.0 gives 96 px,
        // and the margin is an eighth of that, 12 px on each side.
        size = (int) (size * getResources().getDisplayMetrics().density);
        for (int color : mColors) {
            ImageView swatch = new ImageView(getActivity());
            swatch.setBackgroundColor(color);
            // A swatch is marked only on an exact ARGB match, so a selected colour missing from
            // the palette leaves every swatch plain.
            if (color == mSelectedColor) {
                swatch.setImageResource(android.R.drawable.checkbox_on_background);
            }
            // Each lambda captures its own loop colour, so every swatch reports the colour it
            // shows.
            swatch.setOnClickListener(v -> {
                mListener.onColorSelected(color);
                dismiss();
            });
            GridLayout.LayoutParams params = new GridLayout.LayoutParams();
            params.width = size;
            params.height = size;
            params.setMargins(size / 8, size / 8, size / 8, size / 8);
            grid.addView(swatch, params);
        }
        return new AlertDialog.Builder(getActivity(), getTheme()).setTitle(args.getInt("title_id")).setView(grid).create();
    }
}
