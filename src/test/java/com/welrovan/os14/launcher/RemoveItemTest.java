/*
 * Tests removing launcher items through the long-press popup. store writes ItemInfo rows into the
 * launcher database before start builds the Launcher and waits until something is bound. press
 * long-clicks a view and then either clicks the popup's content view to remove the item or
 * dismisses the popup, and stored reads a row back by id. The tests cover desktop and dock items,
 * the removed-apps setting, dock reordering, private and ordinary folders, deep shortcuts pinned
 * through LauncherApps, and install-shortcut requests that arrive while the model is held.
 */
package com.welrovan.os14.launcher;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.app.Application;
import android.content.ComponentName;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.pm.LauncherApps;
import android.net.Uri;
import android.os.Process;
import android.preference.PreferenceManager;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.welrovan.os14.launcher.setting.data.SettingData;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.util.ReflectionHelpers;
import org.robolectric.util.ReflectionHelpers.ClassParameter;

import java.util.List;
import java.util.stream.Collectors;

/**
 * Removal through the item popup (RemoveItemPopup) and RemoveItemDismissListener.
 */
@RunWith(RobolectricTestRunner.class)
public class RemoveItemTest {
    private final Application app = RuntimeEnvironment.getApplication();
    private Launcher launcher;

    /**
     * Registers pkg/pkg.Main as a launcher activity and returns its main intent, which becomes a
     * shortcut's intent.
     */
    private Intent install(String pkg) {
        ComponentName component = new ComponentName(pkg, pkg + ".Main");
        var pm = shadowOf(app.getPackageManager());
        pm.addActivityIfNotPresent(component);
        IntentFilter filter = new IntentFilter(Intent.ACTION_MAIN);
        filter.addCategory(Intent.CATEGORY_LAUNCHER);
        pm.addIntentFilterForActivity(component, filter);
        return Intent.makeMainActivity(component);
    }

    /**
     * Places the item on screen 0, row 0, at column cellX, and saves it. Callers then use item.id,
     * which find and stored match on.
     */
    private <T extends ItemInfo> T store(T item, long container, int cellX, int type) {
        item.container = container;
        item.screenId = item.cellY = 0;
        item.cellX = cellX;
        item.itemType = type;
        LauncherModel.addItemToDatabase(app, item);
        return item;
    }

    private ShortcutInfo store(Intent intent, long container, int cellX, int type) {
        ShortcutInfo item = new ShortcutInfo();
        item.intent = intent;
        return store(item, container, cellX, type);
    }

    /**
     * Polls up to 200 times at 50 ms until page 0 or the dock shows any view.
     */
    private void start() throws InterruptedException {
        launcher = Robolectric.buildActivity(Launcher.class).setup().get();
        for (int i = 0; i < 200 && launcher.mWorkspace.getPage(0).getChildCount()
                + launcher.getHotseat().getCurLayout().getChildCount() == 0; i++) {
            Thread.sleep(50);
            ShadowLooper.idleMainLooper();
        }
    }

    /**
     * Matches children by item id and returns null when none has it, which the tests use to assert
     * that an item is gone.
     */
    private static View find(ViewGroup group, ItemInfo item) {
        for (int i = 0; i < group.getChildCount(); i++) {
            if (((ItemInfo) group.getChildAt(i).getTag()).id == item.id) {
                return group.getChildAt(i);
            }
        }
        return null;
    }

    private ViewGroup page() {
        return launcher.mWorkspace.getPage(0);
    }

    private void press(View view, boolean remove) {
        view.performLongClick();
        RemoveItemPopup popup = (RemoveItemPopup) shadowOf(app).getLatestPopupWindow();
        if (remove) {
            // The popup's content view is itself the remove control.
            popup.getContentView().performClick();
        } else {
            popup.dismiss();
        }
        // Removal finishes in queued main-looper work.
        ShadowLooper.idleMainLooper();
    }

    private static ItemInfo stored(ItemInfo item) {
        return LauncherAppState.getLauncherProvider().loadItems().stream().filter(row -> row.id == item.id).findFirst().orElse(null);
    }

