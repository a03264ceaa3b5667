package CyreVex

import app.cache.CacheAccess

/**
 * Base of the ad triggers. Each trigger has a key, under which a Once trigger
 * stores the result of its last check, a type and a behavior.
 */
abstract class Trigger(
    val key: String,
    val type: TriggerType,
    val behavior: TriggerBehavior,
) {
    /**
     * Returns true if this trigger should fire.
     *
     * 1. If behavior is Once:
     *    - If [checkStored] is set and the flag stored under [key] is true → return true.
     *    - Otherwise check match; if yes → store true; fire.
     *    - If no match → store false; don't fire.
     * 2. Otherwise:
     *    - Check match; fire if yes.
     */
    fun shouldFire(revenue: Double, checkStored: Boolean): Boolean {
        if (behavior == TriggerBehavior.Once) {
            if (checkStored) {
                val store = CacheAccess.getStore()
                // With checkStored, a stored true fires at once, without calling matches.
                if (store.getBoolean(key, false)) return true
            }
            // Both branches write the flag, so with checkStored false a later non-match replaces a
            // stored true with false.
            return if (matches(revenue)) {
                CacheAccess.getStore().putBoolean(key, true)
                true
            } else {
                CacheAccess.getStore().putBoolean(key, false)
                false
            }
        }
        return matches(revenue)
    }

    /**
     * Checks if this trigger's condition is currently met.
     */
    abstract fun matches(revenue: Double): Boolean

    companion object {
        @JvmField
        val DEFAULT_STORE = lazy { CacheAccess.getStore() }
    }
}
