package app.device

/**
 * The kind of the active network. Declaration order matters: CategoryState reports it by ordinal
 * as internet_access (2G 1, 3G 2, 4G 3, Wi-Fi 4, 5G 6, anything else 5).
 */
enum class NetworkType {
    NETWORK_ETHERNET,
    NETWORK_5G,
    NETWORK_WIFI,
    NETWORK_MOBILE,
    NETWORK_UNKNOWN,
    NETWORK_2G,
    NETWORK_3G,
    NETWORK_4G,
    NETWORK_NONE,
}