    @Test
    public void removeTakesItemOffPageDockAndDatabase() throws Exception {
        // One app on the desktop and two on the dock, at columns 0 and 2.
        ShortcutInfo phone = store(install("com.example.phone"), ItemInfo.CONTAINER_DESKTOP, 0, 0);
        ShortcutInfo first = store(install("com.example.mail"), ItemInfo.CONTAINER_HOTSEAT, 0, 0);
        ShortcutInfo second = store(install("com.example.camera"), ItemInfo.CONTAINER_HOTSEAT, 2, 0);
        start();

        // Dismissing the popup leaves the item in place.
        press(find(page(), phone), false);
        assertEquals(1, page().getChildCount());

        press(find(page(), phone), true);
        assertEquals(0, page().getChildCount());
        assertNull(stored(phone));
        // The removed app is recorded as its component's short string followed by ";".
        assertEquals("{com.example.phone/com.example.phone.Main};", SettingData.getOS14RemoveAppsComponentName(app));

        ViewGroup dock = launcher.getHotseat().getCurLayout();
        press(find(dock, first), true);
        assertNull(find(dock, first));
        assertNull(stored(first));
        // After the dock loses mail, its icon-count setting reads 3 and camera moves from column 2
        // to column 0.
        assertEquals(3, SettingData.getDockIconNum(app, 0, 4));
        assertEquals(0, stored(second).cellX);
    }

    @Test
    public void privateFolderStaysAndFolderItemsLeave() throws Exception {
        Intent phone = install("com.example.phone");
        install("com.example.mail");
        // The type -4 folder is treated as the private folder, with mail listed in
        // PREF_PRIVATE_FOLDER_APPS.
        FolderInfo privateFolder = store(new FolderInfo(), ItemInfo.CONTAINER_DESKTOP, 0, -4);
        FolderInfo folder = store(new FolderInfo(), ItemInfo.CONTAINER_DESKTOP, 1, 2);
        ShortcutInfo inner = store(phone, folder.id, 0, 0);
        ShortcutInfo kept = store(phone, folder.id, 1, 0);
        PreferenceManager.getDefaultSharedPreferences(app).edit()
                .putString(SettingData.PREF_PRIVATE_FOLDER_APPS, "[\"com.example.mail\"]").commit();
        start();

        // Removing the private folder only shows a notice with an OK button, and both folders stay
        // on the page.
        press(find(page(), privateFolder), true);
        AlertDialog notice = ShadowAlertDialog.getLatestAlertDialog();
        assertEquals(app.getString(R.string.private_folder_title), shadowOf(notice).getTitle().toString());
        assertEquals("OK", notice.getButton(AlertDialog.BUTTON_POSITIVE).getText().toString());
        assertEquals(2, page().getChildCount());

        View folderView = find(page(), folder);
        // Clicking the folder opens its contents in a dialog, where the first item is removed
        // through its own popup.
        folderView.performClick();
        ShadowLooper.idleMainLooper();
        FolderInfo shown = (FolderInfo) folderView.getTag();
        ShortcutInfo innerShown = shown.contents.get(0);
        View decor = ShadowDialog.getLatestDialog().getWindow().getDecorView();
        press(decor.findViewWithTag(innerShown), true);
        assertNull(decor.findViewWithTag(innerShown));
        assertEquals(1, shown.contents.size());
        assertNull(stored(inner));

        // Removing the folder also deletes the item still inside it.
        press(folderView, true);
        assertNull(stored(folder));
        assertNull(stored(kept));
    }

