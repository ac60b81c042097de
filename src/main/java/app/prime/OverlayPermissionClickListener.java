/*
 * Handles a dialog button press whose meaning depends on the type code, with data carrying a value
 * for that branch. Type 0 casts data to a product id and starts its purchase through a
 * BillingManager target. Any other type opens the overlay-permission screen for an
 * EyeProtectionActivity's package and records the press in a one-element boolean array. The dialog
 * is dismissed in both cases.
 */
package app.prime;

import android.content.DialogInterface;
import android.content.Intent;
import android.net.Uri;
import android.provider.Settings;
import android.widget.Toast;

import com.welrovan.os14.ad.billing.BillingManager;
import com.welrovan.sidebar.EyeProtectionActivity;

import java.io.Serializable;

public final class OverlayPermissionClickListener implements DialogInterface.OnClickListener {
    public final int type;
    public final Object target;
    public final java.io.Serializable data;

    public OverlayPermissionClickListener(Object target, Serializable data, int type) {
        this.type = type;
        this.target = target;
        this.data = data;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        switch (type) {
            case 0: {
                BillingManager billingManager = (BillingManager) target;
                String sku = (String) data;
                if (billingManager != null) {
                    billingManager.launchPurchase(sku);
                }
                dialog.dismiss();
                break;
            }
            default: {
                EyeProtectionActivity activity = (EyeProtectionActivity) target;
                boolean[] clicked = (boolean[]) data;
                try {
                    activity.startActivity(new Intent(Settings.ACTION_MANAGE_OVERLAY_PERMISSION, Uri.parse("package:" + activity.getPackageName())));
                } catch (Exception e) {
                    Toast.makeText(activity, 2131886690, Toast.LENGTH_LONG).show();
                }
                // Set even when the settings screen failed to open, so the array's holder learns
                // that the button was pressed, not that permission was granted.
                clicked[0] = true;
                dialog.dismiss();
                break;
            }
        }
    }
}
