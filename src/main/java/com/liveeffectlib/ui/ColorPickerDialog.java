package com.liveeffectlib.ui;

import android.app.DialogFragment;

/**
 * A grid of colour swatches.
 */
public class ColorPickerDialog extends DialogFragment {
    public interface OnColorSelectedListener {
        void onColorSelected(int color);
    }

    public static final int[] COLORS = {
            0xFFFFFFFF, 0xFF000000, 0xFFF44336, 0xFFFF9800, 0xFFFFEB3B, 0xFF4CAF50, 0xFF2196F3, 0xFF9C27B0,
    };

    public void setColors(int selectedColor, int[] colors) {
    }

    public void setOnColorSelectedListener(OnColorSelectedListener listener) {
    }
}
