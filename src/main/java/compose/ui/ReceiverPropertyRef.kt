/*
 * Reads one value from a receiver, picked by an integer accessor code.
 */
package compose.ui

import animation.SliderState2

internal class ReceiverPropertyRef(
    private val receiver: Any,
    private val accessor: Int,
) {
    /**
     * Code 0 casts to SliderState2, which throws for other types; any other code gives the class
     * name.
     */
    fun get() = when (accessor) {
        0    -> (receiver as SliderState2).value
        else -> receiver.javaClass.simpleName
    }
}
