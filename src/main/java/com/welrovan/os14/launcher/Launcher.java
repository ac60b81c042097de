/*
 * Runs the home screen. onCreate wires the workspace to itself and to the dock's cell layout,
 * starts the widget host and two receivers, then starts the model; the callbacks bindItems and
 * bindAllApplications build item views and the search index. Adds that need another screen are
 * split in two: a drop or picker records where the item goes in mPendingAddInfo or the workspace's
 * mPendingAddKKWidgetInfo and starts an activity or broadcast. onActivityResult or a receiver then
 * completes the add from that record. Items are saved with LauncherModel.addItemToDatabase and
 * then bound, and taps and long presses find their item through the view's ItemInfo tag.
 */
package com.welrovan.os14.launcher;

import android.Manifest;
import android.app.Activity;
import android.app.AlertDialog;
import android.appwidget.AppWidgetHost;
import android.appwidget.AppWidgetManager;
import android.appwidget.AppWidgetProviderInfo;
import android.content.ActivityNotFoundException;
import android.content.BroadcastReceiver;
import android.content.ComponentName;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.SharedPreferences;
import android.content.pm.PackageManager;
import android.content.pm.ResolveInfo;
import android.os.Bundle;
import android.preference.PreferenceManager;
import android.view.Gravity;
import android.view.View;
import android.widget.TextView;
import android.widget.Toast;

import app.prime.ActionClickListener;
import app.prime.PrimeManager;
import app.search.SearchDatabase;
import app.search.SortKeyIndexThread;
import app.search.T9Util;

import com.liblauncher.launcherguide.HomeReset;
import com.videoclip.MainActivity;
import com.welrovan.os14.launcher.guide.SetDefaultLauncherActivity;
import com.welrovan.os14.launcher.setting.data.SettingData;
import com.welrovan.os14.launcher.util.GestureActionUtil;
import com.welrovan.os14.launcher.util.WordLocaleUtils;
import com.welrovan.os14.launcher.widget.PendingAddWidgetInfo;
import com.welrovan.os14.slidingmenu.lib.SlidingMenu;
import com.welrovan.theme.store.KKStoreTabHostActivity;

import java.util.ArrayList;

/**
 * The home screen: the workspace's pages and the dock, under the sidebar. Item views carry their
 * ItemInfo as tag.
 */
public class Launcher extends Activity implements LauncherModel.Callbacks, View.OnClickListener, View.OnLongClickListener {
    public static final int REQUEST_CREATE_SHORTCUT = 1;
    public static final int REQUEST_PICK_APPLICATION = 6;
    public static final int REQUEST_PICK_SHORTCUT = 7;
    public static final int REQUEST_BIND_APPWIDGET = 11;
    public static final int REQUEST_CONFIGURE_KK_WIDGET = 12;
    /**
     * The launcher's own entries of the widgets view: {appWidgetId, spanX, spanY}, named by
     * R.array.home_widgets.
     */
    static final int[][] KK_WIDGETS = {{-1001, 1, 1}, {-1002, 1, 1}, {8081, 4, 1}, {8087, 2, 2}, {8089, 4, 2},
            {8090, 2, 1}, {8091, 4, 2}};

