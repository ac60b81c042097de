/*
 * Shows the saved icon colour in a swatch view and gives the pick button a LauncherClickListener
 * with code 5. When a colour is chosen, onColorSelected stores it through SettingData and repaints
 * the same swatch, so the swatch shows the value just saved.
 */
package colorsetting;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.Fragment;

import com.welrovan.os14.launcher.LauncherClickListener;
import com.welrovan.os14.launcher.R;
import com.welrovan.os14.launcher.setting.data.SettingData;

/**
 * Chooses the colour of the icons: shows the saved one and a button that opens the colour picker.
 */
public class ColorSettingFragment extends Fragment {
    private View mColorView;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View root = inflater.inflate(R.layout.color_setting_layout, container, false);
        mColorView = root.findViewById(R.id.color_setting_color);
        mColorView.setBackgroundColor(SettingData.getIconColor(getActivity()));
        root.findViewById(R.id.color_setting_pick).setOnClickListener(new LauncherClickListener(this, 5));
        return root;
    }

    /**
     * Saves the picked icon colour and shows it.
     */
    public static void onColorSelected(ColorSettingFragment fragment, int color) {
        // Needs onCreateView to have run, since mColorView is set only there; the colour is saved
        // before it is shown.
        SettingData.setIconColor(fragment.getActivity(), color);
        fragment.mColorView.setBackgroundColor(color);
    }
}
