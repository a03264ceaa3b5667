/*
 * Passes the handler at a given index to a chunk source, or, when the index lies outside the list,
 * whatever the optional fallback produces; executing the step directly always yields EmptyResult.
 */
package app.pipeline

import app.coroutine2.InitFunction
import app.coroutine2.LazyProducer
import app.coroutine2.SuspendEngine
import app.flow2.ChunkSource
import app.params.FallbackProducer

class PipelineStep(
    val destruction: ChunkSource,
    val fallback: InitFunction?,
) : PageSource {

    override val default: InitFunction? get() = fallback

    override suspend fun loadItems(i: Int, c: List<Handler2>, e: SuspendEngine) {
        if (i >= 0 && i < c.size) {
            val bootstrap = c[i]
            // Stays null without a fallback, so the source then gets no continuation.
            val cont = fallback?.let { LazyProducer(FallbackProducer(it, 5)) }
            destruction.invokeSource(bootstrap, null, e, cont)
        } else {
            // Index out of range: let the fallback supply the item, if there is one
            val default = fallback?.produce(e)
            destruction.invokeSource(default, null, e, null)
        }
    }

    override suspend fun execute(engine: SuspendEngine): Any? = EmptyResult
}
