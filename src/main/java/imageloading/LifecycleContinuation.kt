/*
 * Keeps resumption state for a suspending call: a label, the last result, a Lifecycle and an
 * ObjectRef that persist across suspension. When the call resumes, invokeSuspend stores the
 * incoming result, sets the label's sign bit and calls II1IlLi1iL again with this continuation.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE", "EXPOSED_SUPER_CLASS")
package imageloading

import androidx.lifecycle.Lifecycle
import kotlin.coroutines.jvm.internal.ContinuationImpl as ResumableContinuation
import io.bidmachine.media3.common.audio.i1iL1ILlll1lL_2
import kotlin.coroutines.Continuation as Completion
import kotlin.jvm.internal.Ref

/** Continuation state for the suspending call in [i1iL1ILlll1lL_2.II1IlLi1iL]. */
class LifecycleContinuation(completion: Completion?) : ResumableContinuation(completion) {
    @JvmField
    var label: Int = 0

    @JvmField
    var result: Any? = null

    @JvmField
    var lifecycle: Lifecycle? = null

    @JvmField
    var ref: Ref.ObjectRef<Any?>? = null

    override fun invokeSuspend(result: Any?): Any? {
        this.result = result
        // The sign bit marks this call as a resumption.
        label = label or Int.MIN_VALUE
        // With the sign bit set, a label of 1 becomes -2147483647 when II1IlLi1iL is entered
        // again.
        return i1iL1ILlll1lL_2.II1IlLi1iL(null, this)
    }
}
