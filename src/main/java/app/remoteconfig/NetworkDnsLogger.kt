package app.remoteconfig

/** Whether DNS lookups of API calls ("network_dns_log") and of downloads ("download_network_dns_log") are logged. */
object NetworkDnsLogger {
    @JvmField
    var enabled = false

    @JvmField
    var downloadEnabled = false
}
