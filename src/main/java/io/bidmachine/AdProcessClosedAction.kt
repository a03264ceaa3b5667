/*
 * Function object that calls processClosed on whatever AdProcessCallback it is given.
 */
package io.bidmachine

internal object AdProcessClosedAction : (AdProcessCallback) -> Unit {

    override fun invoke(callback: AdProcessCallback) {
        callback.processClosed()
    }
}
