/*
 * Adapts a SubscribeType into a BrokenCreativeDetector: collect wraps the downstream collector in
 * a ForwardingCollector and collects the upstream into it.
 */
package app.flow;

import kotlinx.coroutines.flow.FlowCollector;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.CoroutineSingletons;

import kotlin.Unit;

public final class MappedFlow implements BrokenCreativeDetector {
    public final SubscribeType upstream;

    public MappedFlow(SubscribeType subscribeType) {
        this.upstream = subscribeType;
    }

    @Override // app.flow.BrokenCreativeDetector
    public final Object collect(FlowCollector flowCollector2, Continuation continuation2) {
        ForwardingCollector forwardingCollector = new ForwardingCollector(flowCollector2, 0);
        Object objCollect = this.upstream.collect(forwardingCollector, continuation2);
        // The suspension marker must pass through unchanged so the caller suspends too; any other
        // result from upstream is reported as Unit.
        return objCollect == CoroutineSingletons.COROUTINE_SUSPENDED ? objCollect : Unit.INSTANCE;
    }
}
