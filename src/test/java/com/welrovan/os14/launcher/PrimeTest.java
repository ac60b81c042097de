/*
 * Tests PrimeManager's flags and how AppUtil reads them back, the timing of the prime prompt and
 * the rate dialog, and the prime screens. State is kept in default preferences, in the
 * "launcher_extra_pre_name" preferences, in a marker file under FileUtil's base path and in static
 * PrimeManager fields. Screens are started from the host activity and read back from its shadow.
 * The click and press helpers open a dialog and close it through a button while idling the main
 * looper.
 */
package com.welrovan.os14.launcher;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.Application;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Looper;
import android.preference.PreferenceManager;
import android.view.ViewGroup;
import android.widget.TextView;

import com.welrovan.os14.launcher.util.AppUtil;
import com.welrovan.os14.launcher.util.FileUtil;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowDialog;

import java.io.File;
import java.lang.reflect.Field;
import java.util.Arrays;

import app.prime.PrimeManager;

/** The app's code reads the real clock: these tests move the recorded times. */
@RunWith(RobolectricTestRunner.class)
public class PrimeTest {
    private final Application app = RuntimeEnvironment.getApplication();
    private final SharedPreferences sp = PreferenceManager.getDefaultSharedPreferences(app);
    /**
     * A plain activity built for each test, used as the context that starts screens and shows
     * dialogs.
     */
    private final Activity host = Robolectric.buildActivity(Activity.class).setup().get();

    /**
     * Returns the newest alert dialog, on the assumption that the click opened one.
     */
    private static AlertDialog click(Activity screen, int id) {
        screen.findViewById(id).performClick();
        return ShadowAlertDialog.getLatestAlertDialog();
    }

    private static void press(AlertDialog dialog, int button) {
        dialog.getButton(button).performClick();
        // Dismissal runs on the main looper, so the looper is idled before checking that the
        // dialog closed.
        shadowOf(Looper.getMainLooper()).idle();
        assertFalse(dialog.isShowing());
    }

    private static String text(android.app.Dialog dialog, int id) {
        return ((TextView) dialog.findViewById(id)).getText().toString();
    }

    @Test
    public void flagsUnlockAndSubscribingBroadcastsOnce() {
        PrimeManager.setRemoveAd(app);
        // The remove-ad flag alone does not unlock features.
        assertTrue(AppUtil.isPrimeAdRemove(app));
        assertFalse(AppUtil.isFeatureUnlock(app));
        // Only the change from not subscribed to subscribed sends a broadcast: of these three
        // calls only the second does, so there is exactly one broadcast.
        PrimeManager.setSubscribed(app, false);
        PrimeManager.setSubscribed(app, true);
        PrimeManager.setSubscribed(app, true);
        assertEquals(1, shadowOf(app).getBroadcastIntents().size());
        Intent sent = shadowOf(app).getBroadcastIntents().get(0);
        assertEquals("com.welrovan.os14.launcher.user_got_prime_ACTION", sent.getAction());
        // The broadcast is limited to the app's own package.
        assertEquals(app.getPackageName(), sent.getPackage());
        assertTrue(AppUtil.isFeatureUnlock(app));
        PrimeManager.setSubscribed(app, false);
        assertFalse(AppUtil.isFeatureUnlock(app));
        // A purchase unlocks features independently of the subscription flag.
        PrimeManager.setPurchased(app);
        assertTrue(AppUtil.isFeatureUnlock(app));
        // A price that was never set reads as an empty string.
        assertEquals("", PrimeManager.getPrimePrice(app, "os14_prime_all"));
        PrimeManager.setPrimePrice(app, "os14_prime_all", "$3");
        assertEquals("$3", PrimeManager.getPrimePrice(app, "os14_prime_all"));
    }

    @Test
    public void rewardVideoCountsTodayAndPromptComesOncePerTwelveHours() {
        assertFalse(PrimeManager.isRewardVideoPrimeToday(app));
        PrimeManager.setRewardVideoWatched(app);
        assertTrue(PrimeManager.isRewardVideoPrimeToday(app));
        // The first call returns true and records when the prompt was shown, so a call straight
        // after returns false.
        assertTrue(PrimeManager.shouldShowPrimePrompt(app));
        assertFalse(PrimeManager.shouldShowPrimePrompt(app));
        // A prompt shown 11 hours ago is too recent, while one shown 13 hours ago allows another.
        // Once ads are removed, the prompt never shows.
        assertFalse(promptShownHoursAgo(11));
        assertTrue(promptShownHoursAgo(13));
        PrimeManager.setRemoveAd(app);
        assertFalse(promptShownHoursAgo(13));
    }

    private boolean promptShownHoursAgo(int hours) {
        // The long literal keeps the product in long, e.g. 13 hours is 46,800,000 ms before now.
        sp.edit().putLong("pref_setting_show_prime_times", System.currentTimeMillis() - hours * 3600000L).commit();
        return PrimeManager.shouldShowPrimePrompt(app);
    }

