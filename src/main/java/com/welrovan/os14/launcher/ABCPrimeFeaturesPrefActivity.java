/*
 * Opens a page for each prime section, and a purchase dialog, from the data-bound prime guide
 * layout. Each section view starts PrimeSubsectionActivity with its index in SECTION_IDS as the
 * section number, and the buy button hands this activity's BillingManager to PrimeManager.
 */
package com.welrovan.os14.launcher;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;

import androidx.databinding.DataBindingUtil;

import com.welrovan.os14.ad.billing.BillingManager;

import app.prime.PrimeManager;

/**
 * Lists what prime unlocks, each part opening its own screen, with a buy button.
 */
public class ABCPrimeFeaturesPrefActivity extends Activity {
    /**
     * The position in this array is the section number sent, so prime_all is 0 and
     * prime_unlock_theme is 3; reordering the array changes what each view opens.
     */
    private static final int[] SECTION_IDS = {R.id.prime_all, R.id.prime_removead,
            R.id.prime_unlock_feature, R.id.prime_unlock_theme};
    BillingManager billingManager;

    public static void startActivity(Activity activity) {
        activity.startActivity(new Intent(activity, ABCPrimeFeaturesPrefActivity.class));
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        DataBindingUtil.setContentView(this, R.layout.prime_guide_activity);
        billingManager = new BillingManager(this);
        for (int i = 0; i < SECTION_IDS.length; i++) {
            // A final copy of i is captured because the lambda cannot use the changing loop
            // variable.
            final int section = i;
            findViewById(SECTION_IDS[i]).setOnClickListener(v -> startActivity(new Intent(this, PrimeSubsectionActivity.class)
                    .putExtra(PrimeSubsectionActivity.EXTRA_SECTION, section)));
        }
        findViewById(R.id.prime_buy).setOnClickListener(v -> PrimeManager.showPurchaseDialog(this, billingManager));
    }
}
