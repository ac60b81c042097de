/*
 * Handles a dialog button press by switching on the type code given at construction, and that code
 * also decides what class target must be. Type 0 buys one fixed product through a BillingManager.
 * Type 1 opens the system usage-access settings from a Launcher. Type 2 opens the
 * overlay-permission screen for an Activity's own package. Any other code passes a LauncherSetting
 * to SettingData.restorePrefValue. Every branch then dismisses the dialog.
 */
package app.prime;

import android.app.Activity;
import android.content.ActivityNotFoundException;
import android.content.DialogInterface;
import android.content.Intent;
import android.net.Uri;
import android.provider.Settings;
import android.widget.Toast;

import com.welrovan.os14.ad.billing.BillingManager;
import com.welrovan.os14.launcher.Launcher;
import com.welrovan.os14.launcher.LauncherSetting;
import com.welrovan.os14.launcher.setting.data.SettingData;

public final class ActionClickListener implements DialogInterface.OnClickListener {
    public final int type;
    /**
     * Cast inside onClick to the class its type code expects, so a mismatch throws
     * ClassCastException only when the button is pressed.
     */
    public final Object target;

    public ActionClickListener(Object target, int type) {
        this.type = type;
        this.target = target;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        switch (type) {
            case 0: {
                BillingManager billingManager = (BillingManager) target;
                // Only this branch checks for null; with no manager the purchase is skipped but
                // the dialog still closes.
                if (billingManager != null) {
                    billingManager.launchPurchase("os14_prime_all");
                }
                dialog.dismiss();
                break;
            }
            case 1: {
                Launcher launcher = (Launcher) target;
                Intent intent = new Intent(Settings.ACTION_USAGE_ACCESS_SETTINGS);
                intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                // A device without the usage-access screen throws ActivityNotFoundException, which
                // is only logged before the dialog closes.
                try {
                    launcher.startActivity(intent);
                } catch (ActivityNotFoundException e) {
                    e.printStackTrace();
                }
                dialog.dismiss();
                break;
            }
            case 2: {
                Activity activity = (Activity) target;
                try {
                    // The result comes back to this activity's onActivityResult with request code
                    // 2112. If the intent can't be started, a long toast with a fixed string
                    // resource is shown instead.
                    activity.startActivityForResult(new Intent(Settings.ACTION_MANAGE_OVERLAY_PERMISSION, Uri.parse("package:" + activity.getPackageName())), 2112);
                } catch (Exception e) {
                    Toast.makeText(activity, 2131886690, Toast.LENGTH_LONG).show();
                }
                dialog.dismiss();
                break;
            }
            default: {
                LauncherSetting settings = (LauncherSetting) target;
                SettingData.restorePrefValue(settings);
                dialog.dismiss();
                break;
            }
        }
    }
}
