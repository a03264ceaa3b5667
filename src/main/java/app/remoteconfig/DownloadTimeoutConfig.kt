package app.remoteconfig

/**
 * "download_timeout_config": "connect,read" in seconds. Values that are missing or not positive
 * keep the current timeouts.
 */
object DownloadTimeoutConfig {
    fun parseFrom(text: String) {
        val parts = text.split(',').map { it.trim().toLongOrNull() }
        parts.getOrNull(0)?.takeIf { it > 0 }?.let { RemoteConfig.connectTimeoutMs = it * 1000L }
        parts.getOrNull(1)?.takeIf { it > 0 }?.let { RemoteConfig.readTimeoutMs = it * 1000L }
    }
}
