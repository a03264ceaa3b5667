/*
 * Stateless singleton that tells an AdProcessCallback its load succeeded.
 */
package io.bidmachine

internal object LoadSuccessNotifier : Function1<AdProcessCallback, Unit> {
    override fun invoke(callback: AdProcessCallback) {
        callback.processLoadSuccess()
    }
}
