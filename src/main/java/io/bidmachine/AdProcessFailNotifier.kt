/*
 * Reports the stored error to an AdProcessCallback as a load failure when caseIndex is 0, and as a
 * show failure for any other index.
 */
package io.bidmachine

import io.bidmachine.utils.ErrorDetails

internal class AdProcessFailNotifier(private val error: ErrorDetails, private val caseIndex: Int) : Function1<AdProcessCallback, Unit> {

    override fun invoke(callback: AdProcessCallback) {
        when (caseIndex) {
            0 -> callback.processLoadFail(error)
            else -> callback.processShowFail(error)
        }
    }
}
