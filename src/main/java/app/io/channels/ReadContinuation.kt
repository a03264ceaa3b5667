/*
 * Continuation object for ChannelReader.read. Its fields are slots that read can keep across a
 * suspension, and when invokeSuspend resumes, it passes this object back into read.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE", "EXPOSED_SUPER_CLASS")
package app.io.channels

import kotlin.coroutines.Continuation as Continuation2
import kotlin.coroutines.jvm.internal.ContinuationImpl
import io.ktor.utils.io.ILIi1L11I1l_2
import io.ktor.utils.io.illliIIl_2
import kotlin.jvm.internal.Ref
import stream.buffer.AnimationTicker
import stream.buffer.BufferSlice

class ReadContinuation(
    completion: Continuation2?
) : ContinuationImpl(completion) {
    /**
     * Holds the resume point. The high bit is added on resumption.
     */
    var label = 0.toInt()
    var result: Any? = null
    lateinit var stream: illliIIl_2
    lateinit var intRef: Ref.IntRef
    lateinit var pendingResult: Any
    lateinit var channel: ILIi1L11I1l_2
    var index: Int = 0.toInt()
    lateinit var counterRef: Ref.IntRef
    lateinit var pendingBuffer: BufferSlice
    lateinit var currentSource: AnimationTicker

    override fun invokeSuspend(result: Any?): Any? {
        this.result = result
        // Setting the sign bit leaves the low bits untouched, so the stored resume point survives.
        this.label = label.or(Int.MIN_VALUE)
        return ChannelReader.read(this, null, null)
    }
}
