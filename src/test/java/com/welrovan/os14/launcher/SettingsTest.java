/*
 * Robolectric tests that drive the launcher's settings screens, launcher dialogs, eye-protection
 * switch and clock view the way a user would, then check what each action leaves behind: started
 * intents, requested permissions, shared preferences, files and toasts. The static helpers form a
 * chain. entry clicks a preference row by key, and dialog, press and choose act on whichever
 * AlertDialog was shown last. Every helper drains the main looper so that work queued by a click
 * has run before the next step. Each step therefore relies on the previous step having shown the
 * dialog it expects to be the latest.
 */
package com.welrovan.os14.launcher;

import static com.welrovan.os14.launcher.setting.data.SettingData.*;
import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.app.AlertDialog;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.net.Uri;
import android.os.Environment;
import android.os.Looper;
import android.preference.Preference;
import android.preference.PreferenceManager;
import android.provider.Settings;
import android.view.View;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.TextView;

import com.welrovan.os14.launcher.data.UserFonts;
import com.welrovan.os14.launcher.util.FileUtil;
import com.welrovan.sidebar.EyeProtectionActivity;
import com.welrovan.sidebar.view.SwitchView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadow.api.Shadow;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowSettings;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.shadows.ShadowWindowManagerImpl;

import java.io.File;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.TimeZone;

@RunWith(RobolectricTestRunner.class)
public class SettingsTest {
    /**
     * Short names for the AlertDialog button constants that press takes.
     */
    static final int OK = AlertDialog.BUTTON_POSITIVE, NO = AlertDialog.BUTTON_NEGATIVE, MID = AlertDialog.BUTTON_NEUTRAL;

    /**
     * Runs every task queued on the main looper; without it, work the screens queue on the main
     * thread would not have run when the next check reads its result.
     */
    static void idle() {
        shadowOf(Looper.getMainLooper()).idle();
    }

    /**
     * Idles first, so a dialog shown by queued work is already the latest one when it is fetched.
     */
    public static AlertDialog dialog() {
        idle();
        return (AlertDialog) ShadowAlertDialog.getLatestAlertDialog();
    }

    /**
     * Clicks one of OK, NO or MID on the latest dialog, then idles so the button's handler and
     * anything it queues have finished.
     */
    public static void press(int which) {
        dialog().getButton(which).performClick();
        idle();
    }

    static void pick(ListView list, int position) {
        // Passes no row view and uses the position as the id too, so an item-click listener that
        // reads the id sees the same value as the position.
        list.performItemClick(null, position, position);
        idle();
    }

    static void choose(int position) {
        pick(dialog().getListView(), position);
    }

    /** Shows the dialog's row again, as scrolling it out and back does. */
    static void redraw(int position) {
        // Asks the adapter for a fresh row, which makes any code that binds that row's state run
        // again; tests call this between choose and press to show that a pick survives rebinding.
        ListView list = dialog().getListView();
        list.getAdapter().getView(position, null, list);
    }

    /**
     * Treats every row of the preference list as a Preference and clicks each row whose key
     * matches; an unknown key clicks nothing and does not fail here.
     */
    public static void entry(Activity a, String key) {
        ListView list = a.findViewById(android.R.id.list);
        for (int i = 0; i < list.getCount(); i++) {
            if (key.equals(((Preference) list.getItemAtPosition(i)).getKey())) {
                pick(list, i);
            }
        }
    }

    static String started(Activity a) {
        // Takes the next started intent off the shadow's queue, so each call consumes one; when
        // nothing was started, getAction fails with a NullPointerException.
        return shadowOf(a).getNextStartedActivity().getAction();
    }

    static String requested(Activity a) {
        // Only the first permission of the most recent request is returned.
        return shadowOf(a).getLastRequestedPermission().requestedPermissions[0];
    }

    static String pref(Context c, String key) {
        // Gives null when the key has never been stored.
        return PreferenceManager.getDefaultSharedPreferences(c).getString(key, null);
    }

    static <T extends Activity> T start(Class<T> screen) {
        // setup takes the activity through create, start, resume and visible, so its views and
        // preference list exist when the helpers look for them.
        return Robolectric.buildActivity(screen).setup().get();
    }

