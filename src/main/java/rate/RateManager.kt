package rate

/** Keeper of the in-app review; StateUpdateLambda touches its instance before it asks Play for a review. */
class RateManager private constructor() {
    companion object {
        @JvmStatic
        val instance: RateManager by lazy { RateManager() }
    }
}
