/*
 * Stores home screen items in one SQLite table, a row per item, with the row id as the item's id.
 * add gives each new item the next id and saves its fields; update and delete find the row by that
 * id. loadItems rebuilds widget, folder or shortcut objects from the item type column, and
 * getFavoritedApps filters that result down to the dock's shortcuts. The same column layout is
 * written by values and read back by column index in loadItems, so the two must change together.
 */
package com.welrovan.os14.launcher;

import android.content.ContentValues;
import android.content.Context;
import android.content.Intent;
import android.database.Cursor;
import android.database.DatabaseUtils;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

import java.util.ArrayList;

/**
 * The database of home screen items: one row of table favorites per item.
 */
public class LauncherProvider extends SQLiteOpenHelper {
    private static final String TABLE = "favorites";

    private final Context mContext;

    public LauncherProvider(Context context) {
        super(context, "launcher.db", null, 1);
        mContext = context;
    }

    @Override
    public void onCreate(SQLiteDatabase db) {
        db.execSQL("CREATE TABLE favorites (_id INTEGER PRIMARY KEY, title TEXT, intent TEXT,"
                + " container INTEGER, screen INTEGER, cellX INTEGER, cellY INTEGER, spanX INTEGER,"
                + " spanY INTEGER, itemType INTEGER, appWidgetId INTEGER)");
    }

    @Override
    public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
    }

    /**
     * The id the next added item gets.
     */
    public long getNextNewItemId() {
        // One above the largest id, and 1 on an empty table because IFNULL turns the missing
        // maximum into 0; ids 1, 2 and 5 give 6, so a deleted top id is reused.
        return DatabaseUtils.longForQuery(getReadableDatabase(), "SELECT IFNULL(MAX(_id), 0) + 1 FROM favorites", null);
    }

    /**
     * Synchronized so two adds cannot read the same maximum and insert the same id.
     */
    synchronized void add(ItemInfo item) {
        item.id = getNextNewItemId();
        ContentValues values = values(item);
        // values leaves _id out, so update never changes a row's id; only insert sets it here.
        values.put("_id", item.id);
        getWritableDatabase().insert(TABLE, null, values);
    }

    void update(ItemInfo item) {
        getWritableDatabase().update(TABLE, values(item), "_id = ?", new String[]{String.valueOf(item.id)});
    }

    void delete(ItemInfo item) {
        getWritableDatabase().delete(TABLE, "_id = ?", new String[]{String.valueOf(item.id)});
    }

    private static ContentValues values(ItemInfo item) {
        ContentValues values = new ContentValues();
        values.put("title", item.title == null ? null : item.title.toString());
        // The intent is saved as a URI string, which loadItems turns back into an intent with
        // Intent.parseUri.
        if (item instanceof ShortcutInfo && ((ShortcutInfo) item).intent != null) {
            values.put("intent", ((ShortcutInfo) item).intent.toUri(0));
        }
        if (item instanceof LauncherAppWidgetInfo) {
            values.put("appWidgetId", ((LauncherAppWidgetInfo) item).appWidgetId);
        }
        values.put("container", item.container);
        values.put("screen", item.screenId);
        values.put("cellX", item.cellX);
        values.put("cellY", item.cellY);
        values.put("spanX", item.spanX);
        values.put("spanY", item.spanY);
        values.put("itemType", item.itemType);
        return values;
    }

    /**
     * Every stored item; rows whose intent can't be read are skipped.
     */
    public ArrayList<ItemInfo> loadItems() {
        ArrayList<ItemInfo> items = new ArrayList<ItemInfo>();
        // Columns in table order: _id, title, intent, container, screen, cellX, cellY, spanX,
        // spanY, itemType, appWidgetId.
        try (Cursor c = getReadableDatabase().rawQuery("SELECT * FROM favorites ORDER BY _id", null)) {
            while (c.moveToNext()) {
                // Index 9 is itemType; the type alone decides which object the row becomes.
                int type = c.getInt(9);
                ItemInfo item;
                if (type == ItemInfo.ITEM_TYPE_APPWIDGET || type == ItemInfo.ITEM_TYPE_KK_WIDGET) {
                    item = new LauncherAppWidgetInfo(c.getInt(10));
                } else if (type == ItemInfo.ITEM_TYPE_FOLDER || type == ItemInfo.ITEM_TYPE_PRIVATE_FOLDER) {
                    item = new FolderInfo();
                } else {
                    ShortcutInfo shortcut = new ShortcutInfo();
                    // Any failure while reading the intent, including a null string, drops only
                    // this row and leaves the rest.
                    try {
                        shortcut.setIntent(Intent.parseUri(c.getString(2), 0), mContext);
                    } catch (Exception e) {
                        continue;
                    }
                    item = shortcut;
                }
                item.id = c.getLong(0);
                item.title = c.getString(1);
                item.container = c.getLong(3);
                item.screenId = c.getLong(4);
                item.cellX = c.getInt(5);
                item.cellY = c.getInt(6);
                item.spanX = c.getInt(7);
                item.spanY = c.getInt(8);
                // Overwrites the type the constructor set, so a row stored as ITEM_TYPE_KK_WIDGET
                // keeps that type rather than turning into an app widget.
                item.itemType = type;
                items.add(item);
            }
        }
        return items;
    }

    /**
     * The dock's items, each with its icon from the given cache.
     */
    public static ArrayList<ShortcutInfo> getFavoritedApps(Context context, IconCache iconCache) {
        // Makes sure the static provider exists before it is read.
        LauncherAppState.getInstance(context);
        ArrayList<ShortcutInfo> apps = new ArrayList<ShortcutInfo>();
        for (ItemInfo item : LauncherAppState.getLauncherProvider().loadItems()) {
            if (item.container == ItemInfo.CONTAINER_HOTSEAT && item instanceof ShortcutInfo) {
                ShortcutInfo app = (ShortcutInfo) item;
                // The icon is taken from the cache by component name for each dock shortcut.
                app.icon = iconCache.getIcon(app.componentName);
                apps.add(app);
            }
        }
        return apps;
    }
}
