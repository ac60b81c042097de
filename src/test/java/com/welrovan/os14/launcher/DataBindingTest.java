/*
 * Checks that the launcher's data-binding mapper and the one in com.welrovan.theme together cover
 * the app's layouts. Each R.layout field name is turned into the mapper key "layout/<name>_0" and
 * looked up in both mappers. Any layout either mapper knows is then inflated through
 * DataBindingUtil, and the class of its binding is checked. The second test gives both mappers
 * views with a foreign tag or with no tag, and checks their exceptions, null results, zero ids and
 * BR name table. Both tests share the inflater and the two mappers built for each test instance.
 */
package com.welrovan.os14.launcher;

import static org.junit.Assert.*;

import android.view.LayoutInflater;
import android.view.View;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingUtil;

import com.welrovan.os14.launcher.databinding.ClockWidgetIosBindingImpl;
import com.welrovan.os14.launcher.databinding.ThemeSelectLayoutBindingImpl;

import java.lang.reflect.Field;

import databinding.LayoutWpPreviewItemBinding;
import databinding.ThemeDetailLayoutBinding;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class DataBindingTest {
    private final LayoutInflater inflater = LayoutInflater.from(RuntimeEnvironment.getApplication());
    private final DataBinderMapper launcher = new DataBinderMapperImpl();
    /**
     * Named in full because both modules generate a class called DataBinderMapperImpl.
     */
    private final DataBinderMapper theme = new com.welrovan.theme.DataBinderMapperImpl();

    @Test
    public void inflateBindsEveryLayout() throws Exception {
        int bound = 0;
        for (Field field : R.layout.class.getFields()) {
            String layout = field.getName();
            // Turns the snake_case layout name into the binding's class-name stem, e.g.
            // "clock_widget_ios" becomes "ClockWidgetIos".
            String name = "";
            for (String part : layout.split("_")) {
                name += Character.toUpperCase(part.charAt(0)) + part.substring(1);
            }
            // getLayoutId gives 0 for a key the mapper does not know, so the sum below is the id
            // from whichever mapper owns the layout.
            int inLauncher = launcher.getLayoutId("layout/" + layout + "_0");
            int inTheme = theme.getLayoutId("layout/" + layout + "_0");
            // Layouts that neither mapper binds are skipped and not counted.
            if (inLauncher + inTheme == 0) {
                continue;
            }
            int id = field.getInt(null);
            // If both mappers claimed the same layout, the sum would be twice the R id and this
            // would fail.
            assertEquals(id, inLauncher + inTheme);
            // Launcher layouts must inflate to the generated ...databinding.<Name>BindingImpl
            // class, while theme layouts inflate to databinding.<Name>Binding itself.
            assertEquals(inLauncher != 0 ? "com.welrovan.os14.launcher.databinding." + name + "BindingImpl"
                    : "databinding." + name + "Binding", DataBindingUtil.inflate(inflater, id, null, false).getClass().getName());
            bound++;
        }
        // Exact number of bound layouts: adding or dropping a data-binding layout means changing
        // this count.
        assertEquals(43, bound);

        int clock = R.layout.clock_widget_ios;
        int preview = R.layout.layout_wp_preview_item;
        // The array overload of getDataBinder is used for layouts that have more than one variant,
        // here with a single root view.
        assertTrue(launcher.getDataBinder(null, new View[]{inflater.inflate(clock, null)}, clock) instanceof ClockWidgetIosBindingImpl);
        assertTrue(theme.getDataBinder(null, new View[]{inflater.inflate(preview, null)}, preview) instanceof LayoutWpPreviewItemBinding);

        // The binding's generated fields must be the same view objects that findViewById returns
        // from its root.
        ThemeDetailLayoutBinding detail = DataBindingUtil.inflate(inflater, R.layout.theme_detail_layout, null, false);
        assertSame(detail.getRoot().findViewById(R.id.favorite_icon), detail.favoriteIcon);
        assertSame(detail.getRoot().findViewById(R.id.favorite_count), detail.favoriteCount);
        ThemeSelectLayoutBindingImpl select = DataBindingUtil.inflate(inflater, R.layout.theme_select_layout, null, false);
        assertSame(select.getRoot().findViewById(R.id.select_rv), select.selectRv);
    }

    @Test
    public void mappersRejectWrongOrMissingTags() {
        View wrong = new View(RuntimeEnvironment.getApplication());
        wrong.setTag("layout/other_0");
        View none = new View(RuntimeEnvironment.getApplication());
        // Expected BR name for ids 0 to 4; id 4 already maps to null.
        String[] brNames = {"_all", "icon_shape", "live_wallpaper", "pic_motion", null};
        for (DataBinderMapper mapper : new DataBinderMapper[]{launcher, theme}) {
            // Each mapper is tried with one layout for the single-view overload and one for the
            // array overload.
            int single = mapper == launcher ? R.layout.search : R.layout.theme_detail_layout;
            int multi = mapper == launcher ? R.layout.clock_widget_ios : R.layout.layout_wp_preview_item;
            // Only the part of the message after "invalid. " is compared, which names the tag that
            // was received.
            assertEquals("Received: layout/other_0", assertThrows(IllegalArgumentException.class,
                    () -> mapper.getDataBinder(null, wrong, single)).getMessage().split("invalid. ")[1]);
            assertEquals("Received: layout/other_0", assertThrows(IllegalArgumentException.class,
                    () -> mapper.getDataBinder(null, new View[]{wrong}, multi)).getMessage().split("invalid. ")[1]);
            assertEquals("view must have a tag", assertThrows(RuntimeException.class,
                    () -> mapper.getDataBinder(null, none, single)).getMessage());
            // activity_switch is bound by neither mapper, so the call returns null instead of
            // checking the wrong tag.
            assertNull(mapper.getDataBinder(null, wrong, R.layout.activity_switch));
            // A null key and an unknown key both give 0.
            assertEquals(0, mapper.getLayoutId(null) + mapper.getLayoutId("layout/other_0"));
            for (int i = 0; i < brNames.length; i++) {
                assertEquals(brNames[i], mapper.convertBrIdToString(i));
            }
        }
    }
}
