/*
 * Keeps purchase, subscription, ad-removal and price state in the default SharedPreferences and
 * decides when to show the purchase, prime and rate prompts. The setters write with commit(), so
 * values are on disk when they return. showRateDialog and markRatePrimeShown work as a pair
 * through the static click times. The dialog's positive button records playClickTime, and a later
 * markRatePrimeShown turns the rate prompt off for good once more than ten seconds have passed.
 * That opt-out is held both as a PrefHelper flag and as a marker file under
 * FileUtil.getBasePath(), and showRateDialog honours either one.
 */
package app.prime;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.preference.PreferenceManager;
import android.text.format.DateUtils;
import android.view.View;

import com.google.android.material.dialog.MaterialAlertDialogBuilder;
import com.welrovan.os14.ad.billing.BillingManager;
import com.welrovan.os14.launcher.ABCPrimeFeaturesPrefActivity;
import com.welrovan.os14.launcher.util.AppUtil;
import com.welrovan.os14.launcher.util.FileUtil;
import com.welrovan.theme.store.KKStoreTabHostActivity;

import app.dialog.PrimeAlertDialog;
import app.prefs.PrefHelper;

import java.io.File;
import java.io.IOException;
import java.util.Calendar;

public final class PrimeManager {
    /**
     * In-memory count of rate checks that get past the early returns. While it is 0 it is reloaded
     * from PrefHelper's stored click count, so the count carries across process restarts.
     */
    private static int rateShowCount = 0;
    public static void setPurchased(Context context) {
        SharedPreferences sp = PreferenceManager.getDefaultSharedPreferences(context);
        KKStoreTabHostActivity.applyPurchase(context);
        KKStoreTabHostActivity.refreshPurchase(context);
        sp.edit().putBoolean("is_purchased", true).commit();
    }

    public static void setSubscribed(Context context, boolean result) {
        SharedPreferences sp = PreferenceManager.getDefaultSharedPreferences(context);
        // The broadcast is sent only on a false-to-true change, so repeated true reports don't
        // resend it; setPackage limits delivery to that one package.
        if (result && !sp.getBoolean("is_subscribed", false)) {
            Intent intent = new Intent("com.welrovan.os14.launcher.user_got_prime_ACTION");
            intent.setPackage("com.welrovan.os14.launcher");
            context.sendBroadcast(intent);
        }
        sp.edit().putBoolean("is_subscribed", result).commit();
    }

    public static void setRemoveAd(Context context) {
        SharedPreferences sp = PreferenceManager.getDefaultSharedPreferences(context);
        sp.edit().putBoolean("is_remove_ad", true).commit();
    }

    public static void setPrimePrice(Context context, String principle, String subscribePrice) {
        SharedPreferences sp = PreferenceManager.getDefaultSharedPreferences(context);
        // Stored under the product id plus "_price", e.g. "os14_prime_all_price". getPrimePrice
        // reads the same key and returns "" when nothing is stored.
        sp.edit().putString(principle + "_price", subscribePrice).commit();
    }

    public static String getPrimePrice(Context context, String principle) {
        SharedPreferences sp = PreferenceManager.getDefaultSharedPreferences(context);
        return sp.getString(principle.concat("_price"), "");
    }

    /**
     * Cancel only closes the dialog. The positive button buys the fixed product through
     * ActionClickListener type 0, which tolerates a null manager.
     */
    public static void showPurchaseDialog(Activity context, BillingManager mBillingManager) {
        MaterialAlertDialogBuilder builder = new MaterialAlertDialogBuilder(context, 2131951932);
        builder.setTitle(2131887547)
               .setMessage(2131887548)
               .setNegativeButton(com.ironsource.sdk.mediation.R.string.cancel, new DialogDismissListener(0))
               .setPositiveButton(2131886936, new ActionClickListener(mBillingManager, 0));
        builder.show();
    }

    public static void setRewardVideoWatched(Context context) {
        SharedPreferences sp = PreferenceManager.getDefaultSharedPreferences(context);
        Calendar calendar = Calendar.getInstance();
        // Only the day of year (1 to 366) is stored, and isRewardVideoPrimeToday compares today's
        // day number with it. The watch count is reset to 0 in the same commit.
        final int dayofYear = calendar.get(Calendar.DAY_OF_YEAR);
        sp.edit().putInt("is_reward_video_prime_user", dayofYear)
                .putInt("prime_reward_watch_count", 0)
                .commit();
    }

    public static boolean shouldShowPrimePrompt(Context context) {
        if (AppUtil.isPrimeAdRemove(context)) {
            return false;
        } else {
            SharedPreferences sp = PreferenceManager.getDefaultSharedPreferences(context);
            // With no stored time, the default -1 makes the difference huge, so the first call
            // returns true. Each true result restarts the 12-hour window: a call 11 hours later
            // returns false and one 13 hours later returns true.
            long firstShowTime = sp.getLong("pref_setting_show_prime_times", -1);
            long currentTime = System.currentTimeMillis();
            if (currentTime - firstShowTime > 12 * DateUtils.HOUR_IN_MILLIS) {
                sp.edit().putLong("pref_setting_show_prime_times", currentTime).commit();
                return true;
            } else {
                return false;
            }
        }
    }

