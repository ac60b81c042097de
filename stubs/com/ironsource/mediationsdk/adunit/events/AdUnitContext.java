// Stand-in for the ironSource ad SDK's ad unit context (ad SDK event pipeline).
package com.ironsource.mediationsdk.adunit.events;

public class AdUnitContext {
}
