/*
 * Function object that calls processExpired on whatever AdProcessCallback it is given.
 */
package io.bidmachine

internal object AdProcessExpiredAction : (AdProcessCallback) -> Unit {

    override fun invoke(callback: AdProcessCallback) {
        callback.processExpired()
    }
}
