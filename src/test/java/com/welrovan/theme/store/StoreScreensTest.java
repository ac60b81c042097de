/*
 * Robolectric tests for the theme store, theme detail and preview screens, the icon-colour picker,
 * the setup guide, search and two small screens that each have an action button and a close
 * button. The Wallpaper shadow replaces WallpaperManager.getWallpaperColors with a static field
 * that the guide tests set first, so the colours the guide tints with are known. The helpers open
 * an activity through setup and click a view by id. They drain the main looper and return the next
 * started intent, which lets a test follow one screen into the next.
 */
package com.welrovan.theme.store;

import static android.os.Looper.getMainLooper;
import static org.junit.Assert.*;
import static com.welrovan.theme.store.ThemeDetailActivity.EXTRA_ID;
import static org.robolectric.Shadows.shadowOf;
import static com.welrovan.os14.launcher.IconCache.THEME_PACKAGES;

import android.app.*;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.graphics.Color;
import android.graphics.drawable.*;
import android.provider.Settings;
import android.view.ViewGroup;
import android.widget.*;

import colorsetting.ColorSettingFragment;
import coloradapter.ColorAdapterConfig;
import com.example.search.SearchActivity;
import com.liveeffectlib.ui.ColorPickerDialog;
import com.videoclip.MainActivity;
import com.welrovan.os14.launcher.*;
import com.welrovan.os14.launcher.guide.*;
import com.welrovan.os14.launcher.setting.data.SettingData;
import com.welrovan.os14.notificationtoolbar.NotificationToolbarMoreActivity;

import java.util.function.BooleanSupplier;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.*;
import org.robolectric.shadows.ShadowAlertDialog;

import app.search.SearchDatabase;
import themefavorite.FavoriteThemes;

@RunWith(RobolectricTestRunner.class)
@Config(shadows = StoreScreensTest.Wallpaper.class)
public class StoreScreensTest {
    /** Robolectric's own shadow fails to load on SDK 35. */
    @Implements(WallpaperManager.class)
    public static class Wallpaper {
        /**
         * Static, so it is shared by every test in the class and keeps the last value set; guide
         * tests assign it before opening the guide.
         */
        static WallpaperColors colors;

        @Implementation
        protected WallpaperColors getWallpaperColors(int which) {
            return colors;
        }
    }

    private static final String ID = THEME_PACKAGES[0];
    private final Context app = RuntimeEnvironment.getApplication();

    private static <T extends Activity> T open(Class<T> type, Intent intent) {
        return Robolectric.buildActivity(type, intent).setup().get();
    }

    /**
     * Returns the next started intent and removes it from the queue, or null when the click
     * started nothing.
     */
    private static Intent click(Activity activity, int id) {
        activity.findViewById(id).performClick();
        shadowOf(getMainLooper()).idle();
        return shadowOf(activity).getNextStartedActivity();
    }

    /**
     * Checks the favourite state in three places: the bean flag, the count text and the drawable
     * resource the icon was created from.
     */
    private static void assertFavourite(ThemeDetailActivity detail, boolean favourite, String count) {
        assertEquals(favourite, detail.getThemeBean().isFavorite);
        assertEquals(count, detail.getBinding().favoriteCount.getText().toString());
        assertEquals(favourite ? R.drawable.theme_favorite : R.drawable.theme_not_favorite,
                shadowOf(detail.getBinding().favoriteIcon.getDrawable()).getCreatedFromResId());
    }

    @Test
    public void favouriteIsCountedSavedShownAndReopened() {
        // Seeding a count of 5 means the first favourite click must show 6.
        FavoriteThemes.saveFavoriteCount(app, 5, ID);
        KKStoreTabHostActivity store = open(KKStoreTabHostActivity.class, null);
        ((ListView) store.findViewById(R.id.theme_list)).performItemClick(null, 0, 0);
        // The detail intent is reused to reopen fresh activities, which shows that the favourite
        // state and the count are read back from storage.
        Intent intent = shadowOf(store).getNextStartedActivity();
        ThemeDetailActivity detail = open(ThemeDetailActivity.class, intent);
        click(detail, R.id.favorite_icon);
        assertFavourite(detail, true, "6");
        detail = open(ThemeDetailActivity.class, intent);
        assertFavourite(detail, true, "6");
        click(detail, R.id.favorite_icon);
        // Unfavouriting must bring the count back to 5 in a newly opened screen.
        assertFavourite(open(ThemeDetailActivity.class, intent), false, "5");
    }

