/*
 * Reads and adds a throwable's suppressed exceptions through nullable methods held by
 * ThrowableMethods; when a method is null, reading gives an empty list and adding does nothing.
 */
package app.throwables

open class SuppressedExceptions() {

    // Overload that ignores its argument
    @Suppress("UNUSED_PARAMETER")
    constructor(unused: Int) : this()

    @Suppress("UNCHECKED_CAST")
    open fun getSuppressed(exception: Throwable): List<Throwable> {
        // A null array result also becomes an empty list.
        val result = ThrowableMethods.getSuppressedMethod?.invoke(exception) as Array<Throwable>?
        return result?.asList() ?: emptyList()
    }

    open fun addSuppressed(cause: Throwable, exception: Throwable) {
        ThrowableMethods.addSuppressedMethod?.invoke(cause, exception)
    }
}
