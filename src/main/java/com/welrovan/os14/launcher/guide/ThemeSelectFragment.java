/*
 * Inflates the theme list through data binding and starts a worker thread running
 * GuideThemeRunnable in mode 0. A tap saves the tapped theme and rebuilds the icon cache on
 * another thread. The list position indexes IconCache.THEME_PACKAGES, so the list's order has to
 * match that array. Its public fields hold caches, preview drawables and the binding, open to
 * other classes.
 */
package com.welrovan.os14.launcher.guide;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.databinding.DataBindingUtil;
import androidx.fragment.app.Fragment;

import com.welrovan.os14.launcher.IconCache;
import com.welrovan.os14.launcher.R;
import com.welrovan.os14.launcher.databinding.ThemeSelectLayoutBindingImpl;
import com.welrovan.os14.launcher.setting.data.SettingData;

import java.util.ArrayList;

import pending.PendingAction;

/**
 * Lists the themes with a preview of the home screen's icons in each; picking one applies it.
 */
public class ThemeSelectFragment extends Fragment {
    public IconCache internalIconCache;
    public IconCache wallpaperPreviewIconCache;
    public final ArrayList<Drawable> wallpaperPreviewDockDrawables = new ArrayList<Drawable>();
    public ThemeSelectLayoutBindingImpl binding;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        binding = DataBindingUtil.inflate(inflater, R.layout.theme_select_layout, container, false);
        // Example: position 2 picks IconCache.THEME_PACKAGES[2]. A list longer than that array
        // throws ArrayIndexOutOfBoundsException on its extra rows.
        binding.selectRv.setOnItemClickListener((parent, view, position, id) -> choose(IconCache.THEME_PACKAGES[position]));
        // Runs on every view creation, so each recreation launches one more thread.
        new Thread(new GuideThemeRunnable(this, 0)).start();
        return binding.getRoot();
    }

    /**
     * Saves the theme and reloads the icon cache with it, off the UI thread.
     */
    private void choose(String themePackage) {
        // The application context is taken here, on the UI thread, so the action that runs later
        // never calls getActivity and holds no activity.
        Context context = getActivity().getApplicationContext();
        PendingAction action = () -> {
            // The save commits synchronously before the cache is built, so the setting already
            // holds the new package when the IconCache is made.
            SettingData.setThemePackage(context, themePackage);
            internalIconCache = new IconCache(context);
        };
        new Thread(new GuideThemeRunnable(action, 1)).start();
    }
}
