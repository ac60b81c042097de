/*
 * A Runnable that, when run, gives the fragment's selectRv list an adapter with one row per store
 * theme name. Each row shows the name and a strip of icons. Row 0 takes the icons of apps. Row 1
 * takes the icons of apps2 followed by the fragment's wallpaperPreviewDockDrawables. Any later row
 * reuses apps2's icons without the extra drawables. Because it sets an adapter on a view, it has
 * to run on the UI thread.
 */
package guidepreview;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.welrovan.os14.launcher.R;
import com.welrovan.os14.launcher.ShortcutInfo;
import com.welrovan.os14.launcher.guide.ThemeSelectFragment;

import java.util.ArrayList;

/**
 * Fills the theme list with the two previews once their apps are loaded: the first theme's dock
 * apps, and the second's dock apps followed by its wallpaper-tinted dock drawables.
 */
public final class AppsUpdateRunnable implements Runnable {
    final ThemeSelectFragment fragment;
    final ArrayList<ShortcutInfo> apps;
    final int action;
    final ArrayList<ShortcutInfo> apps2;

    public AppsUpdateRunnable(ThemeSelectFragment fragment, ArrayList<ShortcutInfo> apps, int action, ArrayList<ShortcutInfo> apps2) {
        this.fragment = fragment;
        this.apps = apps;
        this.action = action;
        this.apps2 = apps2;
    }

    @Override
    public void run() {
        // The names are read once, when run executes; the adapter's count and labels stay tied to
        // this array afterwards.
        String[] names = fragment.binding.selectRv.getResources().getStringArray(R.array.store_theme_names);
        fragment.binding.selectRv.setAdapter(new BaseAdapter() {
            @Override
            public int getCount() {
                return names.length;
            }

            @Override
            public Object getItem(int position) {
                return names[position];
            }

            @Override
            public long getItemId(int position) {
                return position;
            }

            @Override
            public View getView(int position, View convertView, ViewGroup parent) {
                Context context = parent.getContext();
                // convertView is not reused, so every call inflates a fresh row; passing parent
                // with attachToRoot false gives the row the list's layout params without adding
                // it.
                View item = LayoutInflater.from(context).inflate(R.layout.theme_select_item_layout, parent, false);
                ((TextView) item.findViewById(R.id.select_item_name)).setText(names[position]);
                // Icons are gathered in order, so row 1 shows apps2's icons first and then the
                // dock drawables; for example, 4 apps in apps2 and 2 drawables give 6 image views.
                ArrayList<Drawable> icons = new ArrayList<Drawable>();
                // The lists are captured by reference and read each time a row is built, not
                // copied when run executes.
                for (ShortcutInfo app : position == 0 ? apps : apps2) {
                    icons.add(app.icon);
                }
                if (position == 1) {
                    icons.addAll(fragment.wallpaperPreviewDockDrawables);
                }
                LinearLayout row = item.findViewById(R.id.select_item_icons);
                for (Drawable icon : icons) {
                    ImageView view = new ImageView(context);
                    view.setImageDrawable(icon);
                    row.addView(view);
                }
                return item;
            }
        });
    }
}
