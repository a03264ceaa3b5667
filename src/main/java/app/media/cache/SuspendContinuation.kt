package app.media.cache

import app.coroutines.ContinuationBase

import kotlin.jvm.internal.Ref

class SuspendContinuation(
    val owner: SubscribeType,
    completion: ContinuationBase?
) : ContinuationBase(completion) {

    var label = 0
    var ref: Ref.ObjectRef<*>? = null
    var result: Any? = null

    override fun invokeSuspend(result: Any?): Any? {
        // Keeps the resumed value so the owner's execute can read it on re-entry.
        this.result = result
        // Sign bit marks this call as a resumption for the owner's state machine
        label = label or Int.MIN_VALUE
        return owner.execute(this)
    }
}
