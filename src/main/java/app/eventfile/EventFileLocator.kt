package app.eventfile

import android.content.Context
import java.io.File

object EventFileLocator {
    /** The folder of the self-hosted event queue. */
    fun getEventFilePath(context: Context): String = File(context.filesDir, "analysis_event").absolutePath
}
