package app.remoteconfig

/** "immediately_show_banner": the banner shows as soon as it loads. */
object BannerAdManager {
    @JvmField
    var showImmediately = false
}
