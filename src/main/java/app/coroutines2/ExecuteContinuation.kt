/*
 * Keeps the locals of ImageExecutor.execute while it is suspended and, when resumed, stores the
 * result and calls execute again with itself as the continuation.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE", "EXPOSED_SUPER_CLASS")
package app.coroutines2

import kotlin.coroutines.jvm.internal.ContinuationImpl
import image.lifecycle.DeepLinkRouter
import kotlin.jvm.internal.Ref

/**
 * Continuation that holds the state of [ImageExecutor.execute] while it is suspended.
 */
class ExecuteContinuation(
    val router: ImageExecutor,
    completion: ContinuationImpl?,
) : ContinuationImpl(completion) {

    var type: Ref.ObjectRef<*>? = null
    var fileIdentityKey: Any? = null
    var input: Ref.ObjectRef<*>? = null
    var readService: DeepLinkRouter? = null
    var result: Any? = null
    var readKey: Ref.ObjectRef<*>? = null
    var binding: Ref.ObjectRef<*>? = null
    var label: Int = 0
    var source: Any? = null

    override fun invokeSuspend(result: Any?): Any? {
        this.result = result
        // Setting the sign bit flags a resumption, while the low bits still hold the resume point.
        this.label = label or Integer.MIN_VALUE
        // The arguments are null here; what execute needs to continue is held in this object's
        // fields.
        return router.execute(null, null, null, null, this)
    }
}
