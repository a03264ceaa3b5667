/*
 * Wraps a source as a Sequence whose iterator() uses the kind code to choose how to walk it.
 */
package app.sequence

import java.io.BufferedReader

class SourceSequence(
    val source: Any,
    val kind: Int,   // 0=Function2, 1=Iterator, 2=BufferedReader, 3=Array, 4=Iterable, else=CharSequence
) : Sequence<Any?> {

    // kind 0: wraps a Function2
    constructor(function: Function2<*, *, *>) : this(source = function, kind = 0)

    // kind 2: wraps a BufferedReader
    constructor(reader: BufferedReader) : this(source = reader, kind = 2)

    /**
     * A source whose type does not fit its kind fails with ClassCastException only when iterated.
     */
    override fun iterator(): Iterator<Any?> = when (kind) {
        0 -> kotlin.sequences.iterator(source as suspend SequenceScope<Any?>.() -> Unit)
        // Each call returns the same iterator, so a second pass resumes where the first stopped.
        1 -> source as Iterator<Any?>
        2 -> (source as BufferedReader).lineSequence().iterator()
        3 -> (source as Array<Any?>).iterator()
        4 -> (source as Iterable<Any?>).iterator()
        else -> (source as CharSequence).iterator()
    }
}
