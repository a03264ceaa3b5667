/*
 * Wraps a call to ImageExecutor.load as a two-argument suspend lambda. invoke runs a fresh copy
 * made by create, and invokeSuspend reads each ref's element only at that moment, so values put
 * into the refs after construction are the ones passed on.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE", "EXPOSED_SUPER_CLASS")
package app.coroutines2

import kotlin.coroutines.Continuation as Continuation2
import kotlin.coroutines.jvm.internal.SuspendLambda as SuspendLambdaBase
import kotlinx.coroutines.CoroutineScope as CoroutineScope2
import image.fetch.SourceFetchResult
import image.lifecycle.CategoryState
import image.lifecycle.DeepLinkRouter
import image.model.BrokenCreativeDetector
import image.model.LoadTarget
import kotlin.jvm.functions.Function2
import kotlin.jvm.internal.Ref

/**
 * Suspend lambda that passes the values held in its refs on to [ImageExecutor.load].
 */
class ExecuteSuspendFunction(
    val router: ImageExecutor,
    val param: Ref.ObjectRef<*>,
    val transform: Ref.ObjectRef<*>,
    val callback: DeepLinkRouter,
    val source: Any?,
    val fetcher: Ref.ObjectRef<*>,
    val target: LoadTarget,
    completion: Continuation2?,
) : SuspendLambdaBase(2, completion), Function2<CoroutineScope2, Continuation2, Any?> {

    override fun create(value: Any?, completion: Continuation2?): Continuation2 {
        return ExecuteSuspendFunction(router, param, transform, callback, source, fetcher, target, completion)
    }

    override fun invoke(p1: CoroutineScope2, p2: Continuation2): Any? {
        // The scope is ignored; each call runs a new instance bound to the given continuation.
        return (create(p1, p2) as ExecuteSuspendFunction).invokeSuspend(Unit)
    }

    override fun invokeSuspend(result: Any?): Any? {
        // The result of load is returned as it is, so a suspension inside load suspends this
        // lambda too; an element of the wrong type makes its cast throw.
        return router.load(
            param.element as SourceFetchResult,
            transform.element as BrokenCreativeDetector,
            callback,
            source,
            fetcher.element as CategoryState,
            target,
            this
        )
    }
}
