package app.flow2

import app.coroutine2.ChunkSink
import app.coroutine2.SuspendEngine
import app.coroutine2.SuspendTransform
import app.pipeline.Element2
import app.pipeline.ListSource
import app.pipeline.WrappedFailure
import app.pipeline.NamedFunction
import enummap.JsJoiner

class IterableMapCollector(@JvmField val value: ChunkSource, @JvmField val context: SafeElementAt) : ChunkSource {
    override fun collectItems(): List<Any?> {
        return value.collectItems()
    }

    override suspend fun invokeSource(
        pipelineData: Element2,
        chunkSink: ChunkSink,
        normalizeLineSeparators: SuspendEngine,
        transformChunk: SuspendTransform?
    ) {
        if (pipelineData is Iterable<*>) {
            // Skips the first context.index items, e.g. index 2 on [a, b, c] leaves [c]; an index
            // past the end leaves an empty list.
            val newList = pipelineData.drop(context.index).toMutableList()
            this.value.invokeSource(ListSource(newList), chunkSink, normalizeLineSeparators, transformChunk)
            return
        }
        // Without a transform, non-iterable input is an error. The recursion below passes null, so
        // a non-iterable transform result throws instead of recursing again.
        if (transformChunk == null) {
            val rethrowStream = AppDimens.AppSpacing.of(normalizeLineSeparators).errorConstructor()
            val resumedData = normalizeLineSeparators.resumeWith(pipelineData)
            val message = JsJoiner.fromString("$resumedData is not iterable")
            val error = WrappedFailure(message)
            throw NamedFunction.construct(rethrowStream, error, normalizeLineSeparators) as Throwable
        }
        // Non-iterable input is transformed first and then collected again without a transform
        invokeSource(
            transformChunk.invoke(normalizeLineSeparators) as Element2,
            chunkSink,
            normalizeLineSeparators,
            null
        )
    }
}
