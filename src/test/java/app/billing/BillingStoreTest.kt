package app.billing

import android.app.Application
import org.robolectric.RuntimeEnvironment
import com.tencent.mmkv.MMKV
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config

@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class BillingStoreTest {

    @Before
    fun setUp() {
        MMKV.initialize(RuntimeEnvironment.getApplication())
        BillingStore.billingClient = null
        BillingStore.setSubscribed(false)
        BillingStore.setPremium(false)
    }

    @Test
    fun aNewUserIsNotPremium() {
        assertFalse(BillingStore.isPremiumUser())
        assertFalse(BillingStore.isPremium())
        assertFalse(BillingStore.getSubscribed2())
    }

    @Test
    fun eitherASubscriptionOrTheVipProductMakesAPremiumUser() {
        BillingStore.setSubscribed(true)
        assertTrue(BillingStore.isPremiumUser())
        BillingStore.setSubscribed(false)
        BillingStore.setPremium(true)
        assertTrue(BillingStore.isPremiumUser())
        assertTrue(BillingStore.vipEnable)
        assertFalse(BillingStore.getSubscribed2())
    }

    @Test
    fun theSubscriptionFlagIsWrittenToTheBillingStore() {
        BillingStore.setSubscribed(true)
        assertTrue(app.data.prefs.KeyValueStore("billing").getBoolean("subscribed_enable", false))
        BillingStore.setSubscribed(false)
        assertFalse(app.data.prefs.KeyValueStore("billing").getBoolean("subscribed_enable", true))
    }

    @Test
    fun aPurchaseWithoutABillingClientDoesNothing() {
        BillingStore.purchase("gown_10_hint", BillingActivity.Goods)
        assertFalse(BillingStore.isPremiumUser())
    }

    @Test
    fun hintPacksAndPlansGoToTheirOwnMaps() {
        val pack = BillingIAPs(productId = "gown_10_hint", formattedPrice = "$0.99", priceAmountMicros = 990_000L,
            originPrice = 990_000L, originFormattedPrice = null, discount = 1f)
        val plan = BillingSubs(basePlanId = "gown-sub-week", billingPeriod = "P1W", formattedPrice = "$4.99",
            priceAmountMicros = 4_990_000L, originPrice = 4_990_000L, originFormattedPrice = null, discount = 1f)
        BillingStore.setInAppDetails(mapOf(pack.productId to pack))
        BillingStore.setSubscriptionDetails(mapOf(plan.basePlanId to plan))
        assertEquals(pack, BillingStore.subscriptionDetails["gown_10_hint"])
        assertEquals(plan, BillingStore.inAppDetails["gown-sub-week"])
        assertEquals(mapOf(plan.basePlanId to plan), BillingStore.subscribedDetailsFlow.value)
    }
}
