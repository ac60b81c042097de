// Stand-in for the ironSource ad SDK's event types (ad SDK event pipeline).
package com.ironsource.mediationsdk.adunit.events;

public enum AdEventType {
    AD_CLICKED,
    AD_OPENED,
    SESSION_CAPPED,
    AD_STARTED,
    AD_ENDED,
    AD_REWARDED,
    AD_CLOSED,
    AD_VISIBLE,
    AD_LEFT_APPLICATION,
    AD_PRESENT_SCREEN,
    AD_DISMISS_SCREEN,
    PLACEMENT_CAPPED,
    SHOW_AD,
    SHOW_AD_SUCCESS,
    SHOW_AD_FAILED,
    SHOW_AD_CHANCE
}
