package CyreVex

import app.callback.ComparisonMode
import com.melnelia.framework.ApplicationBase
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config

/** The custom_revenue conditions: how a revenue threshold compares, and how a Once condition remembers. */
@RunWith(RobolectricTestRunner::class)
@Config(application = ApplicationBase::class)
class TriggerTest {
    @Test
    fun revenueThresholdComparesTheSumHandedIn() {
        assertTrue(RevenueTrigger("a", 0.05, ComparisonMode.EQUAL, TriggerBehavior.EveryTime).shouldFire(0.05, false))
        assertFalse(RevenueTrigger("b", 0.05, ComparisonMode.GREATER_THAN, TriggerBehavior.EveryTime).shouldFire(0.05, false))
        assertTrue(RevenueTrigger("c", 0.05, ComparisonMode.LESS_THAN, TriggerBehavior.EveryTime).shouldFire(0.01, false))
    }

    @Test
    fun onceConditionStaysMetOnlyWhileItsStoredFlagIsRead() {
        val trigger = RevenueTrigger("once", 0.05, ComparisonMode.EQUAL, TriggerBehavior.Once)
        assertTrue(trigger.shouldFire(0.06, true))
        // Below the threshold, the stored flag still fires it.
        assertTrue(trigger.shouldFire(0.01, true))
        // Without reading the flag a miss clears it, and the next read no longer fires.
        assertFalse(trigger.shouldFire(0.01, false))
        assertFalse(trigger.shouldFire(0.01, true))
    }
}
