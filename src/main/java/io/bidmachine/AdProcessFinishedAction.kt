/*
 * Function object that calls processFinished on whatever AdProcessCallback it is given.
 */
package io.bidmachine

internal object AdProcessFinishedAction : (AdProcessCallback) -> Unit {

    override fun invoke(callback: AdProcessCallback) {
        callback.processFinished()
    }
}
