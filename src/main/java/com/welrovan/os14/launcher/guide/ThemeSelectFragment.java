package com.welrovan.os14.launcher.guide;

import android.graphics.drawable.Drawable;

import androidx.fragment.app.Fragment;

import com.welrovan.os14.launcher.IconCache;
import com.welrovan.os14.launcher.databinding.ThemeSelectLayoutBindingImpl;

import java.util.ArrayList;

/**
 * Lists the themes with a preview of the home screen's icons in each.
 */
public class ThemeSelectFragment extends Fragment {
    public IconCache internalIconCache;
    public IconCache wallpaperPreviewIconCache;
    public final ArrayList<Drawable> wallpaperPreviewDockDrawables = new ArrayList<Drawable>();
    public ThemeSelectLayoutBindingImpl binding;
}
