// Stand-in for the Google Play billing service: a purchase request is recorded and logged, and it
// always ends unpaid; nothing here ever marks a purchase.
package com.welrovan.os14.ad.billing;

import android.app.Activity;
import android.util.Log;

import java.util.ArrayList;
import java.util.List;

public class BillingManager {
    private final Activity mActivity;
    public final List<String> requestedSkus = new ArrayList<String>();

    public BillingManager(Activity activity) {
        this.mActivity = activity;
    }

    public void launchPurchase(String sku) {
        requestedSkus.add(sku);
        Log.i("BillingManager", "purchase of " + sku + " from " + mActivity + ": unpaid");
    }
}