    @Test
    public void feedMoreOpensStoreThemeTab() {
        KKStoreTabHostActivity store = open(KKStoreTabHostActivity.class, null);
        Intent more = click(store, R.id.theme_more);
        assertEquals(KKStoreTabHostActivity.class.getName(), more.getComponent().getClassName());
        // The more button reopens the store activity with the THEME tab extra.
        assertEquals("THEME", more.getStringExtra(KKStoreTabHostActivity.EXTRA_TAB));
    }

    @Test
    public void previewAndPrimeSubsectionCloseButtonsFinish() {
        ThemeDetailActivity detail = open(ThemeDetailActivity.class, new Intent().putExtra(EXTRA_ID, ID));
        ThemePreviewActivity preview = open(ThemePreviewActivity.class, click(detail, R.id.theme_preview));
        click(preview, R.id.preview_close);
        assertTrue(preview.isFinishing());
        PrimeSubsectionActivity prime = open(PrimeSubsectionActivity.class, null);
        click(prime, R.id.prime_close);
        assertTrue(prime.isFinishing());
    }

    private static Intent actionThenClose(Class<? extends Activity> type) {
        Activity screen = open(type, null);
        // The action intent is taken before the close click, because the close click also pops
        // from the same started-activity queue.
        Intent started = click(screen, R.id.store_action);
        click(screen, R.id.store_close);
        assertTrue(screen.isFinishing());
        return started;
    }

    @Test
    public void notificationToolbarAndVideoClipButtons() {
        Intent settings = actionThenClose(NotificationToolbarMoreActivity.class);
        // The notification toolbar screen's action opens this app's notification settings.
        assertEquals(Settings.ACTION_APP_NOTIFICATION_SETTINGS, settings.getAction());
        assertEquals(app.getPackageName(), settings.getStringExtra(Settings.EXTRA_APP_PACKAGE));
        Intent pick = actionThenClose(MainActivity.class);
        // The video screen's action opens a content picker limited to video types.
        assertEquals(Intent.ACTION_GET_CONTENT, pick.getAction());
        assertEquals("video/*", pick.getType());
    }

    @Test
    public void iconColourPickerSavesAndShowsColour() {
        Activity host = open(Activity.class, null);
        // commitNow attaches the fragment at once, so its pick button exists for the click.
        host.getFragmentManager().beginTransaction().add(android.R.id.content, new ColorSettingFragment()).commitNow();
        click(host, R.id.color_setting_pick);
        AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
        assertEquals(app.getString(R.string.wall_setting_icon_color_adapter), shadowOf(dialog).getTitle().toString());
        // The dialog's content is a 4-column grid of swatches; clicking child 2 must save
        // COLORS[2] as the icon colour, paint the preview swatch and dismiss the dialog.
        GridLayout grid = (GridLayout) shadowOf(dialog).getView();
        assertEquals(4, grid.getColumnCount());
        grid.getChildAt(2).performClick();
        shadowOf(getMainLooper()).idle();
        int picked = ColorPickerDialog.COLORS[2];
        assertEquals(picked, SettingData.getIconColor(app));
        assertEquals(picked, ((ColorDrawable) host.findViewById(R.id.color_setting_color).getBackground()).getColor());
        assertFalse(dialog.isShowing());
    }

    /** Opens the guide and waits for its theme list. */
    private static ThemeSelectFragment openGuide() throws InterruptedException {
        Activity guide = open(SetDefaultLauncherActivity.class, null);
        ThemeSelectFragment themes = (ThemeSelectFragment) guide.getFragmentManager().findFragmentById(R.id.guide_theme_container);
        // The theme list's adapter is set after setup, so this waits until it appears.
        await(() -> themes.binding.selectRv.getAdapter() != null);
        return themes;
    }

    private static void await(BooleanSupplier done) throws InterruptedException {
        // Checks the condition before every sleep and gives up after 100 × 100 ms = 10 s without
        // failing; the caller's later assertions report a timeout.
        for (int i = 0; i < 100 && !done.getAsBoolean(); i++) {
            Thread.sleep(100);
            shadowOf(getMainLooper()).idle();
        }
    }

    private static boolean tinted(Drawable icon) {
        // Robolectric's shadow bitmap records drawing operations in its description, so a colour
        // filter drawn into the bitmap shows up as "PorterDuffColorFilter"; a drawable that is not
        // a BitmapDrawable fails the cast.
        return shadowOf(((BitmapDrawable) icon).getBitmap()).getDescription().contains("PorterDuffColorFilter");
    }

