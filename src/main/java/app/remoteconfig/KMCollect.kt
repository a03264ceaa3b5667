package app.remoteconfig

import app.analysis.Analytics
import app.analysis.ServiceLocator

/** Where the self-hosted event reporter sends its batches ("event_upload_url") and how many events make one. */
object KMCollect {
    var serverUrl: String
        get() = ServiceLocator.getService().selfDataUrl
        set(value) {
            // A blank URL keeps the current server.
            if (value.isBlank()) return
            ServiceLocator.getService().selfDataUrl = value
            Analytics.analysisImpl?.updateConfig(ServiceLocator.getService())
        }

    @JvmField
    var eventItemThreshold = 10
}
