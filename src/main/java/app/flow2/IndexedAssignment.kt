package app.flow2

import app.coroutine2.InitFunction
import app.coroutine2.SuspendEngine
import ComposeSlotContract.SuspendFunction4

class IndexedAssignment(
    @JvmField val receiver: InitFunction,
    @JvmField val index: InitFunction,
    @JvmField val assignableValue: InitFunction,
    @JvmField val sink: SuspendFunction4?,
) : InitFunction() {

    companion object {
        @JvmField
        val placeholderIndex = ListContent()
    }

    override suspend fun doEvaluate(engine: SuspendEngine): Any? {
        val value = assignableValue.evaluate(engine)
        // The value is evaluated here first, while receiver and index are handed on as unevaluated
        // expressions to the shared placeholderIndex.
        return placeholderIndex.invokeWith(
            withSourceRange = receiver,
            combinedDeclaration = index,
            outputRequested = value,
            equalsBypass = sink,
            normalizeLineSeparators = engine,
        )
    }
}
