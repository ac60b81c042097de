/*
 * Shows one purchase section of prime. onCreate reads the section index from the intent, inflates
 * that section's layout into the shared frame, and wires the close and buy buttons. The buy button
 * opens a confirmation dialog. Its positive button hands the section's SKU and the activity's
 * BillingManager to an OverlayPermissionClickListener.
 */
package com.welrovan.os14.launcher;

import android.app.Activity;
import android.os.Bundle;
import android.view.ViewGroup;

import androidx.databinding.DataBindingUtil;

import com.google.android.material.dialog.MaterialAlertDialogBuilder;
import com.welrovan.os14.ad.billing.BillingManager;

import app.prime.OverlayPermissionClickListener;

/**
 * One part of prime, chosen by the int extra "section" (index into SKUS), with its own buy button.
 */
public class PrimeSubsectionActivity extends Activity {
    public static final String EXTRA_SECTION = "section";
    /**
     * SKUS, LAYOUTS and TITLES are parallel arrays: one section index picks the product, its
     * layout and its dialog title, so all three must keep four entries in the same order.
     */
    private static final String[] SKUS = {"os14_prime_all", "os14_prime_removead", "os14_prime_unlock_feature",
            "os14_prime_unlock_theme"};
    private static final int[] LAYOUTS = {R.layout.activity_prime_sub_section_all,
            R.layout.activity_prime_sub_section_removead, R.layout.activity_prime_sub_section_unlock_feature,
            R.layout.activity_prime_sub_section_unlock_theme};
    private static final int[] TITLES = {R.string.prime_section_all, R.string.prime_section_removead,
            R.string.prime_section_unlock_feature, R.string.prime_section_unlock_theme};
    BillingManager billingManager;
    private int mSection;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // A missing extra gives 0, the combined section; any value must lie in 0 to 3 to index the
        // arrays.
        mSection = getIntent().getIntExtra(EXTRA_SECTION, 0);
        billingManager = new BillingManager(this);
        DataBindingUtil.setContentView(this, R.layout.activity_prime_sub_section);
        // attachToParent is true, so the section layout becomes a child of prime_content instead
        // of being returned detached.
        DataBindingUtil.inflate(getLayoutInflater(), LAYOUTS[mSection], (ViewGroup) findViewById(R.id.prime_content), true);
        findViewById(R.id.prime_close).setOnClickListener(new LauncherClickListener(this, 1));
        findViewById(R.id.prime_buy).setOnClickListener(v -> showBuyDialog());
    }

    private void showBuyDialog() {
        new MaterialAlertDialogBuilder(this, R.style.PurchaseDialogTheme)
                .setTitle(TITLES[mSection])
                .setNegativeButton(R.string.cancel, null)
                .setPositiveButton(R.string.purchase, new OverlayPermissionClickListener(billingManager, SKUS[mSection], 0))
                .show();
    }
}
