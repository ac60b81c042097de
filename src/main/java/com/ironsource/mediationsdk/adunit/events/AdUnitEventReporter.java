/*
 * Turns ad lifecycle callbacks into analytics events. Each public method builds a fresh parameter
 * map, usually seeded by placementParams with the placement name, and adds optional fields only
 * when they carry a value. It then hands the event type and map to the inherited sendEvent, or to
 * sendEventWithTime for rewards. The class declares no fields of its own, so each call depends
 * only on its arguments and the superclass.
 */
package com.ironsource.mediationsdk.adunit.events;

import android.app.Activity;
import android.text.TextUtils;

import java.util.HashMap;
import java.util.Map;

public final class AdUnitEventReporter extends AdEventReporter {
    public AdUnitEventReporter(AdUnitContext context) {
        super(context);
    }

    /**
     * Returns a new mutable map on every call, so callers can add keys such as ext1 without
     * affecting any other event; a null placement is stored as a null value.
     */
    private static HashMap<String, Object> placementParams(String placement) {
        HashMap<String, Object> params = new HashMap<String, Object>();
        params.put("placement", placement);
        return params;
    }

    public final void reportAdClicked(String placement) {
        HashMap<String, Object> params = placementParams(placement);
        sendEvent(AdEventType.AD_CLICKED, params);
    }

    public final void reportAdOpened(String placement) {
        HashMap<String, Object> params = placementParams(placement);
        sendEvent(AdEventType.AD_OPENED, params);
    }

    /**
     * No placement applies to a session cap, so null is passed instead of a parameter map.
     */
    public final void reportSessionCapped() {
        sendEvent(AdEventType.SESSION_CAPPED, null);
    }

    public final void reportAdStarted(String placement) {
        HashMap<String, Object> params = placementParams(placement);
        sendEvent(AdEventType.AD_STARTED, params);
    }

    public final void reportAdEnded(String placement) {
        HashMap<String, Object> params = placementParams(placement);
        sendEvent(AdEventType.AD_ENDED, params);
    }

    /**
     * Keys are written in order, so later writes win: entries from dupParams replace any earlier
     * key of the same name, and dynamicUserId, added last, overrides one from dupParams; dupParams
     * must not be null, since HashMap.putAll throws NullPointerException on null.
     */
    public final void reportAdRewarded(String adUnit, String rewardsName, int rewardAmount, long transId, String sessionId, long currentTime, Map<String, Object> dupParams, String dynamicUserId) {
        HashMap<String, Object> params = new HashMap<String, Object>();
        params.put("placement", adUnit);
        params.put("rewardName", rewardsName);
        params.put("rewardAmount", rewardAmount);
        params.put("transId", sessionId);
        // Zero means no duration, so the key is left out; for example currentTime 0 omits it,
        // while 1500 stores 1500 as a Long.
        if (currentTime != 0) {
            params.put("duration", currentTime);
        }
        params.putAll(dupParams);
        if (!TextUtils.isEmpty(dynamicUserId)) {
            params.put("dynamicUserId", dynamicUserId);
        }
        // Unlike the other reports, this passes the caller's transId argument to the superclass as
        // an explicit extra value.
        sendEventWithTime(AdEventType.AD_REWARDED, params, transId);
    }

    public final void reportAdClosed(String placement, String error) {
        HashMap<String, Object> params = placementParams(placement);
        // Null or empty error text is skipped, so ext1 appears only when there is real error text.
        if (!TextUtils.isEmpty(error)) {
            params.put("ext1", error);
        }

        sendEvent(AdEventType.AD_CLOSED, params);
    }

    public final void reportAdVisible(String placement) {
        HashMap<String, Object> params = placementParams(placement);
        sendEvent(AdEventType.AD_VISIBLE, params);
    }

    public final void reportAdLeftApplication(String placement) {
        HashMap<String, Object> params = placementParams(placement);
        sendEvent(AdEventType.AD_LEFT_APPLICATION, params);
    }

    public final void reportAdPresentScreen(String placement) {
        HashMap<String, Object> params = placementParams(placement);
        sendEvent(AdEventType.AD_PRESENT_SCREEN, params);
    }

    public final void reportAdDismissScreen(String placement) {
        HashMap<String, Object> params = placementParams(placement);
        sendEvent(AdEventType.AD_DISMISS_SCREEN, params);
    }

    public final void reportPlacementCapped(String placementName) {
        HashMap<String, Object> params = placementParams(placementName);
        sendEvent(AdEventType.PLACEMENT_CAPPED, params);
    }

    public final void reportShowAd(Activity activity, String placement) {
        HashMap<String, Object> params = placementParams(placement);
        // Only whether an activity was supplied is recorded; the activity object itself is never
        // put in the map.
        if (activity != null) {
            params.put("ext1", "init_context_flow");
        }
        sendEvent(AdEventType.SHOW_AD, params);
    }

    public final void reportShowAdSuccess(String placement) {
        HashMap<String, Object> params = placementParams(placement);
        sendEvent(AdEventType.SHOW_AD_SUCCESS, params);
    }

    public final void reportShowAdFailed(String placement, int error, String reason, String errorData) {
        HashMap<String, Object> params = placementParams(placement);
        // The int code is autoboxed to an Integer; reason is stored even when it is null or empty.
        params.put("errorCode", error);
        params.put("reason", reason);
        if (!TextUtils.isEmpty(errorData)) {
            params.put("ext1", errorData);
        }
        sendEvent(AdEventType.SHOW_AD_FAILED, params);
    }

    public final void reportShowAdChance(boolean check) {
        HashMap<String, Object> params = new HashMap<String, Object>();
        // Stored as the string true or false rather than as a Boolean.
        params.put("status", (check) ? "true" : "false");
        sendEvent(AdEventType.SHOW_AD_CHANCE, params);
    }
}
