/*
 * Builds the home screen on a background thread and posts the result to the main thread for the
 * attached launcher. startLoader reads the launchable apps, then, under the model's lock, merges
 * the stored rows with new rows for unplaced apps and queued shortcuts, and records which launcher
 * generation it served. placeQueuedShortcuts adds later shortcuts only once that generation
 * matches the current one. Every new row gets a free cell from addInFreeCell, which writes it
 * through the provider before adding it to the in-memory list. applyCallbacks does nothing until
 * initialize has stored a launcher.
 */
package com.welrovan.os14.launcher;

import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.content.pm.ResolveInfo;
import android.os.Handler;
import android.os.Looper;

import androidx.core.util.Consumer;

import com.welrovan.os14.launcher.setting.data.SettingData;
import com.welrovan.os14.launcher.widget.HotseatCellLayout;

import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.HashMap;

/**
 * Loads the apps and the home screen items and hands them to the launcher.
 */
public class LauncherModel {
    public interface Callbacks {
        void bindItems(ArrayList<ItemInfo> items);

        void bindAllApplications(ArrayList<AppInfo> apps);
    }

    private final Context mContext;
    private final Handler mHandler = new Handler(Looper.getMainLooper());
    /**
     * Weak, so the model, held by the process-wide state, does not keep a finished launcher alive;
     * a collected launcher just receives nothing.
     */
    private WeakReference<Callbacks> mCallbacks;
    /**
     * Goes up with each launcher that initializes the model; the loaded one is the generation whose
     * loader has placed and bound its items. Loading and placing hold the model's lock.
     */
    private volatile int mGeneration;
    /**
     * -1 matches no generation, so queued shortcuts wait until some loader has finished at least
     * once.
     */
    private int mLoadedGeneration = -1;

    LauncherModel(Context context) {
        mContext = context;
    }

    public void initialize(Callbacks callbacks) {
        mCallbacks = new WeakReference<Callbacks>(callbacks);
        // A new generation makes queued placement wait until this launcher's own loader has run.
        mGeneration++;
    }

    /**
     * Loads on a background thread, then binds the top-level items and the apps on the main thread.
     */
    public void startLoader() {
        // Captured before the thread starts; if another launcher initializes meanwhile, the stale
        // value stored below keeps placeQueuedShortcuts waiting for the newer loader.
        int generation = mGeneration;
        new Thread(() -> {
            ArrayList<AppInfo> apps = loadApps();
            // Loading and placing share this lock, so they never search for free cells at the same
            // time and pick the same cell twice.
            synchronized (this) {
                ArrayList<ItemInfo> items = loadItems(apps);
                Consumer<Callbacks> bind = callbacks -> {
                    callbacks.bindItems(items);
                    callbacks.bindAllApplications(apps);
                };
                mHandler.post(new LauncherRunnable(this, bind, 0));
                // Recorded inside the lock, so placement cannot start between this loader's
                // database writes and marking its generation loaded.
                mLoadedGeneration = generation;
            }
        }).start();
    }

    /**
     * On a background thread, places the queued shortcuts in free cells and binds them, when the
     * current launcher's items are loaded; else they wait for its loader. A launcher initialized
     * meanwhile is not bound to them, as its loader reads them from the database.
     */
    void placeQueuedShortcuts() {
        new Thread(() -> {
            synchronized (this) {
                // Read under the lock, so a loader cannot mark a generation loaded halfway through
                // this placement.
                int generation = mGeneration;
                if (generation != mLoadedGeneration) {
                    return;
                }
                // The model keeps no item list after binding, so occupied cells are read back from
                // the saved rows.
                ArrayList<ItemInfo> items = LauncherAppState.getLauncherProvider().loadItems();
                ArrayList<ItemInfo> placed = new ArrayList<ItemInfo>();
                for (ShortcutInfo shortcut : InstallShortcutReceiver.drainQueue()) {
                    addInFreeCell(items, shortcut);
                    placed.add(shortcut);
                }
                Consumer<Callbacks> bind = callbacks -> {
                    // Checked again on the main thread, because a launcher initialized after
                    // placement reads these rows from the database and must not get them twice.
                    if (generation == mGeneration) {
                        callbacks.bindItems(placed);
                    }
                };
                mHandler.post(new LauncherRunnable(this, bind, 0));
            }
        }).start();
    }

