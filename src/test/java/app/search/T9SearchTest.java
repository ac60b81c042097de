/*
 * Robolectric tests for the T9 search index. SortKeyIndexThread turns app titles into keypad digit
 * keys stored in SearchDatabase, and queryByNumPrefix finds apps whose keys start with the typed
 * digits. The tests check matches on a title's first word, a later word and the word initials.
 * They also check that an index already holding entries is not rebuilt, that a write does not
 * disturb an open cursor, and that removal by package works.
 */
package app.search;

import static org.junit.Assert.*;

import android.content.ComponentName;
import android.content.Context;
import android.database.Cursor;

import com.welrovan.os14.launcher.AppInfo;

import java.util.ArrayList;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class T9SearchTest {
    private final Context context = RuntimeEnvironment.getApplication();

    @Before
    public void forgetPreviousDatabase() throws Exception {
        // Clears the static instance by reflection so getInstance opens a new database for this
        // test instead of returning one kept from an earlier test.
        java.lang.reflect.Field instance = SearchDatabase.class.getDeclaredField("instance");
        instance.setAccessible(true);
        instance.set(null, null);
    }

    private void index(String... titles) throws InterruptedException {
        ArrayList<AppInfo> apps = new ArrayList<AppInfo>();
        for (String title : titles) {
            // The title also serves as the package name, which is what removeByPackage matches
            // later.
            apps.add(new AppInfo(title, new ComponentName(title, "Main")));
        }
        // join waits for indexing to finish, so the queries see every entry.
        Thread thread = new SortKeyIndexThread(context, apps);
        thread.start();
        thread.join();
    }

    /** The names of the apps found, each followed by ";". */
    private String found(String digits) {
        String names = "";
        try (Cursor cursor = SearchDatabase.getInstance(context).queryByNumPrefix(digits)) {
            while (cursor.moveToNext()) {
                names += cursor.getString(0) + ";";
            }
        }
        return names;
    }

    @Test
    public void findsAppsByDigitsOfNameLaterWordAndInitials() throws Exception {
        index("Google Play", "Music Box", "微信");
        // Three queries per title on the phone keypad. For the first title, 4664 starts the first
        // word, 752 starts the second and 47 is the initials. The second title follows the same
        // pattern with 6874, 269 and 62. The third, non-Latin title is matched by the digits of
        // its romanized syllables and their initials.
        String[] queries = {"4664", "752", "47", "6874", "269", "62", "9349", "946", "99"};
        for (int i = 0; i < queries.length; i++) {
            // i / 3 picks the expected title, so queries 0 to 2 expect the first title only and
            // queries 6 to 8 the third.
            assertEquals(queries[i], new String[]{"Google Play;", "Music Box;", "微信;"}[i / 3], found(queries[i]));
        }
        // No title's key starts with 5555, so the result is empty.
        assertEquals("", found("5555"));
    }

    @Test
    public void indexIsBuiltOnlyWhileEmptyAndRemovedByPackage() throws Exception {
        SearchDatabase db = SearchDatabase.getInstance(context);
        assertFalse(db.hasEntries());
        index("Google Play", "Music Box");
        assertTrue(db.hasEntries());
        try (Cursor cursor = db.queryByNumPrefix("6874")) { // a write while a caller reads
            // Inserting while the cursor is open must not empty it; the cursor still reaches its
            // first row.
            db.insertEntry("Music Box", "Music Box", "6874", "music box");
            assertTrue(cursor.moveToFirst());
        }
        // The second index call finds entries already present and adds nothing, so the new title's
        // digits, 2263, find no app.
        index("Google Play", "Camera");
        assertEquals("", found("2263"));
        db.removeByPackage("Google Play");
        // An empty prefix matches every entry; only one row remains for the second title, so the
        // extra insert left no second row in this listing.
        assertEquals("Music Box;", found(""));
        db.removeByPackage("Music Box");
        assertFalse(db.hasEntries());
    }
}
