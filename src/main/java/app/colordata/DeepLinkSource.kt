package app.colordata

import kotlinx.serialization.Serializable

/** Where a picture was opened from; key is the name reported with it. */
@Serializable
enum class DeepLinkSource(val key: String) {
    Library("library"),
    Daily("daily"),
    My("my"),
    Message("message"),
    Deeplink("deeplink"),
}
