/*
 * Maps this module's 18 layout resources to their binding classes, and back from root-view tags to
 * layout ids. Both getDataBinder overloads turn a resource id into a local id from 1 to 18 through
 * INTERNAL_LAYOUT_ID_LOOKUP. They then check that the root view's tag equals the expected
 * "layout/<name>_0" string before building the matching binding, and throw if the tag is missing
 * or different. getLayoutId goes the opposite way through InnerLayoutIdLookup, and
 * convertBrIdToString turns a bindable-property index into its name through InnerBrLookup.
 * collectDependencies hands back the mappers of other packages, which cover layouts this class
 * does not list.
 */
package com.welrovan.os14.launcher;

import android.util.SparseArray;
import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.welrovan.os14.launcher.databinding.ActivityPrimeSubSectionAllBindingImpl;
import com.welrovan.os14.launcher.databinding.ActivityPrimeSubSectionBindingImpl;
import com.welrovan.os14.launcher.databinding.ActivityPrimeSubSectionRemoveadBindingImpl;
import com.welrovan.os14.launcher.databinding.ActivityPrimeSubSectionUnlockFeatureBindingImpl;
import com.welrovan.os14.launcher.databinding.ActivityPrimeSubSectionUnlockThemeBindingImpl;
import com.welrovan.os14.launcher.databinding.ActivitySettingChooseBindingImpl;
import com.welrovan.os14.launcher.databinding.ClockWidgetIos4x2BindingImpl;
import com.welrovan.os14.launcher.databinding.ClockWidgetIos4x4BindingImpl;
import com.welrovan.os14.launcher.databinding.ClockWidgetIosBindingImpl;
import com.welrovan.os14.launcher.databinding.FlipWidgetConfigItemBindingImpl;
import com.welrovan.os14.launcher.databinding.FlipWidgetConfigLayoutBindingImpl;
import com.welrovan.os14.launcher.databinding.FlipWidgetItemEditLayoutBindingImpl;
import com.welrovan.os14.launcher.databinding.PrimeGuideActivityBindingImpl;
import com.welrovan.os14.launcher.databinding.PrimeGuideDialogLayoutBindingImpl;
import com.welrovan.os14.launcher.databinding.SearchBindingImpl;
import com.welrovan.os14.launcher.databinding.ThemeIconShapeLayoutBindingImpl;
import com.welrovan.os14.launcher.databinding.ThemeSelectItemLayoutBindingImpl;
import com.welrovan.os14.launcher.databinding.ThemeSelectLayoutBindingImpl;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

/**
 * Stateless apart from its three static lookup tables, which are filled once in static
 * initializers and only read afterwards.
 */
public class DataBinderMapperImpl extends DataBinderMapper {

    /**
     * Local ids start at 1, not 0, because a SparseIntArray lookup returns 0 for a key it lacks; 0
     * can therefore mean "not this module's layout".
     */
    private static final int LAYOUT_ACTIVITYPRIMESUBSECTION = 1;

    private static final int LAYOUT_ACTIVITYPRIMESUBSECTIONALL = 2;

    private static final int LAYOUT_ACTIVITYPRIMESUBSECTIONREMOVEAD = 3;

    private static final int LAYOUT_ACTIVITYPRIMESUBSECTIONUNLOCKFEATURE = 4;

    private static final int LAYOUT_ACTIVITYPRIMESUBSECTIONUNLOCKTHEME = 5;

    private static final int LAYOUT_ACTIVITYSETTINGCHOOSE = 6;

    private static final int LAYOUT_CLOCKWIDGETIOS = 7;

    private static final int LAYOUT_CLOCKWIDGETIOS4X2 = 8;

    private static final int LAYOUT_CLOCKWIDGETIOS4X4 = 9;

    private static final int LAYOUT_FLIPWIDGETCONFIGITEM = 10;

    private static final int LAYOUT_FLIPWIDGETCONFIGLAYOUT = 11;

    private static final int LAYOUT_FLIPWIDGETITEMEDITLAYOUT = 12;

    private static final int LAYOUT_PRIMEGUIDEACTIVITY = 13;

    private static final int LAYOUT_PRIMEGUIDEDIALOGLAYOUT = 14;

