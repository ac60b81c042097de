/*
 * Stores rows that map each app's name and package to digit strings in a SQLite table, and finds
 * apps whose digit string starts with typed digits. One shared instance owns a static DbHelper,
 * which creates the table on first open, and only the first Context passed to getInstance is kept.
 * The writers and queryByNumPrefix lock on the instance. Every method swallows database errors and
 * then returns false or null, or does nothing.
 */
package app.search;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

public final class SearchDatabase {
    private static DbHelper dbHelper;
    private Context context;
    private boolean hasData;
    private static SearchDatabase instance;

    private SearchDatabase(Context context) {
        this.context = context;
        dbHelper = new DbHelper(context);
    }

    /**
     * Later calls return the first instance and ignore their context argument.
     */
    public static SearchDatabase getInstance(Context context) {
        if (instance == null) {
            instance = new SearchDatabase(context);
        }
        return instance;
    }

    public final void removeByPackage(String packageName) {

        // Writes are serialized on the instance. The helper's database stays open for every caller,
        // and any failure is silently dropped.
        synchronized (this) {
            try {
                SQLiteDatabase writableDatabase = dbHelper.getWritableDatabase();
                // Removes every row for the package, including the one row per digit key that
                // insertEntry added for it.
                writableDatabase.delete("transform_appname_to_num", "packagename = ?", new String[]{packageName});
            } catch (Exception e) {
            }
        }
    }

    public final void insertEntry(String appName, String packageName, String appNameNum, String appNamePinYin) {

        synchronized (this) {
            try {
                SQLiteDatabase writableDatabase = dbHelper.getWritableDatabase();
                ContentValues cv = new ContentValues();
                cv.put("appname", appName);
                cv.put("packagename", packageName);
                cv.put("appnamenum", appNameNum);
                cv.put("appnamepinyin", appNamePinYin);
                // Each call adds a new row with its own autoincrement id, and nothing rejects
                // duplicates. An app with several keys therefore has several rows with the same
                // name and package.
                writableDatabase.insert("transform_appname_to_num", null, cv);
            } catch (Exception e) {

            }
        }
    }

    public final boolean hasEntries() {

        SQLiteDatabase readableDatabase = dbHelper.getReadableDatabase();
        Cursor cursor = null;
        int count = 0;
        try {
            // The query is distinct on appname, so one app's several rows count once. Any query
            // error leaves count at 0, which reports an empty table.
            cursor = readableDatabase.query(true, "transform_appname_to_num", new String[]{"appname"}, null, null, null, null, null, null);
            count = cursor.getCount();
        } catch (Exception e) {
        } finally {
            if (cursor != null) {
                try {
                    cursor.close();
                } catch (Exception e) {
                }
            }
        }
        hasData = count != 0;

        return hasData;
    }

    /**
     * Matches rows whose digit string starts with the given digits: "43" matches "4355" but not
     * "543". Distinct name and package pairs are returned. The caller owns the open cursor and
     * must close it; null means the query failed.
     */
    public final Cursor queryByNumPrefix(String queryT9Num) {

        Cursor cursor = null;
        synchronized (this) {
            try {
                SQLiteDatabase readableDatabase = dbHelper.getReadableDatabase();
                String selection = "appnamenum LIKE ?";
                cursor = readableDatabase.query(true, "transform_appname_to_num", new String[]{"appname", "packagename"}, selection, new String[]{queryT9Num + "%"}, null, null, null, null);
            } catch (Exception e) {
                return null;
            }
        }

        return cursor;
    }

    final class DbHelper extends SQLiteOpenHelper {

        public DbHelper(Context context) {
            // Version 1 with an empty onUpgrade, so raising the version leaves the existing table
            // as it is.
            super(context, "t9search",  null, 1);
        }

        @Override
        public final void onCreate(SQLiteDatabase database) {

            database.execSQL("create table if not exists transform_appname_to_num (id integer not null primary key autoincrement, appname text not null, packagename integer not null, appnamenum text not null,appnamepinyin text not null);");
        }

        @Override
        public final void onUpgrade(SQLiteDatabase database, int oldVersion, int newVersion) {
        }

    }


}
