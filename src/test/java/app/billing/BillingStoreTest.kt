/*
 * Checks BillingStore's premium flags after setUp initialises MMKV and clears the billing client
 * and both flags. Either a subscription or the premium flag makes isPremiumUser true, and a
 * purchase with no billing client leaves the user non-premium.
 */
package app.billing

import android.app.Application
import org.robolectric.RuntimeEnvironment
import com.tencent.mmkv.MMKV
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
        // Both flags are reset before each test so none starts with a value left by another.
        BillingStore.setSubscribed(false)
        BillingStore.setPremium(false)
    }

    @Test
    fun eitherASubscriptionOrTheVipProductMakesAPremiumUser() {
        BillingStore.setSubscribed(true)
        assertTrue(BillingStore.isPremiumUser())
        BillingStore.setSubscribed(false)
        BillingStore.setPremium(true)
        assertTrue(BillingStore.isPremiumUser())
        // vipEnable follows the premium flag, while getSubscribed2 stays false because the
        // subscription was cleared above.
        assertTrue(BillingStore.vipEnable)
        assertFalse(BillingStore.getSubscribed2())
    }

    @Test
    fun aPurchaseWithoutABillingClientDoesNothing() {
        // billingClient was set to null in setUp, so this purchase has nothing to go through.
        BillingStore.purchase("gown_10_hint", BillingActivity.Goods)
        assertFalse(BillingStore.isPremiumUser())
    }
}