    private static final int LAYOUT_SEARCH = 15;

    private static final int LAYOUT_THEMEICONSHAPELAYOUT = 16;

    private static final int LAYOUT_THEMESELECTITEMLAYOUT = 17;

    private static final int LAYOUT_THEMESELECTLAYOUT = 18;

    /**
     * Keyed by R.layout resource id with a local id as the value. It is sized for the 18 entries
     * put below, so it does not need to grow while they are added.
     */
    private static final SparseIntArray INTERNAL_LAYOUT_ID_LOOKUP = new SparseIntArray(18);

    static {
        // Each resource id must map to a distinct local id that has a case in getDataBinder. A
        // layout added here without a case falls through the switch and makes getDataBinder return
        // null.
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_prime_sub_section, LAYOUT_ACTIVITYPRIMESUBSECTION);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_prime_sub_section_all, LAYOUT_ACTIVITYPRIMESUBSECTIONALL);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_prime_sub_section_removead, LAYOUT_ACTIVITYPRIMESUBSECTIONREMOVEAD);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_prime_sub_section_unlock_feature, LAYOUT_ACTIVITYPRIMESUBSECTIONUNLOCKFEATURE);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_prime_sub_section_unlock_theme, LAYOUT_ACTIVITYPRIMESUBSECTIONUNLOCKTHEME);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_setting_choose, LAYOUT_ACTIVITYSETTINGCHOOSE);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.clock_widget_ios, LAYOUT_CLOCKWIDGETIOS);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.clock_widget_ios_4x2, LAYOUT_CLOCKWIDGETIOS4X2);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.clock_widget_ios_4x4, LAYOUT_CLOCKWIDGETIOS4X4);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.flip_widget_config_item, LAYOUT_FLIPWIDGETCONFIGITEM);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.flip_widget_config_layout, LAYOUT_FLIPWIDGETCONFIGLAYOUT);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.flip_widget_item_edit_layout, LAYOUT_FLIPWIDGETITEMEDITLAYOUT);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.prime_guide_activity, LAYOUT_PRIMEGUIDEACTIVITY);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.prime_guide_dialog_layout, LAYOUT_PRIMEGUIDEDIALOGLAYOUT);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.search, LAYOUT_SEARCH);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.theme_icon_shape_layout, LAYOUT_THEMEICONSHAPELAYOUT);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.theme_select_item_layout, LAYOUT_THEMESELECTITEMLAYOUT);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.theme_select_layout, LAYOUT_THEMESELECTLAYOUT);
    }

    /**
     * Handles a layout whose binding spans several root views. Only clock_widget_ios has a case
     * here; every other known layout id falls out of the switch and yields null.
     */
    @Override
    public ViewDataBinding getDataBinder(DataBindingComponent component,
            View[] views, int layoutId) {
        // Check for views length
        if (views == null || views.length == 0) {
            // A null or empty array means there is no root view whose tag could be checked, so
            // there is no binding to return.
            return null;
        }
        // Example: R.layout.clock_widget_ios gives 7 (LAYOUT_CLOCKWIDGETIOS), while a resource id
        // from another package is absent and gives 0.
        int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
        // A value of 0 means another mapper owns the layout, so this method skips the tag check
        // and returns null instead of throwing.
        if(localizedLayoutId > 0) {
            // Only the first root view's tag is checked; the other views in the array are passed
            // to the binding without being checked here.
            final Object tag = views[0].getTag();
            if(tag == null) {
                // A known layout whose root lacks its tag cannot be matched to a binding, so this
                // fails at once rather than returning null.
                throw new RuntimeException("view must have a tag");
            }
            // The tag must match the exact string, version suffix included. Here,
            // "layout/clock_widget_ios_0" builds the binding and any other tag throws
            // IllegalArgumentException with the received value.
            switch(localizedLayoutId) {
                case  LAYOUT_CLOCKWIDGETIOS: {
                    if("layout/clock_widget_ios_0".equals(tag)) {
                        return new ClockWidgetIosBindingImpl(component, views);
                    }
                    throw new IllegalArgumentException("The tag for clock_widget_ios is invalid. Received: " + tag);
                }
            }
        }
        // Reached when the layout id is not one of this module's, or has no case in the switch
        // above.
        return null;
    }

    /**
     * Handles a layout with a single root view. It covers all 18 local ids, so any known layout id
     * either returns a binding or throws.
     */
    @Override
    public ViewDataBinding getDataBinder(DataBindingComponent component,
            View view, int layoutId) {
        // Example: R.layout.search gives 15, which selects the LAYOUT_SEARCH case below. There, a
        // root tagged "layout/search_0" yields a SearchBindingImpl.
        int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
        if(localizedLayoutId > 0) {
            // view is dereferenced without a null check, so callers must pass a non-null root view
            // for any layout listed in INTERNAL_LAYOUT_ID_LOOKUP.
            final Object tag = view.getTag();
            if(tag == null) {
                throw new RuntimeException("view must have a tag");
            }
            switch(localizedLayoutId) {
                // Every case follows the same pattern: an exact tag match builds the binding from
                // (view, component), and a mismatch throws IllegalArgumentException naming the
                // layout and the tag received.
                case  LAYOUT_ACTIVITYPRIMESUBSECTION: {
                    if("layout/activity_prime_sub_section_0".equals(tag)) {
                        return new ActivityPrimeSubSectionBindingImpl(view, component);
                    }
                    throw new IllegalArgumentException("The tag for activity_prime_sub_section is invalid. Received: " + tag);
                }
                case  LAYOUT_ACTIVITYPRIMESUBSECTIONALL: {
                    if("layout/activity_prime_sub_section_all_0".equals(tag)) {
                        return new ActivityPrimeSubSectionAllBindingImpl(view, component);
                    }
                    throw new IllegalArgumentException("The tag for activity_prime_sub_section_all is invalid. Received: " + tag);
                }
                case  LAYOUT_ACTIVITYPRIMESUBSECTIONREMOVEAD: {
                    if("layout/activity_prime_sub_section_removead_0".equals(tag)) {
                        return new ActivityPrimeSubSectionRemoveadBindingImpl(view, component);
                    }
                    throw new IllegalArgumentException("The tag for activity_prime_sub_section_removead is invalid. Received: " + tag);
                }
                case  LAYOUT_ACTIVITYPRIMESUBSECTIONUNLOCKFEATURE: {
                    if("layout/activity_prime_sub_section_unlock_feature_0".equals(tag)) {
                        return new ActivityPrimeSubSectionUnlockFeatureBindingImpl(view, component);
                    }
                    throw new IllegalArgumentException("The tag for activity_prime_sub_section_unlock_feature is invalid. Received: " + tag);
                }
                case  LAYOUT_ACTIVITYPRIMESUBSECTIONUNLOCKTHEME: {
                    if("layout/activity_prime_sub_section_unlock_theme_0".equals(tag)) {
                        return new ActivityPrimeSubSectionUnlockThemeBindingImpl(view, component);
                    }
                    throw new IllegalArgumentException("The tag for activity_prime_sub_section_unlock_theme is invalid. Received: " + tag);
                }
                case  LAYOUT_ACTIVITYSETTINGCHOOSE: {
                    if("layout/activity_setting_choose_0".equals(tag)) {
                        return new ActivitySettingChooseBindingImpl(view, component);
                    }
                    throw new IllegalArgumentException("The tag for activity_setting_choose is invalid. Received: " + tag);
                }
                // clock_widget_ios uses a binding built from a view array, so here the single root
                // view is wrapped in a one-element array. The result is the same binding the array
                // overload would build.
                case  LAYOUT_CLOCKWIDGETIOS: {
                    if("layout/clock_widget_ios_0".equals(tag)) {
                        return new ClockWidgetIosBindingImpl(component, new View[]{view});
                    }
                    throw new IllegalArgumentException("The tag for clock_widget_ios is invalid. Received: " + tag);
                }
                case  LAYOUT_CLOCKWIDGETIOS4X2: {
                    if("layout/clock_widget_ios_4x2_0".equals(tag)) {
                        return new ClockWidgetIos4x2BindingImpl(view, component);
                    }
                    throw new IllegalArgumentException("The tag for clock_widget_ios_4x2 is invalid. Received: " + tag);
                }
                case  LAYOUT_CLOCKWIDGETIOS4X4: {
                    if("layout/clock_widget_ios_4x4_0".equals(tag)) {
                        return new ClockWidgetIos4x4BindingImpl(view, component);
                    }
                    throw new IllegalArgumentException("The tag for clock_widget_ios_4x4 is invalid. Received: " + tag);
                }
                case  LAYOUT_FLIPWIDGETCONFIGITEM: {
                    if("layout/flip_widget_config_item_0".equals(tag)) {
                        return new FlipWidgetConfigItemBindingImpl(view, component);
                    }
                    throw new IllegalArgumentException("The tag for flip_widget_config_item is invalid. Received: " + tag);
                }
                case  LAYOUT_FLIPWIDGETCONFIGLAYOUT: {
                    if("layout/flip_widget_config_layout_0".equals(tag)) {
                        return new FlipWidgetConfigLayoutBindingImpl(view, component);
                    }
                    throw new IllegalArgumentException("The tag for flip_widget_config_layout is invalid. Received: " + tag);
                }
                case  LAYOUT_FLIPWIDGETITEMEDITLAYOUT: {
                    if("layout/flip_widget_item_edit_layout_0".equals(tag)) {
                        return new FlipWidgetItemEditLayoutBindingImpl(view, component);
                    }
                    throw new IllegalArgumentException("The tag for flip_widget_item_edit_layout is invalid. Received: " + tag);
                }
                case  LAYOUT_PRIMEGUIDEACTIVITY: {
                    if("layout/prime_guide_activity_0".equals(tag)) {
                        return new PrimeGuideActivityBindingImpl(view, component);
                    }
                    throw new IllegalArgumentException("The tag for prime_guide_activity is invalid. Received: " + tag);
                }
                case  LAYOUT_PRIMEGUIDEDIALOGLAYOUT: {
                    if("layout/prime_guide_dialog_layout_0".equals(tag)) {
                        return new PrimeGuideDialogLayoutBindingImpl(view, component);
                    }
                    throw new IllegalArgumentException("The tag for prime_guide_dialog_layout is invalid. Received: " + tag);
                }
                case  LAYOUT_SEARCH: {
                    if("layout/search_0".equals(tag)) {
                        return new SearchBindingImpl(view, component);
                    }
                    throw new IllegalArgumentException("The tag for search is invalid. Received: " + tag);
                }
                case  LAYOUT_THEMEICONSHAPELAYOUT: {
                    if("layout/theme_icon_shape_layout_0".equals(tag)) {
                        return new ThemeIconShapeLayoutBindingImpl(view, component);
                    }
                    throw new IllegalArgumentException("The tag for theme_icon_shape_layout is invalid. Received: " + tag);
                }
                case  LAYOUT_THEMESELECTITEMLAYOUT: {
                    if("layout/theme_select_item_layout_0".equals(tag)) {
                        return new ThemeSelectItemLayoutBindingImpl(view, component);
                    }
                    throw new IllegalArgumentException("The tag for theme_select_item_layout is invalid. Received: " + tag);
                }
                case  LAYOUT_THEMESELECTLAYOUT: {
                    if("layout/theme_select_layout_0".equals(tag)) {
                        return new ThemeSelectLayoutBindingImpl(view, component);
                    }
                    throw new IllegalArgumentException("The tag for theme_select_layout is invalid. Received: " + tag);
                }
            }
        }
        // Reached only when the layout id is not in INTERNAL_LAYOUT_ID_LOOKUP; every known id
        // returns or throws inside the switch.
        return null;
    }

    /**
     * Reverses the tag scheme. "layout/theme_select_layout_0" returns
     * R.layout.theme_select_layout, and an unknown tag returns 0.
     */
    @Override
    public int getLayoutId(String tag) {
        // A null tag returns 0 without a lookup, the same value an unknown tag gives.
        if (tag == null) {
            return 0;
        }
        // The boxed Integer is null for an unknown tag; it is checked before unboxing so that no
        // NullPointerException is thrown.
        Integer tmpVal = InnerLayoutIdLookup.sKeys.get(tag);
        return tmpVal == null ? 0 : tmpVal;
    }

    /**
     * Converts a bindable-property index into its name. For example, 2 gives "live_wallpaper".
     */
    @Override
    public String convertBrIdToString(int localId) {
        // An index outside 0 to 3 is not in the SparseArray, which returns null for a missing key.
        return InnerBrLookup.sKeys.get(localId);
    }

    /**
     * A new list with new mapper instances is built on each call. The list's initial capacity of
     * 10 matches the ten mappers added.
     */
    @Override
    public List<DataBinderMapper> collectDependencies() {
        ArrayList<DataBinderMapper> result = new ArrayList<DataBinderMapper>(10);
        result.add(new androidx.databinding.library.baseAdapters.DataBinderMapperImpl());
        result.add(new com.da.config.DataBinderMapperImpl());
        result.add(new com.example.search.DataBinderMapperImpl());
        result.add(new com.extra.iconshape.DataBinderMapperImpl());
        result.add(new com.welrovan.editlib.DataBinderMapperImpl());
        result.add(new com.welrovan.select.DataBinderMapperImpl());
        result.add(new com.welrovan.theme.DataBinderMapperImpl());
        result.add(new com.welrovan.toolboxlib.DataBinderMapperImpl());
        result.add(new com.liblauncher.wallpaperwall.DataBinderMapperImpl());
        result.add(new com.liveeffectlib.DataBinderMapperImpl());
        return result;
    }

    /**
     * Holds the names of the four bindable properties under indexes 0 to 3; index 0 is "_all".
     */
    private static class InnerBrLookup {
        static final SparseArray<String> sKeys = new SparseArray<String>(4);

        static {
            // Indexes must stay dense and in this order, since convertBrIdToString returns
            // whatever name is stored under the index it is given.
            sKeys.put(0, "_all");
            sKeys.put(1, "icon_shape");
            sKeys.put(2, "live_wallpaper");
            sKeys.put(3, "pic_motion");
        }
    }

    /**
     * Maps each expected root-view tag to its layout resource id. The keys are the same strings
     * getDataBinder compares tags against.
     */
    private static class InnerLayoutIdLookup {
        static final HashMap<String, Integer> sKeys = new HashMap<String, Integer>(18);

        static {
            // Each key must equal the tag string checked for the same layout in getDataBinder; if
            // they differ, getLayoutId and getDataBinder stop agreeing.
            sKeys.put("layout/activity_prime_sub_section_0", R.layout.activity_prime_sub_section);
            sKeys.put("layout/activity_prime_sub_section_all_0", R.layout.activity_prime_sub_section_all);
            sKeys.put("layout/activity_prime_sub_section_removead_0", R.layout.activity_prime_sub_section_removead);
            sKeys.put("layout/activity_prime_sub_section_unlock_feature_0", R.layout.activity_prime_sub_section_unlock_feature);
            sKeys.put("layout/activity_prime_sub_section_unlock_theme_0", R.layout.activity_prime_sub_section_unlock_theme);
            sKeys.put("layout/activity_setting_choose_0", R.layout.activity_setting_choose);
            sKeys.put("layout/clock_widget_ios_0", R.layout.clock_widget_ios);
            sKeys.put("layout/clock_widget_ios_4x2_0", R.layout.clock_widget_ios_4x2);
            sKeys.put("layout/clock_widget_ios_4x4_0", R.layout.clock_widget_ios_4x4);
            sKeys.put("layout/flip_widget_config_item_0", R.layout.flip_widget_config_item);
            sKeys.put("layout/flip_widget_config_layout_0", R.layout.flip_widget_config_layout);
            sKeys.put("layout/flip_widget_item_edit_layout_0", R.layout.flip_widget_item_edit_layout);
            sKeys.put("layout/prime_guide_activity_0", R.layout.prime_guide_activity);
            sKeys.put("layout/prime_guide_dialog_layout_0", R.layout.prime_guide_dialog_layout);
            sKeys.put("layout/search_0", R.layout.search);
            sKeys.put("layout/theme_icon_shape_layout_0", R.layout.theme_icon_shape_layout);
            sKeys.put("layout/theme_select_item_layout_0", R.layout.theme_select_item_layout);
            sKeys.put("layout/theme_select_layout_0", R.layout.theme_select_layout);
        }
    }
}
