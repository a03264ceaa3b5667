package app.flow2

import app.coroutine2.InitFunction
import app.coroutine2.SuspendEngine
import app.pipeline.Element2

class WrappedExpression(
    @JvmField val wrapped: Element2?,
    @JvmField val value: InitFunction
) : InitFunction() {
    init {
        // A MuteEvent value is named after the wrapped element; a null wrapped element gives the
        // name "null".
        if (value is MuteEvent) {
            value.assignName(this.wrapped.toString())
        }
    }

    override suspend fun doEvaluate(engine: SuspendEngine): Any? {
        return this.value.evaluate(engine)
    }
}
