package app.flow2

import app.coroutine2.InitFunction
import app.coroutine2.SuspendEngine
import app.http.bodysaver.ResponseBodySaver
import app.pipeline.CoroutineStateHolder
import app.pipeline.withScope

/**
 * Statement node made of a [prepare] step, an [assign] target, the iterated [inObject] and a
 * [body]; it may carry a name set through [setName].
 */
class DeclarationBinding(
    private val prepare: BooleanResult,
    private val assign: ResponseBodySaver,
    private val inObject: InitFunction,
    private val body: InitFunction,
) : InitFunction(), MuteEvent {

    private var name: String? = null

    /** Stores the name given to this statement. */
    override fun setName(name: String) {
        this.name = name
    }

    /** Runs the statement inside a scope opened on [engine]. */
    override suspend fun execute(engine: SuspendEngine): Any {
        // Preparing, evaluating the target and all iterations share this one scope.
        engine.withScope {
            prepare.invoke(engine)
            val target = inObject.invoke(engine)
            // A target that is not Iterable runs no iteration.
            if (target is Iterable<*>) {
                for (key in target) {
                    // The key is assigned before the body runs, so each pass sees its own key.
                    assign.invoke(engine, key)
                    body.invoke(engine)
                }
            }
        }
        // The result is always Missing.
        return CoroutineStateHolder.Missing
    }
}