    @Test
    public void badgesDesktopStyleAndRestore() {
        LauncherSetting s = start(LauncherSetting.class);
        entry(s, "notification_badges");
        press(OK);
        // OK on the badges dialog is expected to open the notification listener settings.
        assertEquals(Settings.ACTION_NOTIFICATION_LISTENER_SETTINGS, started(s));
        entry(s, "desktop_style");
        choose(1);
        press(OK);
        // The third argument is a default; after choosing row 1 and pressing OK, the stored choice
        // must be 1.
        assertEquals(1, getChoice(s, PREF_DESKTOP_STYLE, 0));
        // Stores a user font so that restore has a non-default value to clear; the check below
        // needs every default preference gone, not just this one.
        setUserFont(s, "/a.ttf");
        entry(s, "restore_defaults");
        press(OK);
        assertTrue(PreferenceManager.getDefaultSharedPreferences(s).getAll().isEmpty());
    }

    @Test
    public void defaultLauncherAppsDesktopItemsAndRestart() {
        LauncherSetting s = start(LauncherSetting.class);
        // Registers this launcher as the preferred home activity, so the default_launcher entry
        // has a preference to clear.
        IntentFilter home = new IntentFilter(Intent.ACTION_MAIN);
        home.addCategory(Intent.CATEGORY_HOME);
        s.getPackageManager().addPreferredActivity(home, 0, null, new ComponentName(s, Launcher.class));
        entry(s, "default_launcher");
        press(OK);
        // getPreferredActivities returns how many preferred activities the package still holds,
        // and that must be 0 after OK; a home intent is then started so the user can pick again.
        assertEquals(0, s.getPackageManager().getPreferredActivities(new ArrayList<>(), new ArrayList<>(), s.getPackageName()));
        assertTrue(shadowOf(s).getNextStartedActivity().hasCategory(Intent.CATEGORY_HOME));
        entry(s, "default_apps");
        press(OK);
        assertEquals(Settings.ACTION_MANAGE_DEFAULT_APPS_SETTINGS, started(s));
        entry(s, "desktop_items");
        choose(1);
        redraw(1);
        press(OK);
        // Row 1 is expected to store 5, so the saved value is not the row index.
        assertEquals(5, getChoice(s, PREF_DESKTOP_ITEMS, -1));
        entry(s, "restart");
        press(OK);
        // restart starts Launcher and finishes the settings screen.
        assertEquals(Launcher.class.getName(), shadowOf(s).getNextStartedActivity().getComponent().getClassName());
        assertTrue(s.isFinishing());
    }

    @Test
    public void iconListAndGmailUnread() {
        LauncherSetting s = start(LauncherSetting.class);
        entry(s, "pref_icon");
        // Choosing row 2 only stages the pick: the preference keeps "Default" until OK saves
        // "Square".
        choose(2);
        assertEquals("Default", pref(s, PREF_ICON));
        press(OK);
        assertEquals("Square", pref(s, PREF_ICON));
        entry(s, "pref_icon");
        // The neutral button opens a content picker for result under request code 123.
        press(MID);
        ShadowActivity.IntentForResult picker = shadowOf(s).getNextStartedActivityForResult();
        assertEquals(123, picker.requestCode);
        assertEquals(Intent.ACTION_GET_CONTENT, picker.intent.getAction());
        // Feeding an OK result back is expected to store the returned URI string as the custom
        // icon.
        shadowOf(s).receiveResult(picker.intent, Activity.RESULT_OK, new Intent().setData(Uri.parse("content://i")));
        assertEquals("content://i", pref(s, PREF_CUSTOM_ICON));
        entry(s, "gmail_unread");
        press(OK);
        // OK on gmail_unread is expected to start an activity for result with request code 2001.
        assertEquals(2001, shadowOf(s).getNextStartedActivityForResult().requestCode);
    }