    @Test
    public void deepShortcutIsUnpinnedUnlessCopiedOrInstallPendingAndRequestsArePlacedOnce() throws Exception {
        LauncherApps apps = app.getSystemService(LauncherApps.class);
        ShortcutInfo[] items = new ShortcutInfo[2];
        for (int i = 0; i < 2; i++) {
            var pinned = new android.content.pm.ShortcutInfo.Builder(app, "s" + i)
                    .setShortLabel("s" + i).build();
            // Each shortcut gets the flag value 2 through its hidden addFlags method before it is
            // registered.
            ReflectionHelpers.callInstanceMethod(pinned, "addFlags", ClassParameter.from(int.class, 2));
            shadowOf(apps).addDynamicShortcut(pinned);
            items[i] = store(deepIntent("s" + i), ItemInfo.CONTAINER_DESKTOP, i, 1);
        }
        // A second desktop item for the same shortcut id s0.
        ShortcutInfo copy = store(deepIntent("s0"), ItemInfo.CONTAINER_DESKTOP, 2, 1);
        start();

        // Removing one of the two s0 items keeps s0 listed, and removing the last one drops it.
        press(find(page(), items[0]), true);
        assertEquals(List.of("s0", "s1"), pinnedIds(apps));
        press(find(page(), copy), true);
        assertEquals(List.of("s1"), pinnedIds(apps));

        ViewGroup dock = launcher.getHotseat().getCurLayout();
        LauncherModel model = LauncherAppState.getInstance(app).getModel();
        // Holding the model's monitor keeps the install request for s1 waiting, and while that
        // request is pending, removing the s1 item keeps s1 listed.
        synchronized (model) { // as while a load runs: the request waits
            receive("Harbour map", deepIntent("s1"));
            press(find(page(), items[1]), true);
            assertEquals(List.of("s1"), pinnedIds(apps));
        }
        // Once the monitor is released, the request is placed as the dock's first view.
        settle(dock, 1);
        assertEquals("Harbour map", ((TextView) dock.getChildAt(0)).getText());
        receive("Quay", new Intent(Intent.ACTION_VIEW, Uri.parse("geo:0,0")));
        // Waits up to 2 s for the second request to be saved as a row.
        for (int i = 0; i < 100 && LauncherAppState.getLauncherProvider().loadItems().size() < 2; i++) {
            Thread.sleep(20);
        }
        // Placed but not yet bound when a launcher starts: that launcher shows it once.
        launcher = Robolectric.buildActivity(Launcher.class).setup().get();
        // Waits for a third view that must never appear: the placed request may be shown only
        // once.
        settle(launcher.getHotseat().getCurLayout(), 2);
        settle(launcher.getHotseat().getCurLayout(), 3);
        assertEquals(2, launcher.getHotseat().getCurLayout().getChildCount());
    }

    /**
     * Calls the receiver directly with the name and target-intent extras of an install-shortcut
     * request.
     */
    private void receive(String name, Intent intent) {
        new InstallShortcutReceiver().onReceive(app, new Intent().putExtra(Intent.EXTRA_SHORTCUT_NAME, name)
                .putExtra(Intent.EXTRA_SHORTCUT_INTENT, intent));
    }

    /** Waits a while for the group to hold that many views. */
    private static void settle(ViewGroup group, int count) throws InterruptedException {
        // Gives up silently after 60 rounds, about 3 s, so callers assert the count themselves.
        for (int i = 0; i < 60 && group.getChildCount() < count; i++) {
            Thread.sleep(50);
            ShadowLooper.idleMainLooper();
        }
    }

    /**
     * An intent of the launcher's deep-shortcut form: a component named "Main" in the app's
     * package, with the shortcut id as an extra.
     */
    private Intent deepIntent(String id) {
        return new Intent("com.welrovan.os14.launcher.DEEP_SHORTCUT").setComponent(new ComponentName(app, "Main"))
                .setPackage(app.getPackageName()).putExtra("shortcut_id", id);
    }

    private List<String> pinnedIds(LauncherApps apps) {
        // Lists the ids of this package's dynamic or pinned shortcuts for the current user.
        var query = new LauncherApps.ShortcutQuery().setPackage(app.getPackageName())
                .setQueryFlags(LauncherApps.ShortcutQuery.FLAG_MATCH_DYNAMIC | LauncherApps.ShortcutQuery.FLAG_MATCH_PINNED);
        return apps.getShortcuts(query, Process.myUserHandle()).stream()
                .map(android.content.pm.ShortcutInfo::getId).collect(Collectors.toList());
    }
}
