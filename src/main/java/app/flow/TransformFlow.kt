/*
 * Collects the upstream source into a ServerReporter that pairs the downstream collector with the
 * transform block, so the transform's emissions can reach that collector.
 */
package app.flow

import kotlinx.coroutines.flow.FlowCollector as FlowCollector2

class TransformFlow<T>(
    private val upstream: ContentLambda<T>,
    private val transform: suspend FlowCollector2<T>.() -> Unit
) : ContentLambda<T> {
    // Collecting the upstream never completes normally
    override suspend fun collect(collector: FlowCollector2<T>): Nothing {
        upstream.collect(ServerReporter(collector, transform))
    }
}
