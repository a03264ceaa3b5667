package app.coroutine2;

import app.download.coroutines.CoroutineTask;
import app.flow2.LottieSpecHolder;
import app.params.EventSpec;
import app.pipeline.Element2;
import app.pipeline.TypedHandler;

import java.util.Map;

import kotlin.jvm.functions.Function2;

/**
 * Scope with job operations; nearly every method takes a continuation last and returns Object as
 * the step's result.
 */
public interface SuspendEngine extends ContinuationHolder.CoroutineScope2 {

    Object attachChild(Element2 job, Element2 child, coroutines.Continuation continuation);

    Object awaitChild(Element2 job, coroutines.Continuation continuation);

    Object cancelWith(Element2 job, coroutines.Continuation continuation);

    /**
     * Returns void although it takes a continuation, so nothing comes back to the caller from this
     * call.
     */
    void close(Element2 job, coroutineimpl.ContinuationImpl continuation);

    Object completeWith(coroutines.Continuation continuation, Object obj);

    Element2 currentJob();

    Object dispatchTo(Element2 job, Element2 result, coroutines.Continuation continuation);

    Object emitEvent(EventSpec eventSpec, LottieSpecHolder continuation);

    Object fetch(Element2 job, coroutineimpl.ContinuationImpl continuation);

    Object flushTo(Element2 job, coroutines.Continuation continuation);

    SuspendEngine getParent();

    Object invokeBlock(Element2 job, Element2 handler, BlockConfig block, coroutineimpl.ContinuationImpl continuation);

    boolean isActive();

    boolean isCancelled();

    Object joinChildren(Element2 job, Element2 timeout, CoroutineTask action);

    Object mergeWith(Element2 job, Element2 parentJob, coroutines.Continuation continuation);

    /**
     * Also void; the caller gets no value back.
     */
    void publish(Element2 job, coroutines.Continuation continuation);

    Object receiveFrom(Element2 job, coroutines.Continuation continuation);

    Object retryWith(Element2 job, coroutines.Continuation continuation);

    Object rescheduleTo(Element2 job, coroutines.Continuation continuation);

    Object runWithOptions(Element2 job, Map options, boolean first, boolean second, boolean third, Function2 block,
            coroutines.Continuation continuation);

    Object selectBranch(Element2 job, Element2 channel, coroutines.Continuation continuation);

    Object sendTo(Element2 job, coroutines.Continuation continuation);

    Object suspendIf(Element2 job, boolean selector, coroutineimpl.ContinuationImpl continuation);

    /**
     * Like currentJob, getParent and the state checks, these converters take no continuation and
     * return directly.
     */
    Element2 toNode(Object value);

    TypedHandler toResult(Map consumerPolicy);

    Object transferTo(Element2 job, Element2 taskNode, coroutines.Continuation continuation);
}