    @Test
    public void guideListsTintedPreviewsAndAppliesPick() throws Exception {
        // Red as primary and blue as secondary must become the icon background and foreground
        // colours checked below.
        Wallpaper.colors = new WallpaperColors(Color.valueOf(Color.RED), Color.valueOf(Color.BLUE), null);
        // Adds one hotseat item to the database before the guide opens.
        ShortcutInfo docked = new ShortcutInfo();
        docked.intent = new Intent();
        docked.container = ItemInfo.CONTAINER_HOTSEAT;
        LauncherModel.addItemToDatabase(app, docked);
        ThemeSelectFragment fragment = openGuide();
        ListView list = fragment.binding.selectRv;
        // The list must hold two themes, and the preview dock must build four drawables.
        assertEquals(2, list.getAdapter().getCount());
        assertEquals(Color.RED, ThemeIconShapeFragment.sColorBg);
        assertEquals(Color.BLUE, ThemeIconShapeFragment.sColorFg);
        var dock = fragment.wallpaperPreviewDockDrawables;
        assertEquals(4, dock.size());
        ViewGroup icons = list.getAdapter().getView(1, null, list).findViewById(R.id.select_item_icons);
        // Row 1's last icon must be the same object as the fourth dock drawable, so the rows reuse
        // the dock drawables rather than new copies.
        assertSame(dock.get(3), ((ImageView) icons.getChildAt(icons.getChildCount() - 1)).getDrawable());
        ViewGroup plain = list.getAdapter().getView(0, null, list).findViewById(R.id.select_item_icons);
        // Row 0's first icon is not a bitmap, while row 1's first icon and the first dock drawable
        // are tinted bitmaps.
        assertFalse(((ImageView) plain.getChildAt(0)).getDrawable() instanceof BitmapDrawable);
        assertTrue(tinted(((ImageView) icons.getChildAt(0)).getDrawable()));
        assertTrue(tinted(dock.get(0)));
        // Picking row 1 must save the second theme package and replace the icon cache; the wait
        // ends when the field points to a new object.
        IconCache before = fragment.internalIconCache;
        list.performItemClick(null, 1, 1);
        await(() -> fragment.internalIconCache != before);
        assertEquals(THEME_PACKAGES[1], SettingData.getThemePackage(app));
        assertNotSame(before, fragment.internalIconCache);
    }

    @Test
    public void guideSetDefaultAndLaterFinish() throws Exception {
        // null wallpaper colours make the icon colours fall back to the config defaults checked at
        // the end.
        Wallpaper.colors = null;
        Activity guide = openGuide().getActivity();
        // The set-default button starts a home intent and finishes the guide; the later button
        // only finishes it.
        assertTrue(click(guide, R.id.guide_set_default).hasCategory(Intent.CATEGORY_HOME));
        assertTrue(guide.isFinishing());
        guide = openGuide().getActivity();
        click(guide, R.id.guide_later);
        assertTrue(guide.isFinishing());
        ColorAdapterConfig config = ColorAdapterConfig.instance;
        assertEquals(config.defaultBgColor, ThemeIconShapeFragment.sColorBg);
        assertEquals(config.defaultFgColor, ThemeIconShapeFragment.sColorFg);
    }

    @Test
    public void searchMatchesDigitsClearsAndCloses() {
        SearchDatabase db = SearchDatabase.getInstance(app);
        // Each entry has a label, a package, a digit string and a keyword; "58" must match only
        // Jukebox, since Kettle's 538853 does not contain 58.
        db.insertEntry("Jukebox", "a.jukebox", "5853269", "jukebox");
        db.insertEntry("Kettle", "a.kettle", "538853", "kettle");
        SearchActivity search = open(SearchActivity.class, null);
        EditText input = search.findViewById(R.id.search_input);
        ListView results = search.findViewById(R.id.search_results);
        input.setText("58");
        assertEquals(1, results.getCount());
        assertEquals("Jukebox", results.getItemAtPosition(0));
        // Registering a launchable main activity for a.jukebox lets the result click resolve to
        // it.
        ComponentName jukebox = new ComponentName("a.jukebox", "a.jukebox.Main");
        shadowOf(app.getPackageManager()).addActivityIfNotPresent(jukebox);
        IntentFilter main = new IntentFilter(Intent.ACTION_MAIN);
        main.addCategory(Intent.CATEGORY_LAUNCHER);
        shadowOf(app.getPackageManager()).addIntentFilterForActivity(jukebox, main);
        results.performItemClick(null, 0, 0);
        assertEquals(jukebox, shadowOf(search).getNextStartedActivity().getComponent());
        // Clear empties the input; close finishes the activity.
        click(search, R.id.search_clear);
        assertEquals("", input.getText().toString());
        click(search, R.id.search_close);
        assertTrue(search.isFinishing());
    }
}
