/*
 * Turns an IAB click event into callback calls. For a successful ClickResult it reports that the
 * click started and passes the payload to processClicked on the AdProcessCallback held by the
 * adapter. It reports that the click finished either way.
 */
package io.bidmachine.utils

import io.bidmachine.AdProcessCallback
import io.bidmachine.iab.utils.IabClickCallback
import io.bidmachine.unified.AdProcessCallbackHolder
import io.bidmachine.util.ClickResult
import io.bidmachine.util.IabClickListener
import app.ads.AdPlaybackAdapter

class IabClickHandler(
    val callback: AdProcessCallbackHolder,
    val iabClickCallback: IabClickCallback
) : IabClickListener {
    
    override fun onEvent(event: Any) {
        (event as ClickResult).let { result ->
            if (result.success) {
                iabClickCallback.onClickStarted()
                ((callback as AdPlaybackAdapter).callback as AdProcessCallback).processClicked(result.payload)
            }
            iabClickCallback.onClickFinished()
        }
    }
}
