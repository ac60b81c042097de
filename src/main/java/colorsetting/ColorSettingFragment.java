package colorsetting;

import androidx.fragment.app.Fragment;

/**
 * Chooses the colour of the icons.
 */
public class ColorSettingFragment extends Fragment {
    public static void onColorSelected(ColorSettingFragment fragment, int color) {
    }
}