    /**
     * Public because ExternalDropRunnable and Folder reach the workspace through it.
     */
    public Workspace mWorkspace;
    private SlidingMenu mSlidingMenu;
    private Hotseat mHotseat;
    private IconCache mIconCache;
    /**
     * Created and started in onCreate and stopped in onDestroy; it allocates app widget ids and
     * builds their views.
     */
    private AppWidgetHost mAppWidgetHost;
    /**
     * Where the next created shortcut or bound app widget goes.
     */
    private ItemInfo mPendingAddInfo;
    /**
     * Finishes the search widget: ExternalDropRunnable sends this broadcast after storing the
     * workspace's pending KK info, which is read back here.
     */
    private final BroadcastReceiver mSearchWidgetReceiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            PendingAddKKWidgetInfo info = mWorkspace.mPendingAddKKWidgetInfo;
            mWorkspace.checkFreeSpaceAndCreateKKWidgetView(info.widgetInfo, info, mWorkspace.mTargetCell);
        }
    };

    /**
     * Keeps the T9 search index in step with the packages added, replaced and removed.
     */
    private final BroadcastReceiver mPackageReceiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            // The package data scheme in the filter makes the package name the URI's
            // scheme-specific part.
            String pkg = intent.getData().getSchemeSpecificPart();
            SearchDatabase db = SearchDatabase.getInstance(getApplicationContext());
            // Old rows go first on every action, so a replaced package is indexed afresh without
            // duplicates and a removed one just disappears.
            db.removeByPackage(pkg);
            if (Intent.ACTION_PACKAGE_REMOVED.equals(intent.getAction())) {
                return;
            }
            PackageManager pm = getPackageManager();
            Intent main = new Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER).setPackage(pkg);
            for (ResolveInfo app : pm.queryIntentActivities(main, 0)) {
                String label = app.loadLabel(pm).toString();
                String sortKey = WordLocaleUtils.getIntance().getSortKey(label);
                // One row is written per digit key the sort key yields, so a search by any of them
                // finds the app.
                for (String key : T9Util.toNumberKeys(sortKey)) {
                    db.insertEntry(label, pkg, key, sortKey);
                }
            }
        }
    };

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.launcher);
        mSlidingMenu = findViewById(R.id.sliding_menu);
        mWorkspace = findViewById(R.id.workspace);
        mHotseat = findViewById(R.id.hotseat);
        // These back references must be set before the model starts, since binding and drops go
        // through them.
        mWorkspace.mLauncher = this;
        mWorkspace.mHotseatCellLayout = mHotseat.getCurLayout();
        mWorkspace.getPage(0);
        findViewById(R.id.sidebar_handle).setOnClickListener(new LauncherClickListener(this, 0));
        mIconCache = new IconCache(this);
        mAppWidgetHost = new AppWidgetHost(this, 1024);
        mAppWidgetHost.startListening();
        // Not exported, so only broadcasts from this app, such as the one ExternalDropRunnable
        // sends with setPackage, arrive here.
        registerReceiver(mSearchWidgetReceiver, new IntentFilter("action_create_search_widget_view"), RECEIVER_NOT_EXPORTED);
        IntentFilter packages = new IntentFilter(Intent.ACTION_PACKAGE_ADDED);
        packages.addAction(Intent.ACTION_PACKAGE_REPLACED);
        packages.addAction(Intent.ACTION_PACKAGE_REMOVED);
        packages.addDataScheme("package");
        registerReceiver(mPackageReceiver, packages, RECEIVER_NOT_EXPORTED);
        LauncherModel model = LauncherAppState.getInstance(this).getModel();
        model.initialize(this);
        model.startLoader();
    }

    /**
     * Opens the guide on the very first start, later the prime screen when it is due.
     */
    @Override
    protected void onResume() {
        super.onResume();
        PrimeManager.markRatePrimeShown(this);
        SharedPreferences prefs = PreferenceManager.getDefaultSharedPreferences(this);
        // The flag is written before the guide starts, so the guide shows only once; a resume that
        // opens it skips the prime check.
        if (!prefs.getBoolean("home_guide_shown", false)) {
            prefs.edit().putBoolean("home_guide_shown", true).apply();
            startActivity(new Intent(this, SetDefaultLauncherActivity.class));
        } else if (PrimeManager.shouldShowPrimePrompt(this)) {
            PrimeManager.showPrimeActivity(this);
        }
    }

    @Override
    protected void onDestroy() {
        // Each registration made in onCreate is undone here.
        unregisterReceiver(mSearchWidgetReceiver);
        unregisterReceiver(mPackageReceiver);
        mAppWidgetHost.stopListening();
        super.onDestroy();
    }

    @Override
    public void onBackPressed() {
        // Back only closes an open sidebar and never finishes the activity, since super is not
        // called.
        if (mSlidingMenu.isMenuShowing()) {
            mSlidingMenu.toggle(true);
        }
    }

    public SlidingMenu getSlidingMenu() {
        return mSlidingMenu;
    }

    public Hotseat getHotseat() {
        return mHotseat;
    }

    @Override
    public void bindItems(ArrayList<ItemInfo> items) {
        for (ItemInfo item : items) {
            bindItem(item);
        }
    }

    /**
     * Puts the item's view in its cell: a dock item in the hotseat, others on their page.
     */
    private void bindItem(ItemInfo item) {
        View view;
        // App widgets get their view from the host with the provider's current info; KK widgets
        // are built by the workspace from their id alone.
        if (item.itemType == ItemInfo.ITEM_TYPE_APPWIDGET) {
            int id = ((LauncherAppWidgetInfo) item).appWidgetId;
            view = mAppWidgetHost.createView(this, id, AppWidgetManager.getInstance(this).getAppWidgetInfo(id));
        } else if (item.itemType == ItemInfo.ITEM_TYPE_KK_WIDGET) {
            view = mWorkspace.createKKWidgetView(((LauncherAppWidgetInfo) item).appWidgetId);
        } else {
            TextView icon = new TextView(this);
            icon.setText(item.title);
            icon.setGravity(Gravity.CENTER_HORIZONTAL);
            icon.setTextColor(0xFFFFFFFF);
            icon.setSingleLine();
            // Only a shortcut shows an icon here; a folder shows its title, and its contents'
            // icons are loaded now for Folder.open to use.
            if (item instanceof ShortcutInfo) {
                icon.setCompoundDrawablesWithIntrinsicBounds(null, mIconCache.getIcon(item.componentName), null, null);
            } else {
                for (ShortcutInfo content : ((FolderInfo) item).contents) {
                    content.icon = mIconCache.getIcon(content.componentName);
                }
            }
            icon.setOnClickListener(this);
            view = icon;
        }
        // Every bound view gets the long-press menu and its ItemInfo as tag, which onClick and
        // onLongClick rely on. Dock items go to the hotseat whatever their screenId; others use
        // screenId narrowed to int as the page index.
        view.setOnLongClickListener(this);
        view.setTag(item);
        (item.container == ItemInfo.CONTAINER_HOTSEAT ? mHotseat.getCurLayout() : mWorkspace.getPage((int) item.screenId)).addView(view);
    }

    @Override
    public void onClick(View view) {
        // A folder opens in place; any other tag is taken as a ShortcutInfo and its intent
        // started, with a toast if the target is missing or forbidden.
        if (view.getTag() instanceof FolderInfo) {
            Folder.open(this, (FolderInfo) view.getTag());
            return;
        }
        try {
            startActivity(((ShortcutInfo) view.getTag()).intent);
        } catch (ActivityNotFoundException | SecurityException e) {
            Toast.makeText(this, R.string.home_app_not_found, Toast.LENGTH_SHORT).show();
        }
    }

    @Override
    public boolean onLongClick(View view) {
        DropTarget.DragObject dragObject = new DropTarget.DragObject();
        // Home-screen items name the workspace as drag source, where Folder's rows name the
        // folder.
        dragObject.dragSource = mWorkspace;
        return mWorkspace.showItemMenu(view, dragObject);
    }

    @Override
    public void bindAllApplications(ArrayList<AppInfo> apps) {
        // The search index is built on its own thread from the loaded app list.
        new SortKeyIndexThread(getApplicationContext(), apps).start();
    }

    /**
     * Sets the placement on the item itself and returns it, so calls nest as in add(at(...)); cell
     * {2, 3} gives cellX 2 and cellY 3.
     */
    private static ItemInfo at(ItemInfo item, long container, long screenId, int[] cell) {
        item.container = container;
        item.screenId = screenId;
        item.cellX = cell[0];
        item.cellY = cell[1];
        return item;
    }

    /**
     * Saves the placed item and shows it.
     */
    private void add(ItemInfo item) {
        LauncherModel.addItemToDatabase(this, item);
        bindItem(item);
    }

    /**
     * Binds a new app widget id to the provider and places it, asking the user's leave to bind
     * first when needed.
     */
    public void addAppWidgetFromDrop(PendingAddWidgetInfo info, long container, long screenId, int[] cell, int[] span) {
        // A new id is allocated on every drop, so the -1 that showWidgetsView gives provider
        // entries is never used.
        int appWidgetId = mAppWidgetHost.allocateAppWidgetId();
        LauncherAppWidgetInfo widget = new LauncherAppWidgetInfo(appWidgetId);
        widget.spanX = span[0];
        widget.spanY = span[1];
        at(widget, container, screenId, cell);
        // When binding needs the user's leave, the system bind screen opens and onActivityResult
        // adds mPendingAddInfo under REQUEST_BIND_APPWIDGET; if that screen is cancelled nothing
        // is added.
        if (AppWidgetManager.getInstance(this).bindAppWidgetIdIfAllowed(appWidgetId, info.componentName)) {
            add(widget);
        } else {
            mPendingAddInfo = widget;
            startActivityForResult(new Intent(AppWidgetManager.ACTION_APPWIDGET_BIND)
                    .putExtra(AppWidgetManager.EXTRA_APPWIDGET_ID, appWidgetId)
                    .putExtra(AppWidgetManager.EXTRA_APPWIDGET_PROVIDER, info.componentName), REQUEST_BIND_APPWIDGET);
        }
    }

    public void addKKWidgetFromDrop(PendingAddKKWidgetInfo info, long container, long screenId, int[] cell, int[] span) {
        // Unlike an app widget, a KK widget keeps the entry's id and needs no binding.
        LauncherAppWidgetInfo widget = new LauncherAppWidgetInfo(info.widgetInfo.appWidgetId);
        widget.itemType = ItemInfo.ITEM_TYPE_KK_WIDGET;
        widget.spanX = span[0];
        widget.spanY = span[1];
        add(at(widget, container, screenId, cell));
    }

    /**
     * Lists the launcher's own entries, the installed widget providers and the apps' shortcuts;
     * the chosen one is dropped on the current page.
     */
    public void showWidgetsView(boolean animated) {
        ArrayList<PendingAddItemInfo> entries = new ArrayList<PendingAddItemInfo>();
        ArrayList<CharSequence> names = new ArrayList<CharSequence>();
        String[] kkNames = getResources().getStringArray(R.array.home_widgets);
        // Names pair with KK_WIDGETS by index, so R.array.home_widgets must hold at least that
        // many strings; entries and names stay parallel so the dialog's index finds the right
        // entry.
        for (int i = 0; i < KK_WIDGETS.length; i++) {
            PendingAddWidgetInfo entry = new PendingAddWidgetInfo(new LauncherAppWidgetInfo(KK_WIDGETS[i][0]), ItemInfo.ITEM_TYPE_KK_WIDGET);
            addEntry(entries, names, entry, kkNames[i], KK_WIDGETS[i][1], KK_WIDGETS[i][2]);
        }
        for (AppWidgetProviderInfo provider : AppWidgetManager.getInstance(this).getInstalledProviders()) {
            PendingAddWidgetInfo entry = new PendingAddWidgetInfo(new LauncherAppWidgetInfo(-1), ItemInfo.ITEM_TYPE_APPWIDGET);
            entry.componentName = provider.provider;
            // A provider's minimum size is turned into cells, capped at the grid's columns and
            // rows.
            addEntry(entries, names, entry, provider.loadLabel(getPackageManager()),
                    toSpan(provider.minWidth, CellLayout.COLUMNS), toSpan(provider.minHeight, CellLayout.ROWS));
        }
        // Apps that offer shortcuts become 1 by 1 entries whose add asks the app itself for the
        // shortcut.
        for (ResolveInfo shortcut : getPackageManager().queryIntentActivities(new Intent(Intent.ACTION_CREATE_SHORTCUT), 0)) {
            PendingAddItemInfo entry = new PendingAddItemInfo();
            entry.itemType = ItemInfo.ITEM_TYPE_SHORTCUT;
            entry.componentName = new ComponentName(shortcut.activityInfo.packageName, shortcut.activityInfo.name);
            addEntry(entries, names, entry, shortcut.loadLabel(getPackageManager()), 1, 1);
        }
        new AlertDialog.Builder(this).setItems(names.toArray(new CharSequence[0]), (dialog, which) -> {
            PendingAddItemInfo entry = entries.get(which);
            // KK entries skip this check, since some of them only open another screen; other
            // entries go on only if the page has room.
            if (entry.itemType == ItemInfo.ITEM_TYPE_KK_WIDGET
                    || mWorkspace.checkFreeSpace(entry.spanX, entry.spanY, entry.minSpanX, entry.minSpanY)) {
                // The entry is both pending info and dropped item, so its addEntry spans size the
                // result, on the page now shown.
                mWorkspace.onDropExternal(entry, entry, ItemInfo.CONTAINER_DESKTOP,
                        mWorkspace.getScreenIdForPageIndex(mWorkspace.mCurrentPage));
            }
        }).show();
    }

    private static void addEntry(ArrayList<PendingAddItemInfo> entries, ArrayList<CharSequence> names,
                                 PendingAddItemInfo entry, CharSequence name, int spanX, int spanY) {
        // Current and minimum spans start equal.
        entry.spanX = entry.minSpanX = spanX;
        entry.spanY = entry.minSpanY = spanY;
        entries.add(entry);
        names.add(name);
    }

    /**
     * The cells a widget of that many pixels needs (70dp a cell, less 30dp of padding).
     */
    private int toSpan(int pixels, int max) {
        // The float dp value plus 30 is cut to int before the integer division. At density 2, 250
        // px gives 125 + 30 = 155, and 155 / 70 = 2 cells. 0 px gives 30 / 70 = 0, which is raised
        // to 1.
        return Math.max(1, Math.min(max, (int) (pixels / getResources().getDisplayMetrics().density + 30) / 70));
    }

    /**
     * The next created shortcut goes to a free cell of that screen.
     */
    public void preparePendingAddInfo(long screenId) {
        // A -1 cell means none chosen yet, so onActivityResult must find a free cell for it.
        mPendingAddInfo = at(new ItemInfo(), ItemInfo.CONTAINER_DESKTOP, screenId, new int[]{-1, -1});
    }

    /**
     * Asks the app for its shortcut, which then goes to that cell.
     */
    public void processShortcutFromDrop(ComponentName componentName, long container, long screenId, int[] cell) {
        // The cell is recorded now because the shortcut only arrives later in onActivityResult.
        mPendingAddInfo = at(new ItemInfo(), container, screenId, cell);
        Utilities.startActivityForResultSafely(this, new Intent(Intent.ACTION_CREATE_SHORTCUT).setComponent(componentName),
                REQUEST_CREATE_SHORTCUT);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Cancelled or failed results change nothing, and mPendingAddInfo keeps its last value.
        if (resultCode != RESULT_OK) {
            return;
        }
        // The name compared is the same string that the picker built in ExternalDropRunnable added
        // as its extra entry.
        if (requestCode == REQUEST_PICK_SHORTCUT && getString(2131886697).equals(data.getStringExtra(Intent.EXTRA_SHORTCUT_NAME))) {
            // The picker's own "applications" entry: pick a launchable app instead.
            Utilities.startActivityForResultSafely(this, new Intent(Intent.ACTION_PICK_ACTIVITY).putExtra(Intent.EXTRA_INTENT,
                    new Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER)), REQUEST_PICK_APPLICATION);
        } else if (requestCode == REQUEST_PICK_SHORTCUT) {
            // Any other choice is a shortcut-making activity; starting it returns the shortcut
            // under REQUEST_CREATE_SHORTCUT.
            Utilities.startActivityForResultSafely(this, data, REQUEST_CREATE_SHORTCUT);
        } else if (requestCode == REQUEST_CREATE_SHORTCUT || requestCode == REQUEST_PICK_APPLICATION) {
            ShortcutInfo shortcut = new ShortcutInfo();
            if (requestCode == REQUEST_PICK_APPLICATION) {
                shortcut.itemType = ItemInfo.ITEM_TYPE_APPLICATION;
                // A picked app becomes a main-activity intent in a new task, titled with the label
                // the package manager resolves for it.
                shortcut.setIntent(Intent.makeMainActivity(data.getComponent()).addFlags(Intent.FLAG_ACTIVITY_NEW_TASK), this);
                shortcut.title = getPackageManager().resolveActivity(data, 0).loadLabel(getPackageManager()).toString();
            } else {
                shortcut.setIntent(data.getParcelableExtra(Intent.EXTRA_SHORTCUT_INTENT), this);
                shortcut.title = data.getStringExtra(Intent.EXTRA_SHORTCUT_NAME);
            }
            ItemInfo place = mPendingAddInfo;
            // A recorded cell, cellX 0 or more as processShortcutFromDrop sets it, is used as is.
            // A -1 cell from preparePendingAddInfo needs a free 1 by 1 spot and then takes the
            // workspace's mTargetCell; otherwise the shortcut is not added.
            if (place.cellX >= 0 || mWorkspace.checkFreeSpace(1, 1, 1, 1)) {
                add(at(shortcut, place.container, place.screenId,
                        place.cellX >= 0 ? new int[]{place.cellX, place.cellY} : mWorkspace.mTargetCell));
            }
        } else if (requestCode == REQUEST_BIND_APPWIDGET) {
            // The widget was placed in addAppWidgetFromDrop; only saving and binding remain.
            add(mPendingAddInfo);
        } else if (requestCode == REQUEST_CONFIGURE_KK_WIDGET) {
            // Finishes a KK widget whose configuration returned, from the info the workspace kept.
            PendingAddKKWidgetInfo info = mWorkspace.mPendingAddKKWidgetInfo;
            mWorkspace.checkFreeSpaceAndCreateKKWidgetView(info.widgetInfo, info, mWorkspace.mTargetCell);
        }
    }

    /**
     * The options of a long-press on an empty workspace spot.
     */
    void showOptionsDialog() {
        // Choices follow the order of R.array.home_options; any index past 7 opens the permissions
        // dialog.
        new AlertDialog.Builder(this).setItems(R.array.home_options, (dialog, which) -> {
            switch (which) {
                case 0:
                    showWidgetsView(true);
                    break;
                case 1:
                    GestureActionUtil.runAction(this, 3);
                    break;
                case 2:
                    KKStoreTabHostActivity.launch("THEME", this, false, 0);
                    break;
                case 3:
                    startActivity(new Intent(this, MainActivity.class));
                    break;
                case 4:
                    GestureActionUtil.runAction(this, 2);
                    break;
                case 5:
                    showDefaultHomeDialog();
                    break;
                case 6:
                    showDockGesturesDialog();
                    break;
                case 7:
                    showBackupDialog();
                    break;
                default:
                    showPermissionsDialog();
            }
        }).show();
    }

    void showDefaultHomeDialog() {
        new AlertDialog.Builder(this).setMessage(R.string.launcher_default_home_message)
                .setPositiveButton(2131886693, new LauncherDialogClickListener(this))
                .setNegativeButton(R.string.cancel, null).show();
    }

    void showDockGesturesDialog() {
        new DockGesturesInfo(this).showDialog();
    }

    void showBackupDialog() {
        BackupDialogClickListener ok = new BackupDialogClickListener(this, 1);
        BackupDialogClickListener storage = new BackupDialogClickListener(this, 0);
        // getButton returns the buttons only once the dialog is shown, so their listeners are
        // replaced after show().
        AlertDialog dialog = new AlertDialog.Builder(this).setTitle(R.string.launcher_backup)
                .setView(R.layout.dialog_backup).setPositiveButton(2131886693, ok)
                .setNegativeButton(R.string.launcher_storage, storage).show();
        // The listeners decide themselves whether the dialog closes.
        dialog.getButton(DialogInterface.BUTTON_POSITIVE).setOnClickListener(v -> ok.onClick(dialog, DialogInterface.BUTTON_POSITIVE));
        dialog.getButton(DialogInterface.BUTTON_NEGATIVE).setOnClickListener(v -> storage.onClick(dialog, DialogInterface.BUTTON_NEGATIVE));
    }

    void showPermissionsDialog() {
        new AlertDialog.Builder(this).setMessage(R.string.launcher_permissions_message)
                .setPositiveButton(R.string.launcher_storage, new PermissionDialogClickListener(this, 1))
                .setNeutralButton(R.string.launcher_overlay, new PermissionDialogClickListener(this, 2))
                .setNegativeButton(R.string.launcher_usage_access, new ActionClickListener(this, 1)).show();
    }

    public static void onLauncherDialogClick(Launcher launcher, DialogInterface dialog) {
        HomeReset.start(launcher);
        dialog.dismiss();
    }

    /**
     * Saves -1, the value Hotseat treats as no dock gesture, then closes the dialog.
     */
    public static void onDialogOptionClick(Launcher launcher, DialogInterface dialog) {
        SettingData.setDockGesture(launcher, -1);
        dialog.dismiss();
    }

    /**
     * Without storage permission the dialog stays open while it is asked for, so the tap can be
     * repeated; once granted, a tap only closes it.
     */
    public static void onDialogActionClick(Launcher launcher, DialogInterface dialog) {
        if (launcher.checkSelfPermission(Manifest.permission.WRITE_EXTERNAL_STORAGE)
                != PackageManager.PERMISSION_GRANTED) {
            launcher.requestPermissions(new String[]{Manifest.permission.WRITE_EXTERNAL_STORAGE}, 1);
        } else {
            dialog.dismiss();
        }
    }

    public static void onDialogButtonClick(Launcher launcher, DialogInterface dialog) {
        // Asks every time and closes the dialog at once, whatever the answer.
        launcher.requestPermissions(new String[]{Manifest.permission.WRITE_EXTERNAL_STORAGE}, 1);
        dialog.dismiss();
    }
}