    @Test
    public void fontsScanCancelDismissAndSave() throws Exception {
        // One .TTF and one .txt file: the scan must match the extension in any case and skip the
        // other file, which gives one row later.
        File fonts = new File(Environment.getExternalStorageDirectory(), "fonts");
        fonts.mkdirs();
        new File(fonts, "a.TTF").createNewFile();
        new File(fonts, "b.txt").createNewFile();
        LauncherSetting s = start(LauncherSetting.class);
        // Round 0 presses the progress dialog's negative button and round 1 cancels it.
        // Constructing UserFonts shows that progress dialog.
        for (int back = 0; back < 2; back++) {
            new UserFonts(s);
            AlertDialog progress = (AlertDialog) ShadowAlertDialog.getLatestAlertDialog();
            if (back == 0) {
                progress.getButton(NO).performClick();
            } else {
                progress.cancel();
            }
            idle();
            // Gives a background scan time to finish; assertSame then proves that no result dialog
            // replaced the dismissed progress dialog.
            Thread.sleep(300);
            assertSame(progress, dialog());
        }
        entry(s, "fonts");
        AlertDialog progress = dialog();
        // Polls for up to 100 × 20 ms = 2 s until the result dialog replaces the progress dialog.
        for (int i = 0; i < 100 && dialog() == progress; i++) {
            Thread.sleep(20);
        }
        assertEquals(1, dialog().getListView().getCount());
        choose(0);
        press(OK);
        // The saved path keeps the file name's case as it was found.
        assertEquals(fonts + "/a.TTF", getUserFont(s));
    }

    @Test
    public void drawerDialogs() {
        ABCDrawerPrefActivity p = start(ABCDrawerPrefActivity.class);
        // Each key opens a single-choice dialog; row 1 plus OK must store choice 1.
        for (String key : new String[] {"drawer_style", "drawer_sort"}) {
            entry(p, key);
            choose(1);
            press(OK);
        }
        assertEquals(1, getChoice(p, PREF_DRAWER_STYLE, 0));
        assertEquals(1, getChoice(p, PREF_DRAWER_SORT, 0));
        // Row 0 is expected to be this app's own package; picking it once hides it.
        entry(p, "hidden_apps");
        choose(0);
        press(OK);
        assertTrue(getHiddenApps(p).contains(p.getPackageName()));
        // Picking row 0 again toggles it off, and the redraw shows that rebinding does not undo
        // the toggle before OK saves.
        entry(p, "hidden_apps");
        choose(0);
        redraw(0);
        press(OK);
        assertTrue(getHiddenApps(p).isEmpty());
    }

    /**
     * Opens the backup dialog, types the name into its input field and presses OK.
     */
    static void backUp(Launcher l, String name) {
        l.showBackupDialog();
        ((EditText) dialog().findViewById(R.id.input)).setText(name);
        press(OK);
    }

    @Test
    public void backupFromLauncherDialog() throws Exception {
        Launcher l = start(Launcher.class);
        // Storing a preference first gives the backup a preferences file to copy.
        setDockGesture(l, 1);
        // An empty launcher.db file gives the backup a database to copy.
        File db = l.getDatabasePath("launcher.db");
        db.getParentFile().mkdirs();
        db.createNewFile();
        // An empty name must show an error toast and leave the dialog open.
        backUp(l, "");
        assertEquals(l.getString(2131887404), ShadowToast.getTextOfLatestToast());
        assertTrue(dialog().isShowing());
        // The negative button keeps the dialog showing and requests external storage write
        // permission.
        press(NO);
        assertTrue(dialog().isShowing());
        assertEquals(Manifest.permission.WRITE_EXTERNAL_STORAGE, requested(l));
        backUp(l, "b1");
        // A successful backup writes the database and the default preferences file into a folder
        // named after the input, under the base backup path.
        File dir = new File(FileUtil.getBaseBackupPath(), "b1");
        assertTrue(new File(dir, db.getName()).exists());
        assertTrue(new File(dir, l.getPackageName() + "_preferences.xml").exists());
        // Puts a non-empty directory where b2's database copy would go, so that backup cannot
        // write it; the test then expects a different toast and the whole b2 folder removed.
        assertTrue(new File(dir.getParent(), "b2/" + db.getName() + "/x").mkdirs());
        backUp(l, "b2");
        assertEquals(l.getString(2131887403), ShadowToast.getTextOfLatestToast());
        assertFalse(new File(dir.getParent(), "b2").exists());
    }