    private ArrayList<AppInfo> loadApps() {
        PackageManager pm = mContext.getPackageManager();
        ArrayList<AppInfo> apps = new ArrayList<AppInfo>();
        Intent main = new Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER);
        for (ResolveInfo info : pm.queryIntentActivities(main, 0)) {
            // The launcher's own package is left out, so it never lists itself as an app.
            if (!info.activityInfo.packageName.equals(mContext.getPackageName())) {
                apps.add(new AppInfo(info.loadLabel(pm).toString(),
                        new ComponentName(info.activityInfo.packageName, info.activityInfo.name)));
            }
        }
        return apps;
    }

    /**
     * The stored items with folder contents put in their folders, plus a new row in a free cell for
     * each app neither stored nor removed from the home screen and for each queued shortcut.
     */
    private ArrayList<ItemInfo> loadItems(ArrayList<AppInfo> apps) {
        ArrayList<ItemInfo> stored = LauncherAppState.getLauncherProvider().loadItems();
        ArrayList<ItemInfo> items = new ArrayList<ItemInfo>();
        HashMap<Long, FolderInfo> folders = new HashMap<Long, FolderInfo>();
        // Folders are indexed first so the second pass can attach contents regardless of row
        // order.
        for (ItemInfo item : stored) {
            if (item instanceof FolderInfo) {
                folders.put(item.id, (FolderInfo) item);
            }
        }
        for (ItemInfo item : stored) {
            // Only shortcuts whose container is a known folder id move into that folder; any other
            // row, including one pointing at a missing folder, stays top level.
            if (folders.containsKey(item.container) && item instanceof ShortcutInfo) {
                folders.get(item.container).contents.add((ShortcutInfo) item);
            } else {
                items.add(item);
            }
        }
        String removed = SettingData.getOS14RemoveAppsComponentName(mContext);
        for (AppInfo app : apps) {
            // A plain substring test of the component's short string against the saved
            // removed-apps text.
            boolean present = removed.contains(app.componentName.toShortString());
            for (ItemInfo item : stored) {
                // Checked against every stored row, folder contents included, so an app kept in a
                // folder is not added again.
                present |= item.itemType == ItemInfo.ITEM_TYPE_APPLICATION && app.componentName.equals(item.componentName);
            }
            if (!present) {
                ShortcutInfo shortcut = new ShortcutInfo();
                shortcut.itemType = ItemInfo.ITEM_TYPE_APPLICATION;
                shortcut.title = app.title;
                shortcut.componentName = app.componentName;
                shortcut.intent = Intent.makeMainActivity(app.componentName).addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                addInFreeCell(items, shortcut);
            }
        }
        // Queued shortcuts are placed after the new apps, so they take the cells those apps leave.
        for (ShortcutInfo shortcut : InstallShortcutReceiver.drainQueue()) {
            addInFreeCell(items, shortcut);
        }
        return items;
    }

    /**
     * Saves the item in the dock's first free cell, else in the first workspace page with room.
     */
    private void addInFreeCell(ArrayList<ItemInfo> items, ItemInfo item) {
        int[] cell = new int[2];
        long screen = 0;
        // The dock is tried first, always on screen 0, so when it has room the item keeps screen
        // 0.
        if (CellLayout.findCell(on(items, ItemInfo.CONTAINER_HOTSEAT, 0), HotseatCellLayout.getDockCount(mContext, 0), 1, 1, 1, cell)) {
            item.container = ItemInfo.CONTAINER_HOTSEAT;
        } else {
            // Pages are tried from 0 upward; a page id with no items gives an empty list, so the
            // loop moves on to later pages until findCell reports a cell.
            while (!CellLayout.findCell(on(items, ItemInfo.CONTAINER_DESKTOP, screen), CellLayout.COLUMNS, CellLayout.ROWS, 1, 1, cell)) {
                screen++;
            }
            item.container = ItemInfo.CONTAINER_DESKTOP;
        }
        item.screenId = screen;
        item.cellX = cell[0];
        item.cellY = cell[1];
        addItemToDatabase(mContext, item);
        // Added to the list right away, so the next placement in the same pass sees this cell as
        // taken.
        items.add(item);
    }

    private static ArrayList<ItemInfo> on(ArrayList<ItemInfo> items, long container, long screenId) {
        ArrayList<ItemInfo> result = new ArrayList<ItemInfo>();
        for (ItemInfo item : items) {
            if (item.container == container && item.screenId == screenId) {
                result.add(item);
            }
        }
        return result;
    }

    /**
     * Hands the launcher's callbacks to the consumer while the launcher is still attached.
     */
    public static void applyCallbacks(LauncherModel model, Consumer<Callbacks> consumer) {
        // mCallbacks stays null until initialize, and get() returns null once the launcher is
        // collected; either way the consumer is skipped.
        Callbacks callbacks = model.mCallbacks == null ? null : model.mCallbacks.get();
        if (callbacks != null) {
            consumer.accept(callbacks);
        }
    }

    public static void addItemToDatabase(Context context, ItemInfo item) {
        // Called only for its side effect: it makes sure the static provider exists before it is
        // used.
        LauncherAppState.getInstance(context);
        LauncherAppState.getLauncherProvider().add(item);
    }

    public static void updateItemInDatabase(Context context, ItemInfo item) {
        LauncherAppState.getInstance(context);
        LauncherAppState.getLauncherProvider().update(item);
    }

    public static void deleteItemFromDatabase(Context context, ItemInfo item) {
        LauncherAppState.getInstance(context);
        LauncherAppState.getLauncherProvider().delete(item);
    }
}
