package app.config

object AdSettingsProvider {
    /** The channel info, built once by tag 5 of AppValueFactory. */
    @JvmField
    val holder: Lazy<Any> = lazy(AppValueFactory(5))
}
