/*
 * Tests the price helpers BillingService provides itself (formatPrice, getPricePrefix and
 * extractPrice) through an object whose own overrides do nothing, with no Android runtime.
 */
package app.billing

import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Test

/**
 * The price rules the Premium listing shows: the "was" price is the store price divided by the
 * product's discount, printed with the store price's currency prefix.
 */
class BillingPriceTest {
    /**
     * Every overridden member is a no-op, so only the interface's own price helpers run.
     */
    private val service = object : BillingService {
        override fun launchBilling(productId: String, activity: BillingActivity, offerToken: String?) = Unit
        override fun destroy() = Unit
        override fun queryProducts(ignoreCache: Boolean) = Unit
        override fun queryBillingStatus(ignoreCache: Boolean) = Unit
        override fun init(listener: LifecycleListener) = Unit
    }

    @Test
    fun pricesPrintWithoutTrailingZeros() {
        // 9.99 / 0.5 gives 19.98, the "was" price for a half-off product, printed with two
        // decimals.
        assertEquals("19.98", service.formatPrice(9.99 / 0.5))
        assertEquals("12.5", service.formatPrice(12.50))
        assertEquals("3", service.formatPrice(3.0))
        assertEquals("0.05", service.formatPrice(0.05))
    }

    @Test
    fun onlyTextBeforeTheFirstDigitIsThePrefix() {
        assertEquals("$", service.getPricePrefix("$4.99"))
        assertEquals("US$", service.getPricePrefix("US$4.99"))
        // The label starts with a digit, so the prefix is empty and the trailing euro sign is not
        // taken.
        assertEquals("", service.getPricePrefix("4,99 €"))
        assertEquals("", service.getPricePrefix(null))
    }

    @Test
    fun theFirstNumberOfALabelIsItsPrice() {
        assertEquals(9.99, service.extractPrice("$9.99/mo")!!, 0.0)
        // A label with two decimal points gives null, not a price read from its first part.
        assertNull(service.extractPrice("1.2.3"))
    }
}