    public static boolean isRewardVideoPrimeToday(Context context) {
        SharedPreferences sp = PreferenceManager.getDefaultSharedPreferences(context);
        Calendar calendar = Calendar.getInstance();
        final int dayofYear = calendar.get(Calendar.DAY_OF_YEAR);
        // The default 0 never matches, because DAY_OF_YEAR starts at 1.
        return dayofYear == sp.getInt("is_reward_video_prime_user", 0);
    }

    public static boolean showPrimeActivity(final Activity activity) {
        if (AppUtil.isFeatureUnlock(activity)) {
            return false;
        }
        if (activity == null) {
            return false;
        }
        SharedPreferences pref = PreferenceManager.getDefaultSharedPreferences(activity);
        // A stored prime_random_free flag suppresses the prime screen entirely.
        if(pref.getBoolean("prime_random_free", false)){
            return false;
        }
        ABCPrimeFeaturesPrefActivity.startActivity(activity);
        return true;
    }

    /**
     * playClickTime is set by the rate dialog's positive button. markRatePrimeShown reads and then
     * clears both times. -1 means no time is recorded.
     */
    public static long playClickTime = -1, rateDismissTime = -1;

    public static boolean showRateDialog(final Activity activity) {
        if (AppUtil.isFeatureUnlock(activity)) {
            return false;
        }
        if (activity == null) {
            return false;
        }
        // A false flag means the rate flow is finished; markRatePrimeShown is what clears it.
        boolean isShowRateFree = PrefHelper.getInstance(activity).getBoolean("launcher_extra_pre_name",
                "show_prime_rate_flag", true);
        if (!isShowRateFree) {
            return false;
        }
        boolean isShowRatePrime = false;
        try {
            // The marker file outlives the preference flag, so if the file exists the flag is set
            // back to false and the dialog is blocked. Errors while checking are ignored and
            // treated as no file.
            String path = FileUtil.getBasePath() + "/.rate_prime/";
            File file = new File(path);
            if (file.exists()) {
                isShowRateFree = false;
                PrefHelper.getInstance(activity).putBoolean("launcher_extra_pre_name",
                        "show_prime_rate_flag", isShowRateFree);
                isShowRatePrime = true;
            }
        } catch (Exception e) {

        }
        if (isShowRatePrime) {
            return false;
        }
        if (rateShowCount == 0) {
            rateShowCount = PrefHelper.getInstance(activity).getPrimeRateClickCount();
        }
        // Show on every fifth call, at most once every five minutes
        long showPrimeRate = PrefHelper.getInstance(activity).getLong("launcher_extra_pre_name", -1, "show_prime_rate_last");
        long now = System.currentTimeMillis();
        // Worked case: a count of 10 with the last showing six minutes ago gives 10 % 5 == 0, so
        // the count becomes 11 and the dialog shows. At counts 11 to 14 the count only increments
        // and is saved. If five minutes haven't passed on a multiple of 5, that slot is skipped
        // and the next chance comes at the next multiple.
        if (rateShowCount % 5 == 0 && now - showPrimeRate > DateUtils.MINUTE_IN_MILLIS * 5) {
            rateShowCount = rateShowCount + 1;
            PrefHelper.getInstance(activity).putLong("launcher_extra_pre_name",now, "show_prime_rate_last");
        } else {
            rateShowCount = rateShowCount + 1;
            PrefHelper.getInstance(activity).putInt(rateShowCount, "launcher_extra_pre_name",
                    "show_prime_rate_click");
            return false;
        }

        PrimeAlertDialog primeDialog = new PrimeAlertDialog(activity);
        primeDialog.setTitleText(activity.getResources().getString(2131886664));
        primeDialog.setMessageText(activity.getResources().getString(2131886663));
        primeDialog.show();
        primeDialog.setPositiveListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                AppUtil.gotoGooglePlay(activity, activity.getPackageName());
                // Recorded so that markRatePrimeShown can tell the store was opened more than ten
                // seconds earlier.
                playClickTime = System.currentTimeMillis();
            }
        });
        primeDialog.setNegativeListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
            }
        });
        // The incremented count is saved on both paths, so the cycle of five continues across
        // restarts.
        PrefHelper.getInstance(activity).putInt(rateShowCount, "launcher_extra_pre_name", "show_prime_rate_click");
        return true;
    }

    public static void markRatePrimeShown(Context context) {
        // True once more than ten seconds have passed since a recorded click
        boolean flag = (playClickTime != -1 && System.currentTimeMillis() - playClickTime > 10 * DateUtils.SECOND_IN_MILLIS) || (rateDismissTime != -1 && System.currentTimeMillis() - rateDismissTime > 10 * DateUtils.SECOND_IN_MILLIS);
        if (flag) {
            PrefHelper.getInstance(context).putBoolean("launcher_extra_pre_name", "show_prime_rate_flag", false);
            String path = FileUtil.getBasePath() + "/.rate_prime/";
            File file = new File(path);
            if (!file.exists()) {
                try {
                    // A failure here is only logged, which leaves the preference flag, already
                    // false, as the only record.
                    file.createNewFile();
                } catch (IOException e) {
                    e.printStackTrace();
                }
            }
        }
        // Both times are reset whether or not the threshold was met, so each click is judged once.
        // Coming back within ten seconds leaves the prompt enabled.
        playClickTime = -1;
        rateDismissTime = -1;
    }
}
