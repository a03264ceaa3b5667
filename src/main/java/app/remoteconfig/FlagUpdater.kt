package app.remoteconfig

/**
 * Writes a boolean value to the feature flag selected by [index].
 */
class FlagUpdater(private val `settings`: FeatureFlags, private val `index`: Int) :
    Function1<Boolean?, Unit> {
    override fun invoke(value: Boolean?) {
        // Indices 0 to 3 pick a stored flag. Any other index sets newUserSafeEnabled, where null
        // counts as false.
        when (index) {
            0 -> settings.dailyTask = value
            1 -> settings.journeyEnable = value
            2 -> settings.contentDiverseConfig = value
            3 -> settings.highlightAreaColorConfig = value
            else -> settings.newUserSafeEnabled = value == true
        }
        return Unit
    }
}
