/*
 * Drives the Launcher activity under Robolectric with fake apps registered in the shadow
 * PackageManager. start builds the activity and keeps idling the main looper until the dock is
 * bound, and rows reads the saved items back from the launcher provider. The saved items and
 * settings live in the application, so a second start in the same test sees what the first one
 * saved. The tests cover first-run placement, the search index, the removed-apps setting, package
 * broadcasts, the sidebar, fling paging and every entry of the widgets dialog. Activities that the
 * dialog starts for a result are answered through reply.
 */
package com.welrovan.os14.launcher;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.appwidget.AppWidgetManager;
import android.appwidget.AppWidgetProviderInfo;
import android.content.ComponentName;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.pm.ActivityInfo;
import android.content.pm.ApplicationInfo;
import android.net.Uri;
import android.os.Looper;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import app.search.SearchDatabase;
import app.search.SortKeyIndexThread;

import com.welrovan.os14.launcher.setting.data.SettingData;
import com.welrovan.os14.launcher.widget.PendingAddWidgetInfo;
import com.welrovan.toolboxlib.views.ToolboxWeatherView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.util.ReflectionHelpers;

import java.time.Duration;
import java.util.ArrayList;

@RunWith(RobolectricTestRunner.class)
public class LauncherTest {
    private final Application app = RuntimeEnvironment.getApplication();

    /**
     * Registers pkg/pkg.Main, labelled with the package name, under an intent filter for the given
     * action plus CATEGORY_LAUNCHER. It returns the ActivityInfo so that callers can change its
     * label or read its names.
     */
    private ActivityInfo install(String pkg, String action) {
        ComponentName component = new ComponentName(pkg, pkg + ".Main");
        ActivityInfo info = shadowOf(app.getPackageManager()).addActivityIfNotPresent(component);
        info.nonLocalizedLabel = pkg;
        IntentFilter filter = new IntentFilter(action);
        filter.addCategory(Intent.CATEGORY_LAUNCHER);
        shadowOf(app.getPackageManager()).addIntentFilterForActivity(component, filter);
        return info;
    }

    /** Starts the launcher with that many apps installed and waits until its dock is bound. */
    private Launcher start(int apps) throws Exception {
        for (int i = 0; i < apps; i++) {
            install("com.app" + i, Intent.ACTION_MAIN);
        }
        Launcher launcher = Robolectric.buildActivity(Launcher.class).setup().get();
        // Tries at most 200 rounds, about 10 s of real sleep, and stops as soon as the dock has a
        // child.
        for (int i = 0; i < 200 && launcher.getHotseat().getCurLayout().getChildCount() == 0; i++) {
            idle(50);
        }
        return launcher;
    }

    /**
     * The real sleep lets background threads make progress, then idleFor runs main-looper tasks
     * that fall due within one second of fake time.
     */
    private static void idle(long sleep) throws InterruptedException {
        Thread.sleep(sleep);
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
    }

    /** Waits for the index threads: each write closes the database under a concurrent query. */
    private static void awaitIndex() throws InterruptedException {
        // Takes a snapshot of the live threads, so an index thread started after this point is not
        // waited on.
        for (Thread thread : Thread.getAllStackTraces().keySet()) {
            if (thread instanceof SortKeyIndexThread) {
                thread.join();
            }
        }
    }

    private ArrayList<ItemInfo> rows() {
        return LauncherAppState.getLauncherProvider().loadItems();
    }

    @Test
    public void startPlacesAppsSavesThemIndexesThemKeepsRemovedAppsOffAndFollowsPackages() throws Exception {
        // Clears the cached SearchDatabase so that getInstance builds a fresh one for this test's
        // application.
        ReflectionHelpers.setStaticField(SearchDatabase.class, "instance", null);
        Launcher launcher = start(6);
        // With 6 apps, 4 go to the dock and the remaining 2 go to page 0, and all 6 are saved as
        // rows.
        assertEquals(4, launcher.getHotseat().getCurLayout().getChildCount());
        ViewGroup page = launcher.mWorkspace.getPage(0);
        assertEquals(2, page.getChildCount());
        assertEquals(6, rows().size());
        awaitIndex();
        assertTrue(SearchDatabase.getInstance(app).hasEntries());

        // The second desktop icon is deleted from the database and its component is written to the
        // removed-apps setting as "<short string>;".
        ShortcutInfo removed = (ShortcutInfo) page.getChildAt(1).getTag();
        LauncherModel.deleteItemFromDatabase(app, removed);
        SettingData.setOS14RemoveAppsComponentName(app, removed.componentName.toShortString() + ";");
        // Restarting with no new apps must not bring the removed app back: page 0 keeps 1 icon and
        // 5 rows remain.
        page = start(0).mWorkspace.getPage(0);
        assertEquals(1, page.getChildCount());
        assertNotEquals(removed.componentName, ((ItemInfo) page.getChildAt(0).getTag()).componentName);
        assertEquals(5, rows().size());

        awaitIndex();
        // Installed only after indexing has settled, so the broadcasts below alone decide whether
        // it is indexed.
        install("com.yak", Intent.ACTION_MAIN).nonLocalizedLabel = "Yak Shaver";
        String[] actions = {Intent.ACTION_PACKAGE_ADDED, Intent.ACTION_PACKAGE_REMOVED};
        for (int i = 0; i < 2; i++) {
            app.sendBroadcast(new Intent(actions[i], Uri.parse("package:com.yak")));
            idle(0);
            // After ACTION_PACKAGE_ADDED the "925" prefix query finds one entry, and after
            // ACTION_PACKAGE_REMOVED it finds none, hence the expected count 1 - i.
            assertEquals(1 - i, SearchDatabase.getInstance(app).queryByNumPrefix("925").getCount());
        }
    }

