/*
 * Turns the outcome of one download into an ErrorChecks value and logs it under the download key.
 * The constructor's type code picks the branch, so one class serves both the success and the error
 * callbacks.
 */
package io.bidmachine.util.download

import CallbackUtils.ErrorChecks
import io.bidmachine.BidMachineUtils
import io.bidmachine.DataCollectionLambda
import io.bidmachine.iab.mraid.LogMessageBuilder
import io.bidmachine.util.network.NetworkError
import io.bidmachine.util.network.NetworkResult
import java.io.File

// Type 0 handles a completed download (data is the file), any other type a network error.
internal class DownloadResultHandler(
    private val downloadManager: DownloadManager,
    private val key: String,
    private val type: Int
) : (NetworkResult?, Any?) -> ErrorChecks {

    override fun invoke(
        networkResult: NetworkResult?,
        data: Any?
    ): ErrorChecks {
        return if (type == 0) {
            // On success, data may be null; a null file or missing nanos gives ErrorChecks(null)
            // instead of a ColorConfig.
            val file = data as File?
            downloadManager.logger.info("DownloadManager", LogMessageBuilder(key, 7))
            val nanos = networkResult?.nanos
            ErrorChecks(
                if (file != null && nanos != null) ColorConfig(nanos.value, file) else null
            )
        } else {
            // Here data must be a non-null NetworkError; anything else makes the cast throw.
            val networkError = data as NetworkError
            downloadManager.logger.error("DownloadManager", DataCollectionLambda(11, networkError, key))
            // The failure carries the error's cause, not the NetworkError itself.
            ErrorChecks(BidMachineUtils.createFailure(networkError.cause))
        }
    }
}
