/*
 * Maps layout ids and view tags to this module's binding classes for the androidx data binding
 * runtime. getDataBinder first turns a layout id into a dense case number from 1 to 25 through
 * INTERNAL_LAYOUT_ID_LOOKUP. It then checks the root view's tag against the tag expected for that
 * layout before constructing the binding, and unknown ids yield null. getLayoutId takes the
 * reverse path from tag to layout id through LayoutIdHolder, and convertBrIdToString reads names
 * from BrIdHolder. The lookup table, the tag map and the switch cases must agree entry for entry.
 */
package com.welrovan.theme;

import android.util.SparseArray;
import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import databinding.DetailTitleBarLayoutBinding;
import databinding.ThemeMoreItemBinding;
import databinding.IconShapeItemBinding;
import databinding.ThemePreItemBinding;
import databinding.LayoutWallpaperNewDetailActivityBinding;
import databinding.ThemePreviewConfigLayoutBinding;
import databinding.LayoutWpDetailFragmentBinding;
import databinding.ThemePreviewItemBinding;
import databinding.LayoutWpPreviewItemBinding;
import databinding.ThemePreviewLayoutBinding;
import databinding.LiveWallpaperTabActivityBinding;
import databinding.ThemeTabActivityBinding;
import databinding.MineTabActivityBinding;
import databinding.WallpaperCategoryViewBinding;
import databinding.PlayWallpaperActivityBinding;
import databinding.WallpaperEachCategoryActivityBinding;
import databinding.SetWallpaperActivityBinding;
import databinding.WallpaperFeedItemViewBinding;
import databinding.SimpleStoreLayoutBinding;
import databinding.WallpaperLatestViewListBinding;
import databinding.ThemeDetailLayoutBinding;
import databinding.WallpaperPreviewBottomBarLayoutBinding;
import databinding.ThemeFeedViewBinding;
import databinding.ThemeLatestViewItemBinding;
import databinding.ThemeLibSearchLayoutBinding;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public class DataBinderMapperImpl extends DataBinderMapper {
    /**
     * Keys are the same layout ids that LayoutIdHolder stores as values, each paired with the case
     * number the switch in getDataBinder uses; the initial capacity of 25 equals the entry count.
     */
    private static final SparseIntArray INTERNAL_LAYOUT_ID_LOOKUP = new SparseIntArray(25);

    static {
        // Example: 2131558573 maps to 1, which selects the detail_title_bar_layout case; keys and
        // case numbers both ascend here, but SparseIntArray lookup does not depend on insertion
        // order.
        INTERNAL_LAYOUT_ID_LOOKUP.put(2131558573, 1);
        INTERNAL_LAYOUT_ID_LOOKUP.put(2131558668, 2);
        INTERNAL_LAYOUT_ID_LOOKUP.put(2131558691, 3);
        INTERNAL_LAYOUT_ID_LOOKUP.put(2131558692, 4);
        INTERNAL_LAYOUT_ID_LOOKUP.put(2131558693, 5);
        INTERNAL_LAYOUT_ID_LOOKUP.put(2131558721, 6);
        INTERNAL_LAYOUT_ID_LOOKUP.put(2131558751, 7);
        INTERNAL_LAYOUT_ID_LOOKUP.put(2131558836, 8);
        INTERNAL_LAYOUT_ID_LOOKUP.put(2131558944, 9);
        INTERNAL_LAYOUT_ID_LOOKUP.put(2131558959, 10);
        INTERNAL_LAYOUT_ID_LOOKUP.put(2131558999, 11);
        INTERNAL_LAYOUT_ID_LOOKUP.put(2131559004, 12);
        INTERNAL_LAYOUT_ID_LOOKUP.put(2131559007, 13);
        INTERNAL_LAYOUT_ID_LOOKUP.put(2131559008, 14);
        INTERNAL_LAYOUT_ID_LOOKUP.put(2131559012, 15);
        INTERNAL_LAYOUT_ID_LOOKUP.put(2131559013, 16);
        INTERNAL_LAYOUT_ID_LOOKUP.put(2131559014, 17);
        INTERNAL_LAYOUT_ID_LOOKUP.put(2131559015, 18);
        INTERNAL_LAYOUT_ID_LOOKUP.put(2131559016, 19);
        INTERNAL_LAYOUT_ID_LOOKUP.put(2131559021, 20);
        INTERNAL_LAYOUT_ID_LOOKUP.put(2131559045, 21);
        INTERNAL_LAYOUT_ID_LOOKUP.put(2131559051, 22);
        INTERNAL_LAYOUT_ID_LOOKUP.put(2131559053, 23);
        INTERNAL_LAYOUT_ID_LOOKUP.put(2131559058, 24);
        INTERNAL_LAYOUT_ID_LOOKUP.put(2131559070, 25);
    }

    /**
     * Resolves a single root view: id lookup first, then the null-tag check, then the tag
     * comparison and construction of the matching binding class.
     */
    @Override
    public final ViewDataBinding getDataBinder(DataBindingComponent mapperComponent, View view, int layoutId) {
        // SparseIntArray.get returns 0 for a missing key, so any id not in the table, such as one
        // belonging to a dependency module, ends at the null return below.
        int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
        // The table holds only positive values, so 0 from a missing key is the only result this
        // test rejects.
        if (localizedLayoutId <= 0) {
            return null;
        }
        // The tag check comes after the id check, so a tagless view throws only for ids this
        // mapper knows.
        Object tag = view.getTag();
        // A matched id with no tag throws rather than returning null, so callers cannot mistake it
        // for an unhandled layout.
        if (tag == null) {
            throw new RuntimeException("view must have a tag");
        }
        // Each case accepts exactly one tag string; a view tagged layout/theme_feed_view_0 passed
        // with the id for icon_shape_item throws IllegalArgumentException with that tag in the
        // message.
        switch (localizedLayoutId) {
            case 1:
                if ("layout/detail_title_bar_layout_0".equals(tag)) {
                    return new DetailTitleBarLayoutBinding(view, mapperComponent);
                }
                throw new IllegalArgumentException("The tag for detail_title_bar_layout is invalid. Received: " + tag);
            case 2:
                if ("layout/icon_shape_item_0".equals(tag)) {
                    return new IconShapeItemBinding(view, mapperComponent);
                }
                throw new IllegalArgumentException("The tag for icon_shape_item is invalid. Received: " + tag);
            case 3:
                if ("layout/layout_wallpaper_new_detail_activity_0".equals(tag)) {
                    return new LayoutWallpaperNewDetailActivityBinding(view, mapperComponent);
                }
                throw new IllegalArgumentException("The tag for layout_wallpaper_new_detail_activity is invalid. Received: " + tag);
            case 4:
                if ("layout/layout_wp_detail_fragment_0".equals(tag)) {
                    return new LayoutWpDetailFragmentBinding(view, mapperComponent);
                }
                throw new IllegalArgumentException("The tag for layout_wp_detail_fragment is invalid. Received: " + tag);
            case 5:
                // This binding takes its root as a one-element array, the same form the View[]
                // overload uses; id 2131558693 looks up 5 and, with tag
                // layout/layout_wp_preview_item_0, builds it from new View[]{view}.
                if ("layout/layout_wp_preview_item_0".equals(tag)) {
                    return new LayoutWpPreviewItemBinding(mapperComponent, new View[]{view});
                }
                throw new IllegalArgumentException("The tag for layout_wp_preview_item is invalid. Received: " + tag);
            case 6:
                if ("layout/live_wallpaper_tab_activity_0".equals(tag)) {
                    return new LiveWallpaperTabActivityBinding(view, mapperComponent);
                }
                throw new IllegalArgumentException("The tag for live_wallpaper_tab_activity is invalid. Received: " + tag);
            case 7:
                if ("layout/mine_tab_activity_0".equals(tag)) {
                    return new MineTabActivityBinding(view, mapperComponent);
                }
                throw new IllegalArgumentException("The tag for mine_tab_activity is invalid. Received: " + tag);
            case 8:
                if ("layout/play_wallpaper_activity_0".equals(tag)) {
                    return new PlayWallpaperActivityBinding(view, mapperComponent);
                }
                throw new IllegalArgumentException("The tag for play_wallpaper_activity is invalid. Received: " + tag);
            case 9:
                if ("layout/set_wallpaper_activity_0".equals(tag)) {
                    return new SetWallpaperActivityBinding(view, mapperComponent);
                }
                throw new IllegalArgumentException("The tag for set_wallpaper_activity is invalid. Received: " + tag);
            case 10:
                if ("layout/simple_store_layout_0".equals(tag)) {
                    return new SimpleStoreLayoutBinding(view, mapperComponent);
                }
                throw new IllegalArgumentException("The tag for simple_store_layout is invalid. Received: " + tag);
            case 11:
                if ("layout/theme_detail_layout_0".equals(tag)) {
                    return new ThemeDetailLayoutBinding(view, mapperComponent);
                }
                throw new IllegalArgumentException("The tag for theme_detail_layout is invalid. Received: " + tag);
            case 12:
                if ("layout/theme_feed_view_0".equals(tag)) {
                    return new ThemeFeedViewBinding(view, mapperComponent);
                }
                throw new IllegalArgumentException("The tag for theme_feed_view is invalid. Received: " + tag);
            case 13:
                if ("layout/theme_latest_view_item_0".equals(tag)) {
                    return new ThemeLatestViewItemBinding(view, mapperComponent);
                }
                throw new IllegalArgumentException("The tag for theme_latest_view_item is invalid. Received: " + tag);
            case 14:
                if ("layout/theme_lib_search_layout_0".equals(tag)) {
                    return new ThemeLibSearchLayoutBinding(view, mapperComponent);
                }
                throw new IllegalArgumentException("The tag for theme_lib_search_layout is invalid. Received: " + tag);
            case 15:
                if ("layout/theme_more_item_0".equals(tag)) {
                    return new ThemeMoreItemBinding(view, mapperComponent);
                }
                throw new IllegalArgumentException("The tag for theme_more_item is invalid. Received: " + tag);
            case 16:
                if ("layout/theme_pre_item_0".equals(tag)) {
                    return new ThemePreItemBinding(view, mapperComponent);
                }
                throw new IllegalArgumentException("The tag for theme_pre_item is invalid. Received: " + tag);
            case 17:
                if ("layout/theme_preview_config_layout_0".equals(tag)) {
                    return new ThemePreviewConfigLayoutBinding(view, mapperComponent);
                }
                throw new IllegalArgumentException("The tag for theme_preview_config_layout is invalid. Received: " + tag);
            case 18:
                if ("layout/theme_preview_item_0".equals(tag)) {
                    return new ThemePreviewItemBinding(view, mapperComponent);
                }
                throw new IllegalArgumentException("The tag for theme_preview_item is invalid. Received: " + tag);
            case 19:
                if ("layout/theme_preview_layout_0".equals(tag)) {
                    return new ThemePreviewLayoutBinding(view, mapperComponent);
                }
                throw new IllegalArgumentException("The tag for theme_preview_layout is invalid. Received: " + tag);
            case 20:
                if ("layout/theme_tab_activity_0".equals(tag)) {
                    return new ThemeTabActivityBinding(view, mapperComponent);
                }
                throw new IllegalArgumentException("The tag for theme_tab_activity is invalid. Received: " + tag);
            case 21:
                if ("layout/wallpaper_category_view_0".equals(tag)) {
                    return new WallpaperCategoryViewBinding(view, mapperComponent);
                }
                throw new IllegalArgumentException("The tag for wallpaper_category_view is invalid. Received: " + tag);
            case 22:
                if ("layout/wallpaper_each_category_activity_0".equals(tag)) {
                    return new WallpaperEachCategoryActivityBinding(view, mapperComponent);
                }
                throw new IllegalArgumentException("The tag for wallpaper_each_category_activity is invalid. Received: " + tag);
            case 23:
                if ("layout/wallpaper_feed_item_view_0".equals(tag)) {
                    return new WallpaperFeedItemViewBinding(view, mapperComponent);
                }
                throw new IllegalArgumentException("The tag for wallpaper_feed_item_view is invalid. Received: " + tag);
            case 24:
                if ("layout/wallpaper_latest_view_list_0".equals(tag)) {
                    return new WallpaperLatestViewListBinding(view, mapperComponent);
                }
                throw new IllegalArgumentException("The tag for wallpaper_latest_view_list is invalid. Received: " + tag);
            case 25:
                if ("layout/wallpaper_preview_bottom_bar_layout_0".equals(tag)) {
                    return new WallpaperPreviewBottomBarLayoutBinding(view, mapperComponent);
                }
                throw new IllegalArgumentException("The tag for wallpaper_preview_bottom_bar_layout is invalid. Received: " + tag);
            // Not reached with the current table, whose values all lie in 1 to 25 and each have a
            // case.
            default:
                return null;
        }
    }

    /**
     * Handles layouts given as several root views; only case 5 is resolved here.
     */
    @Override
    public final ViewDataBinding getDataBinder(DataBindingComponent mapperComponent, View[] views, int layoutId) {
        // A null or empty array returns null before any lookup, which also keeps views[0] below in
        // range.
        if (views == null || views.length == 0) {
            return null;
        }
        int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
        if (localizedLayoutId <= 0) {
            return null;
        }
        // Only the first view's tag is checked; the remaining views go to the binding as given.
        Object tag = views[0].getTag();
        if (tag == null) {
            throw new RuntimeException("view must have a tag");
        }
        // Every other known id, for example the one that looks up 12 for theme_feed_view, falls
        // through to null here even though the single-view overload builds it.
        if (localizedLayoutId == 5) {
            if ("layout/layout_wp_preview_item_0".equals(tag)) {
                // Passes the caller's array itself to the binding.
                return new LayoutWpPreviewItemBinding(mapperComponent, views);
            }
            throw new IllegalArgumentException("The tag for layout_wp_preview_item is invalid. Received: " + tag);
        }
        return null;
    }

    /**
     * Builds a new list on each call with the four mappers in a fixed order; the capacity of 4
     * equals the number added.
     */
    @Override
    public final List<DataBinderMapper> collectDependencies() {
        ArrayList<DataBinderMapper> result = new ArrayList(4);
        // Each call constructs fresh instances of every dependency mapper.
        result.add(new androidx.databinding.library.baseAdapters.DataBinderMapperImpl());
        result.add(new com.da.config.DataBinderMapperImpl());
        result.add(new com.extra.iconshape.DataBinderMapperImpl());
        result.add(new com.liveeffectlib.DataBinderMapperImpl());
        return result;
    }

    @Override
    public final String convertBrIdToString(int localId) {
        // SparseArray.get gives null for ids not in BrIdHolder, such as 4 or -1, while 2 gives
        // live_wallpaper.
        return BrIdHolder.brIdNames.get(localId);
    }

    /**
     * Reverse of the table used by getDataBinder: layout/theme_feed_view_0 gives 2131559004, which
     * INTERNAL_LAYOUT_ID_LOOKUP maps to case 12.
     */
    @Override
    public final int getLayoutId(String tag) {
        // 0 stands for no layout, both for a null tag and for a tag missing from the map, because
        // the Integer is unboxed only when it is present.
        if (tag == null) {
            return 0;
        }
        Integer tmpVal = LayoutIdHolder.tagToLayoutId.get(tag);
        return tmpVal == null ? 0 : tmpVal;
    }

    /**
     * The JVM initializes this nested class on the first access to its field, so the tag map is
     * built only when getLayoutId first needs it.
     */
    private static final class LayoutIdHolder {
        /**
         * Holds the same 25 layouts as INTERNAL_LAYOUT_ID_LOOKUP; a new layout needs an entry
         * here, an entry in that table and a case in getDataBinder.
         */
        static final HashMap<String, Integer> tagToLayoutId = new HashMap(25);

        static {
            // Each tag here is the string tested in the case that INTERNAL_LAYOUT_ID_LOOKUP gives
            // for the same id.
            tagToLayoutId.put("layout/detail_title_bar_layout_0", Integer.valueOf(2131558573));
            tagToLayoutId.put("layout/icon_shape_item_0", Integer.valueOf(2131558668));
            tagToLayoutId.put("layout/layout_wallpaper_new_detail_activity_0", Integer.valueOf(2131558691));
            tagToLayoutId.put("layout/layout_wp_detail_fragment_0", Integer.valueOf(2131558692));
            tagToLayoutId.put("layout/layout_wp_preview_item_0", Integer.valueOf(2131558693));
            tagToLayoutId.put("layout/live_wallpaper_tab_activity_0", Integer.valueOf(2131558721));
            tagToLayoutId.put("layout/mine_tab_activity_0", Integer.valueOf(2131558751));
            tagToLayoutId.put("layout/play_wallpaper_activity_0", Integer.valueOf(2131558836));
            tagToLayoutId.put("layout/set_wallpaper_activity_0", Integer.valueOf(2131558944));
            tagToLayoutId.put("layout/simple_store_layout_0", Integer.valueOf(2131558959));
            tagToLayoutId.put("layout/theme_detail_layout_0", Integer.valueOf(2131558999));
            tagToLayoutId.put("layout/theme_feed_view_0", Integer.valueOf(2131559004));
            tagToLayoutId.put("layout/theme_latest_view_item_0", Integer.valueOf(2131559007));
            tagToLayoutId.put("layout/theme_lib_search_layout_0", Integer.valueOf(2131559008));
            tagToLayoutId.put("layout/theme_more_item_0", Integer.valueOf(2131559012));
            tagToLayoutId.put("layout/theme_pre_item_0", Integer.valueOf(2131559013));
            tagToLayoutId.put("layout/theme_preview_config_layout_0", Integer.valueOf(2131559014));
            tagToLayoutId.put("layout/theme_preview_item_0", Integer.valueOf(2131559015));
            tagToLayoutId.put("layout/theme_preview_layout_0", Integer.valueOf(2131559016));
            tagToLayoutId.put("layout/theme_tab_activity_0", Integer.valueOf(2131559021));
            tagToLayoutId.put("layout/wallpaper_category_view_0", Integer.valueOf(2131559045));
            tagToLayoutId.put("layout/wallpaper_each_category_activity_0", Integer.valueOf(2131559051));
            tagToLayoutId.put("layout/wallpaper_feed_item_view_0", Integer.valueOf(2131559053));
            tagToLayoutId.put("layout/wallpaper_latest_view_list_0", Integer.valueOf(2131559058));
            tagToLayoutId.put("layout/wallpaper_preview_bottom_bar_layout_0", Integer.valueOf(2131559070));
        }
    }

    /**
     * Initialized on first use by convertBrIdToString, in the same way as LayoutIdHolder.
     */
    private static final class BrIdHolder {
        static final SparseArray<String> brIdNames = new SparseArray(4);

        static {
            // Ids run densely from 0 to 3; 0 maps to _all and each other id to a single name.
            brIdNames.put(0, "_all");
            brIdNames.put(1, "icon_shape");
            brIdNames.put(2, "live_wallpaper");
            brIdNames.put(3, "pic_motion");
        }
    }
}
