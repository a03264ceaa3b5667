package app.flow2

import app.coroutine2.ChildResolver
import app.coroutine2.ClientApi
import app.coroutine2.InitFunction
import app.coroutine2.SuspendEngine
import app.pipeline.Element2
import app.pipeline.UnitResult

suspend fun SuspendListMapper(
    invokeWithinTransaction: InitFunction,
    declaredType: Boolean,
    args: List<InitFunction>,
    trace: SuspendEngine
): Any? {
    val resolvedInvoke = invokeWithinTransaction.evaluate(trace) as Element2?
    
    // When the flag is set, a null or unit callee short-circuits the call
    if (declaredType && (resolvedInvoke == null || resolvedInvoke is UnitResult)) {
        return UnitResult
    }
    
    val invokeParams = ChildResolver.resolveCallable(resolvedInvoke, trace) as ClientApi
    // Arguments are evaluated in list order, only after the callee has been resolved.
    val resolvedArgs = args.map { value -> value.evaluate(trace) as Element2 }
    
    return invokeParams.consumeAll(resolvedArgs, trace)
}
