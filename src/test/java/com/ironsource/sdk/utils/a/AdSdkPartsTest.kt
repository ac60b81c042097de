/*
 * Robolectric tests for ad SDK helpers. UrlDrawableLoader must read a PNG from a file path or
 * through a ConnectionFactory. AdUnitEventReporter must record each event type with its parameter
 * map. The device and session key classes must hold fixed key lists.
 */
package com.ironsource.sdk.utils.a

import android.app.Activity
import android.graphics.Bitmap
import com.ironsource.environment.device.DeviceKeys
import com.ironsource.environment.session.SessionIdKeys
import com.ironsource.mediationsdk.adunit.events.AdEventType.*
import com.ironsource.mediationsdk.adunit.events.AdUnitContext
import com.ironsource.mediationsdk.adunit.events.AdUnitEventReporter
import org.junit.*
import org.junit.Assert.*
import org.junit.rules.TemporaryFolder
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import java.io.ByteArrayOutputStream

@RunWith(RobolectricTestRunner::class)
class AdSdkPartsTest {
    @get:Rule
    val tmp = TemporaryFolder()

    /**
     * Encodes a 2×2 bitmap as PNG, giving valid image bytes that serve both as a file and as a
     * stream.
     */
    private fun png() = ByteArrayOutputStream().also {
        Bitmap.createBitmap(2, 2, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.PNG, 100, it)
    }.toByteArray()

    @Test
    fun loadsDrawableFromFileOrThroughFactory() {
        val file = tmp.newFile("icon.png").apply { writeBytes(png()) }
        assertNotNull(UrlDrawableLoader().load(file.path).getOrThrow())
        // A path that does not exist yields a failed Result with exactly this message rather than
        // a throw.
        assertEquals("file does not exists", UrlDrawableLoader().load(file.path + "x").exceptionOrNull()!!.message)
        val asked = ArrayList<String>()
        // The factory records each URL it is asked for and returns PNG bytes, so no network is
        // touched.
        val factory = object : ConnectionFactory {
            override fun open(url: String) = png().inputStream().also { asked.add(url) }
        }
        assertNotNull(UrlDrawableLoader(factory).load("https://127.0.0.1/icon.png").getOrThrow())
        // The loader opened the given URL through the factory exactly once.
        assertEquals(listOf("https://127.0.0.1/icon.png"), asked)
    }

    @Test
    fun reporterSendsEachEventWithItsParams() {
        val r = AdUnitEventReporter(AdUnitContext())
        with(r) {
            // Each call is recorded in r.events in call order, and the expected list below follows
            // the same order.
            reportAdClicked("p"); reportAdOpened("p"); reportSessionCapped(); reportAdStarted("p"); reportAdEnded("p")
            // The extra map is merged over the named reward, so rewardName becomes gems; a zero
            // duration and an empty user id add no keys.
            reportAdRewarded("p", "coins", 5, 42L, "s1", 0L, mapOf("rewardName" to "gems"), "")
            // A non-zero duration is added, and the non-empty user id u1 replaces the extra map's
            // dynamicUserId.
            reportAdRewarded("p", "coins", 5, 43L, "s1", 9L, mapOf("dynamicUserId" to "old"), "u1")
            // A null close reason adds nothing; a non-null one goes under ext1.
            reportAdClosed("p", null); reportAdClosed("p", "err"); reportAdVisible("p"); reportAdLeftApplication("p")
            reportAdPresentScreen("p"); reportAdDismissScreen("p"); reportPlacementCapped("p")
            // Showing with no activity sends only the placement; with an activity, ext1 is
            // init_context_flow.
            reportShowAd(null, "p"); reportShowAd(Activity(), "p"); reportShowAdSuccess("p")
            // A failure carries both errorCode and reason, even when reason is null, and empty
            // data adds no ext1. The show chance carries its flag as the string false and no
            // placement.
            reportShowAdFailed("p", 3, null, ""); reportShowAdFailed("p", 3, "why", "data"); reportShowAdChance(false)
        }
        val p = mapOf("placement" to "p")
        val reward = p + mapOf("rewardName" to "coins", "rewardAmount" to 5, "transId" to "s1")
        assertEquals(listOf(AD_CLICKED to p, AD_OPENED to p, SESSION_CAPPED to null, AD_STARTED to p,
                AD_ENDED to p, AD_REWARDED to reward + ("rewardName" to "gems"),
                AD_REWARDED to reward + mapOf("duration" to 9L, "dynamicUserId" to "u1"),
                AD_CLOSED to p, AD_CLOSED to p + ("ext1" to "err"), AD_VISIBLE to p,
                AD_LEFT_APPLICATION to p, AD_PRESENT_SCREEN to p, AD_DISMISS_SCREEN to p,
                PLACEMENT_CAPPED to p, SHOW_AD to p, SHOW_AD to p + ("ext1" to "init_context_flow"),
                SHOW_AD_SUCCESS to p, SHOW_AD_FAILED to p + mapOf("errorCode" to 3, "reason" to null),
                SHOW_AD_FAILED to p + mapOf("errorCode" to 3, "reason" to "why", "ext1" to "data"),
                SHOW_AD_CHANCE to mapOf("status" to "false")), r.events.map { it.type to it.params })
        // The time argument is stored on the event itself, not in its params.
        assertEquals(listOf(42L, 43L), r.events.filter { it.type == AD_REWARDED }.map { it.time })
    }

    @Test
    fun keyClassesHoldTheirLists() {
        // Reads each class's declared keys field by reflection, setting it accessible so a private
        // field can be read.
        fun keys(o: Any) = o.javaClass.getDeclaredField("keys").apply { isAccessible = true }.get(o)
        // The exact order of the list is part of the assertion.
        assertEquals(listOf("asid", "lat", "tca", "tcs"), keys(DeviceKeys()))
        assertEquals(listOf("asid"), keys(SessionIdKeys()))
    }
}
