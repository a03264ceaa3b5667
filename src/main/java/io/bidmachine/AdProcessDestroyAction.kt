/*
 * Singleton function object that, when invoked with an AdProcessCallback, calls its processDestroy
 * method.
 */
package io.bidmachine

internal object AdProcessDestroyAction : (AdProcessCallback) -> Unit {

    override fun invoke(callback: AdProcessCallback) {
        callback.processDestroy()
    }
}
