package app.premium

import android.os.Looper
import androidx.activity.ComponentActivity
import app.billing.BillingStore
import app.settings.RestoreOption
import app.settings.SettingsViewModel
import billing.listener.StoreProductManager
import com.android.billingclient.api.PlayStore
import com.melnelia.billing.google.BillingGooglePlay
import com.melnelia.framework.AppHolder
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowToast

/** The Premium screen's view model on BillingGooglePlay, as the start task wires it, over the Play Billing stand-in. */
@RunWith(RobolectricTestRunner::class)
class PremiumPurchaseTest {
    private lateinit var play: BillingGooglePlay
    private lateinit var screen: PremiumViewModel

    @Before
    fun setUp() {
        PlayStore.reset()
        BillingStore.setSubscribed(false)
        BillingStore.setPremium(false)
        AppHolder.mainActivity = Robolectric.buildActivity(ComponentActivity::class.java).setup().get()
        play = BillingGooglePlay()
        BillingStore.billingClient = play
        play.init(StoreProductManager())
        screen = PremiumViewModel()
        screen.handleIntent(ColorConfig)
        awaitMain { play.subsProductDetails != null && screen.stateFlow.value.monthlyPrice == "$9.99" }
    }

    @After
    fun tearDown() {
        BillingStore.billingClient = null
        play.destroy()
        PlayStore.reset()
        BillingStore.setSubscribed(false)
        AppHolder.mainActivity = null
    }

    /** Runs the main thread (and waits for the billing jobs on the IO threads) until [done] holds. */
    private fun awaitMain(done: () -> Boolean) {
        val end = System.currentTimeMillis() + 5000
        while (!done()) {
            assertTrue("timed out", System.currentTimeMillis() < end)
            shadowOf(Looper.getMainLooper()).idle()
            Thread.sleep(5)
        }
        shadowOf(Looper.getMainLooper()).idle()
    }

    @Test
    fun aPaidSubscriptionMakesThePremiumUser() {
        PlayStore.paid = true
        screen.handleIntent(BrokenCreativeDetector)
        awaitMain { BillingStore.isPremiumUser() }
        assertTrue(BillingStore.isSubscribed)
        assertTrue(app.data.prefs.KeyValueStore("billing").getBoolean("subscribed_enable", false))
    }

    // Settings' Restore asks the store again: a subscription this account owns comes back after
    // the local flag was lost, and nothing comes back for an account that never paid (it is told so, not to try again).
    @Test
    fun restoreFromSettingsBringsBackAnOwnedSubscriptionOnly() {
        val settings = SettingsViewModel()
        settings.handleIntent(RestoreOption.INSTANCE)
        awaitMain { ShadowToast.getTextOfLatestToast() != null }
        assertEquals("No active subscription was found.", ShadowToast.getTextOfLatestToast())
        assertFalse(BillingStore.isPremiumUser())

        PlayStore.paid = true
        screen.handleIntent(BrokenCreativeDetector)
        awaitMain { BillingStore.isPremiumUser() }
        BillingStore.setSubscribed(false)
        settings.handleIntent(RestoreOption.INSTANCE)
        awaitMain { BillingStore.isPremiumUser() }
    }

    // Start right after the prices show, before the plans' details are back from the store, still starts the
    // purchase (unpaid, so it fails)
    @Test
    fun startBeforeThePlanDetailsArriveStartsThePurchase() {
        play.subsProductDetails = null
        screen.handleIntent(SelectedSubscribe(SubscribeType.Weekly))
        screen.handleIntent(BrokenCreativeDetector)
        awaitMain { ShadowToast.getTextOfLatestToast() == "Subscription failed" }
        assertFalse(BillingStore.isPremiumUser())
    }
}