    @Test
    public void handleTogglesSidebarAndFlingMovesOnePage() throws Exception {
        // 26 apps fill more than page 0, so the workspace has two pages.
        Launcher launcher = start(26);
        View sidebar = launcher.getSlidingMenu().getChildAt(1);
        launcher.findViewById(R.id.sidebar_handle).performClick();
        assertEquals(View.VISIBLE, sidebar.getVisibility());
        launcher.findViewById(R.id.sidebar_handle).performClick();
        // Hiding needs queued main-looper work to run, while showing is visible at once.
        idle(0);
        assertEquals(View.GONE, sidebar.getVisibility());

        Workspace workspace = launcher.mWorkspace;
        assertEquals(2, workspace.getChildCount());
        long t = SystemClock.uptimeMillis();
        // Drag from x=300 to x=100 within 40 ms: a leftward fling that should advance exactly one
        // page, from 0 to 1.
        workspace.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, 300, 200, 0));
        workspace.dispatchTouchEvent(MotionEvent.obtain(t, t + 20, MotionEvent.ACTION_MOVE, 200, 200, 0));
        workspace.dispatchTouchEvent(MotionEvent.obtain(t, t + 40, MotionEvent.ACTION_UP, 100, 200, 0));
        assertEquals(1, workspace.mCurrentPage);
        idle(0);
        // After idling, computeScroll applies the scroller's end position, so the workspace is
        // scrolled by one page width.
        workspace.computeScroll();
        assertEquals(workspace.getWidth(), workspace.getScrollX());
    }

    /** Picks the widgets view's entry on a new empty page; returns that page. */
    private ViewGroup pick(Launcher launcher, int entry) {
        // Sets the current page to the page count, one past the last page, so the picked item
        // lands on a new empty page.
        launcher.mWorkspace.mCurrentPage = launcher.mWorkspace.getChildCount();
        launcher.showWidgetsView(true);
        shadowOf(ShadowAlertDialog.getLatestAlertDialog()).clickOnItem(entry);
        return launcher.mWorkspace.getPage(launcher.mWorkspace.mCurrentPage);
    }

    /**
     * Answers the launcher's most recent startActivityForResult with RESULT_OK and the given data.
     */
    private static void reply(ShadowActivity launcher, Intent data) {
        launcher.receiveResult(launcher.getNextStartedActivityForResult().intent, Activity.RESULT_OK, data);
    }

    @Test
    public void widgetsViewDropsEachKindOfEntry() throws Exception {
        // This app takes ACTION_CREATE_SHORTCUT, and its ActivityInfo also serves as the widget
        // provider's info.
        ActivityInfo shortcutApp = install("com.shortcuts", Intent.ACTION_CREATE_SHORTCUT);
        AppWidgetProviderInfo provider = new AppWidgetProviderInfo();
        provider.provider = new ComponentName("com.widgets", "com.widgets.Provider");
        provider.providerInfo = shortcutApp;
        // The provider's minimum size is 250 by 110; entry 7 below expects a 4 by 2 span from it.
        provider.minWidth = 250;
        provider.minHeight = 110;
        shadowOf(AppWidgetManager.getInstance(app)).addInstalledProvider(provider);
        // Allows widget binding so that adding the widget does not stop at a permission request.
        shadowOf(AppWidgetManager.getInstance(app)).setAllowedToBindAppWidgets(true);
        // 24 apps give 4 on the dock and 20 on page 0, and the asserts below show that 20 fills
        // it.
        Launcher launcher = start(24);
        ShadowActivity shadow = shadowOf(launcher);

        launcher.showWidgetsView(true);
        // Entry 4 on the full page 0 only shows the home_no_room toast: no view and no row are
        // added.
        shadowOf(ShadowAlertDialog.getLatestAlertDialog()).clickOnItem(4);
        assertEquals(app.getString(R.string.home_no_room), ShadowToast.getTextOfLatestToast());
        assertEquals(20, launcher.mWorkspace.getPage(0).getChildCount());
        assertEquals(24, rows().size());

        // On a new page the same entry adds a ToolboxWeatherView and saves a 25th row of type 5.
        assertTrue(pick(launcher, 4).getChildAt(0) instanceof ToolboxWeatherView);
        assertEquals(5, rows().get(24).itemType);

        // These entries first start a configuration activity for a result, so the page stays empty
        // until that result comes back.
        for (int entry : new int[]{3, 5, 6}) {
            ViewGroup page = pick(launcher, entry);
            Intent config = shadow.peekNextStartedActivityForResult().intent;
            assertEquals(0, page.getChildCount());
            // The configuration screen is built from the launcher's intent and its first content
            // view is clicked, which must set RESULT_OK. Its result is then passed back.
            Activity screen = Robolectric.buildActivity(Class.forName(config.getComponent().getClassName())
                    .asSubclass(Activity.class), config).setup().get();
            ((ViewGroup) screen.findViewById(android.R.id.content)).getChildAt(0).performClick();
            assertEquals(Activity.RESULT_OK, shadowOf(screen).getResultCode());
            reply(shadow, shadowOf(screen).getResultIntent());
            assertEquals(1, page.getChildCount());
        }

        ViewGroup page = pick(launcher, 2);
        // The "Search" item appears only after queued main-looper work runs.
        idle(0);
        assertEquals("Search", ((TextView) page.getChildAt(0)).getText().toString());

        page = pick(launcher, 7);
        ItemInfo widget = (ItemInfo) page.getChildAt(0).getTag();
        assertEquals(4, widget.itemType);
        // The widget's row is the last one saved, with a 4 by 2 span for the provider above.
        assertEquals(4, rows().get(rows().size() - 1).spanX);
        assertEquals(2, rows().get(rows().size() - 1).spanY);

        // Reply used for create-shortcut requests: a shortcut name plus the intent it should
        // launch.
        Intent created = new Intent().putExtra(Intent.EXTRA_SHORTCUT_NAME, "Call mum")
                .putExtra(Intent.EXTRA_SHORTCUT_INTENT, new Intent(Intent.ACTION_DIAL));
        // Entry 8 starts the shortcut app's create-shortcut activity directly.
        page = pick(launcher, 8);
        assertEquals(new ComponentName(shortcutApp.packageName, shortcutApp.name),
                shadow.peekNextStartedActivityForResult().intent.getComponent());
        reply(shadow, created);
        assertEquals("Call mum", ((TextView) page.getChildAt(0)).getText().toString());

        // Entry 0 works in two steps: an ACTION_PICK_ACTIVITY request, then, for a picked
        // create-shortcut component, a create-shortcut request whose reply becomes the saved
        // shortcut.
        page = pick(launcher, 0);
        assertEquals(Intent.ACTION_PICK_ACTIVITY, shadow.peekNextStartedActivityForResult().intent.getAction());
        reply(shadow, new Intent(Intent.ACTION_CREATE_SHORTCUT).setComponent(provider.provider));
        assertEquals(Intent.ACTION_CREATE_SHORTCUT, shadow.peekNextStartedActivityForResult().intent.getAction());
        reply(shadow, created);
        assertEquals(1, page.getChildCount());
        assertEquals("Call mum", rows().get(rows().size() - 1).title);

        page = pick(launcher, 0);
        // When the pick answer carries the name from that string resource, the launcher instead
        // asks for an app whose EXTRA_INTENT holds the launcher category. Answering with
        // com.app3's main intent saves an application row.
        reply(shadow, new Intent().putExtra(Intent.EXTRA_SHORTCUT_NAME, app.getString(2131886697)));
        Intent apps = shadow.peekNextStartedActivityForResult().intent.getParcelableExtra(Intent.EXTRA_INTENT);
        assertTrue(apps.hasCategory(Intent.CATEGORY_LAUNCHER));
        reply(shadow, Intent.makeMainActivity(new ComponentName("com.app3", "com.app3.Main")));
        assertEquals("com.app3", ((TextView) page.getChildAt(0)).getText().toString());
        assertEquals(ItemInfo.ITEM_TYPE_APPLICATION, rows().get(rows().size() - 1).itemType);

        // Entry 1 opens a second dialog with 4 items.
        pick(launcher, 1);
        assertEquals(4, shadowOf(ShadowAlertDialog.getLatestAlertDialog()).getItems().length);
        // An external drop of this pending widget info leads to a dialog with 9 items.
        launcher.mWorkspace.onDropExternal(new PendingAddWidgetInfo(new LauncherAppWidgetInfo(-1000), 5),
                new ItemInfo(), -100, 0);
        assertEquals(9, shadowOf(ShadowAlertDialog.getLatestAlertDialog()).getItems().length);

        // A pending item of type 3 makes ExternalDropRunnable throw IllegalStateException when it
        // runs.
        PendingAddItemInfo unknown = new PendingAddItemInfo();
        unknown.itemType = 3;
        assertThrows(IllegalStateException.class,
                () -> new ExternalDropRunnable(launcher.mWorkspace, unknown, unknown, -100, 0).run());
    }
}
