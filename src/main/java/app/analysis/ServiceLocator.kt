package app.analysis

import app.R
import com.melnelia.framework.AppHolder

/**
 * Holds the one analysis config the trackers are set up with. The self-hosted event server is the
 * app server's /event when the system property gowncolor.api.host names that server, else the
 * string resource event_server_url, until a debug setting replaces it.
 */
object ServiceLocator {
    private val config by lazy {
        AnalysisConfig(
            selfDataUrl = System.getProperty("gowncolor.api.host")?.let { "$it/event" }
                ?: AppHolder.appContext.getString(R.string.event_server_url)
        )
    }

    @JvmStatic
    fun getInstance(): ServiceLocator = this

    @JvmStatic
    fun getService(): AnalysisConfig = config

    @JvmStatic
    fun analysisConfig(): AnalysisConfig = config
}
