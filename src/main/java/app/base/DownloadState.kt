package app.base

import com.facebook.appevents.iLIIL1IiL1i_2

object DownloadState {
    /** Completed screen: the watermark goes, after the rewarded ad or with VIP. */
    object RemoveWaterMark : iLIIL1IiL1i_2()
}
