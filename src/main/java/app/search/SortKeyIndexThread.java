/*
 * Fills the search table in the background, but only when it has no rows; if any row exists the
 * whole run is skipped. For each app it builds a sort key from the title through WordLocaleUtils.
 * T9Util.toNumberKeys turns that key into digit strings, and the thread inserts one row per
 * string. Every insert goes through the shared SearchDatabase instance, so these writes are
 * serialized with any others.
 */
package app.search;

import android.content.Context;

import com.welrovan.os14.launcher.AppInfo;
import com.welrovan.os14.launcher.ItemInfo;
import com.welrovan.os14.launcher.util.WordLocaleUtils;

import java.util.ArrayList;

public final class SortKeyIndexThread extends Thread {
    private ArrayList<AppInfo> appInfos;
    private Context context;

    public SortKeyIndexThread(Context context, ArrayList<AppInfo> appInfos) {
        this.appInfos = appInfos;
        this.context = context;
    }

    @Override
    public final void run() {
        super.run();

        if (!SearchDatabase.getInstance(context).hasEntries()) {

            for (int i = 0; i < appInfos.size(); i++) {
                ItemInfo info = appInfos.get(i);
                // The cast requires title to be a String at runtime; any other CharSequence throws
                // ClassCastException and ends the thread.
                String label = (String) info.title;
                String pinYin = WordLocaleUtils.getIntance().getSortKey(label);
                ArrayList<String> keys = T9Util.toNumberKeys(pinYin);

                for (int j = 0; j < keys.size(); j++) {

                    SearchDatabase.getInstance(context).insertEntry(info.title.toString(), appInfos.get(i).componentName.getPackageName(), keys.get(j), pinYin);
                }
            }
        }
    }
}