    @Test
    public void primeScreenOpensEachSubsectionAndThePurchaseDialog() {
        // While prime_random_free is set, no prime screen is opened.
        sp.edit().putBoolean("prime_random_free", true).commit();
        assertFalse(PrimeManager.showPrimeActivity(host));
        sp.edit().putBoolean("prime_random_free", false).commit();
        assertTrue(PrimeManager.showPrimeActivity(host));
        Intent intent = shadowOf(host).getNextStartedActivity();
        ABCPrimeFeaturesPrefActivity screen = Robolectric.buildActivity(ABCPrimeFeaturesPrefActivity.class, intent).setup().get();
        // The four entries are clicked in this order and must open PrimeSubsectionActivity with
        // section extras 0 to 3.
        int[] ids = {R.id.prime_all, R.id.prime_removead, R.id.prime_unlock_feature, R.id.prime_unlock_theme};
        for (int i = 0; i < ids.length; i++) {
            screen.findViewById(ids[i]).performClick();
            Intent sub = shadowOf(screen).getNextStartedActivity();
            assertEquals(PrimeSubsectionActivity.class.getName(), sub.getComponent().getClassName());
            assertEquals(i, sub.getIntExtra("section", -1));
        }
        AlertDialog dialog = click(screen, R.id.prime_buy);
        assertEquals("Prime", shadowOf(dialog).getTitle().toString());
        assertEquals(app.getString(R.string.purchase_message), shadowOf(dialog).getMessage().toString());
        assertEquals("Buy", dialog.getButton(AlertDialog.BUTTON_POSITIVE).getText().toString());
        // Buy and cancel both close the dialog, but only Buy requests a SKU, so the list holds a
        // single os14_prime_all.
        press(dialog, AlertDialog.BUTTON_POSITIVE);
        press(click(screen, R.id.prime_buy), AlertDialog.BUTTON_NEGATIVE);
        assertEquals(Arrays.asList("os14_prime_all"), screen.billingManager.requestedSkus);

        PrimeManager.setPurchased(app);
        // After a purchase, showPrimeActivity returns false and starts nothing.
        assertFalse(PrimeManager.showPrimeActivity(host));
        assertNull(shadowOf(host).getNextStartedActivity());
    }

    @Test
    public void subsectionShowsItsPartBuysItsSkuAndCloses() {
        // Section 1 shows the remove-ad text and buys the os14_prime_removead SKU.
        Intent intent = new Intent(app, PrimeSubsectionActivity.class).putExtra("section", 1);
        PrimeSubsectionActivity screen = Robolectric.buildActivity(PrimeSubsectionActivity.class, intent).setup().get();
        TextView part = (TextView) ((ViewGroup) screen.findViewById(R.id.prime_content)).getChildAt(0);
        assertEquals(app.getString(R.string.prime_section_removead_text), part.getText().toString());
        press(click(screen, R.id.prime_buy), AlertDialog.BUTTON_POSITIVE);
        assertEquals(Arrays.asList("os14_prime_removead"), screen.billingManager.requestedSkus);
        screen.findViewById(R.id.prime_close).performClick();
        assertTrue(screen.isFinishing());
    }

    @Test
    public void rateDialogEveryFifthCallAtMostEveryFiveMinutesUntilRated() throws Exception {
        // The static counter would otherwise keep its value from earlier calls, so it is reset to
        // 0 before counting.
        Field count = PrimeManager.class.getDeclaredField("rateShowCount");
        count.setAccessible(true);
        count.setInt(null, 0);
        SharedPreferences extra = app.getSharedPreferences("launcher_extra_pre_name", 0);
        // While this marker file exists, the rate dialog is never shown.
        File marker = new File(FileUtil.getBasePath() + "/.rate_prime/");
        assertTrue(marker.createNewFile());
        assertFalse(PrimeManager.showRateDialog(host));
        assertTrue(marker.delete());
        // Without show_prime_rate_flag in the extra preferences, no dialog is shown either.
        assertFalse(PrimeManager.showRateDialog(host));
        extra.edit().putBoolean("show_prime_rate_flag", true).commit();

        // Across ten quick calls only the first shows a dialog, because the others fall within
        // five minutes of it.
        for (int i = 0; i < 10; i++) {
            assertEquals(i == 0, PrimeManager.showRateDialog(host));
        }
        // Moving the last showing 360,000 ms, six minutes, into the past lets the next call show
        // it again.
        extra.edit().putLong("show_prime_rate_last", System.currentTimeMillis() - 360000).commit();
        assertTrue(PrimeManager.showRateDialog(host));
        android.app.Dialog dialog = ShadowDialog.getLatestDialog();
        assertEquals(app.getString(R.string.rate_prime_title), text(dialog, R.id.prime_dialog_title));
        assertEquals(app.getString(R.string.rate_prime_message), text(dialog, R.id.prime_dialog_message));
        dialog.findViewById(R.id.prime_dialog_positive).performClick();
        assertFalse(dialog.isShowing());
        // The positive button opens the store's details page for this package.
        assertEquals("market://details?id=" + app.getPackageName(), shadowOf(host).getNextStartedActivity().getDataString());

        // Called before playClickTime is moved back, this creates no marker; with playClickTime
        // 11,000 ms in the past, the next call creates it.
        PrimeManager.markRatePrimeShown(host);
        assertFalse(marker.exists());
        PrimeManager.playClickTime = System.currentTimeMillis() - 11000;
        PrimeManager.markRatePrimeShown(host);
        assertTrue(marker.exists());
        // Even with the last showing reset to 0, the marker keeps all five calls from showing the
        // dialog.
        extra.edit().putLong("show_prime_rate_last", 0).commit();
        for (int i = 0; i < 5; i++) {
            assertFalse(PrimeManager.showRateDialog(host));
        }
    }
}
