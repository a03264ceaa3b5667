package app.remoteconfig

/** "deeplink_category_day": how many days a category opened by a deep link stays selected. */
object DeeplinkConfig {
    @JvmField
    var categoryDay = 0
}