    @Test
    public void launcherDialogs() {
        Launcher l = start(Launcher.class);
        l.showDefaultHomeDialog();
        press(OK);
        assertTrue(shadowOf(l).getNextStartedActivity().hasCategory(Intent.CATEGORY_HOME));
        // Row 1 plus OK stores dock gesture 1; the neutral button is expected to reset it to -1.
        l.showDockGesturesDialog();
        choose(1);
        press(OK);
        assertEquals(1, getDockGesture(l));
        l.showDockGesturesDialog();
        press(MID);
        assertEquals(-1, getDockGesture(l));
        // Each of the three buttons of the permissions dialog leads somewhere else: OK requests
        // storage permission, MID opens overlay settings for result, NO opens usage access
        // settings.
        l.showPermissionsDialog();
        press(OK);
        assertEquals(Manifest.permission.WRITE_EXTERNAL_STORAGE, requested(l));
        l.showPermissionsDialog();
        press(MID);
        assertEquals(Settings.ACTION_MANAGE_OVERLAY_PERMISSION, shadowOf(l).getNextStartedActivityForResult().intent.getAction());
        l.showPermissionsDialog();
        press(NO);
        assertEquals(Settings.ACTION_USAGE_ACCESS_SETTINGS, started(l));
    }

    @Test
    public void eyeProtection() {
        // Overlay permission is granted first, so turning the switch on may add a window.
        ShadowSettings.setCanDrawOverlays(true);
        EyeProtectionActivity e = start(EyeProtectionActivity.class);
        SwitchView row = e.findViewById(R.id.eye_protection_switch);
        assertEquals(e.getString(R.string.setting_eye_protection), ((TextView) row.findViewById(R.id.title_text)).getText());
        View tap = row.findViewById(R.id.click_area);
        // The shadow window manager counts added views, which shows whether the overlay window
        // exists.
        ShadowWindowManagerImpl wm = Shadow.extract(e.getApplicationContext().getSystemService(Context.WINDOW_SERVICE));
        int windows = wm.getViews().size();
        // Turning on must check the row, set the eye-protection preference and add exactly one
        // window.
        tap.performClick();
        assertTrue(row.getChecked() && isEyeProtection(e));
        assertEquals(windows + 1, wm.getViews().size());
        // A disabled row ignores taps and stays checked.
        row.setEnabledState(false);
        tap.performClick();
        assertTrue(row.getChecked());
        row.setEnabledState(true);
        // Turning off clears both the row and the preference and removes the added window.
        tap.performClick();
        assertFalse(row.getChecked() || isEyeProtection(e));
        assertEquals(windows, wm.getViews().size());
        // Without overlay permission a tap leaves the row off and shows a dialog whose OK opens
        // overlay permission settings.
        ShadowSettings.setCanDrawOverlays(false);
        tap.performClick();
        assertFalse(row.getChecked());
        press(OK);
        assertEquals(Settings.ACTION_MANAGE_OVERLAY_PERMISSION, started(e));
    }

    @Test
    public void clockFollowsTicksWhileAttached() {
        // The default zone is saved so the finally block can put it back for later tests.
        TimeZone zone = TimeZone.getDefault();
        int hour = Calendar.getInstance(TimeZone.getTimeZone("GMT")).get(Calendar.HOUR_OF_DAY);
        // Picks an offset that makes the local hour 14 now; for example, a GMT hour of 9 gives
        // "GMT+5" and a GMT hour of 20 gives "GMT-6", both 14 local.
        TimeZone.setDefault(TimeZone.getTimeZone(String.format("GMT%+d", 14 - hour)));
        try {
            Activity a = start(Activity.class);
            Settings.System.putString(a.getContentResolver(), Settings.System.TIME_12_24, "24");
            DigitalClock clock24 = new DigitalClock(a, null);
            DigitalClock clock12 = new DigitalClock(a, null);
            a.setContentView(clock24);
            idle();
            // With 12/24 set to "24" the attached clock shows "14:".
            assertTrue(clock24.getText().toString().startsWith("14:"));
            Settings.System.putString(a.getContentResolver(), Settings.System.TIME_12_24, "12");
            // Replacing the content view detaches clock24 and attaches clock12; exactly one
            // settings observer left means the detached clock unregistered its own.
            a.setContentView(clock12);
            assertEquals(1, shadowOf(a.getContentResolver()).getContentObservers(Settings.System.CONTENT_URI).size());
            // Both texts are blanked so that only a clock which reacts to the tick gets new text.
            clock24.setText("");
            clock12.setText("");
            a.sendBroadcast(new Intent(Intent.ACTION_TIME_TICK));
            idle();
            // Only the attached clock redraws, in 12-hour form as "2:"; the detached clock24 stays
            // empty.
            assertTrue(clock12.getText().toString().startsWith("2:"));
            assertEquals("", clock24.getText().toString());
        } finally {
            TimeZone.setDefault(zone);
        }
    }
}
