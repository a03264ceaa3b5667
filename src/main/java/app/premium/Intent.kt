package app.premium

/**
 * What the Premium screen asks of PremiumViewModel.
 */
abstract class Intent

/**
 * Show the known prices and query the store for fresh ones.
 */
object ColorConfig : Intent()

/**
 * Buy the subscription plan that is selected.
 */
object BrokenCreativeDetector : Intent()
