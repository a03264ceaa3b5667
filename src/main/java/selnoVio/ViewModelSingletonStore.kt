/*
 * Keeps one ShareViewModel per class key in a process-wide map and builds each one lazily on its
 * first request.
 */
package selnoVio

import app.callback.ShareViewModel
import kotlin.reflect.KClass

/**
 * Stores global singleton ShareViewModels.
 */
object ViewModelSingletonStore {
    val instances = mutableMapOf<String, ShareViewModel<*>>()

    @Suppress("UNCHECKED_CAST")
    fun <T : ShareViewModel<*>> getOrCreate(kClass: KClass<T>, creator: () -> ShareViewModel<*>): T {
        // Anonymous classes have neither name, so their toString text becomes the key.
        val key = kClass.qualifiedName ?: kClass.simpleName ?: kClass.toString()
        return instances.getOrPut(key) { creator() } as T
    }
}
