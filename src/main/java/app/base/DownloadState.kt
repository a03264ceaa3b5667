package app.base

import com.melnelia.framework.ViewIntent

object DownloadState {
    /** Completed screen: the watermark goes, after the rewarded ad or with VIP. */
    object RemoveWaterMark : ViewIntent()
}
