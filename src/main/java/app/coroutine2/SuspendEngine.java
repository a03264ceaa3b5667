/*
 * Contract for a coroutine scope that moves Element2 jobs through steps such as attach, await,
 * cancel, dispatch, send, receive and transfer. Most methods take a job and a Continuation and
 * return Object, so an implementation can hand back either a finished value or the coroutine
 * suspension marker. A few members are plain queries that need no continuation: the current job,
 * the parent engine, and the active and cancelled flags.
 */
package app.coroutine2;

import kotlin.coroutines.Continuation;

import kotlin.coroutines.jvm.internal.ContinuationImpl;

import kotlinx.coroutines.CoroutineScope;

import app.download.coroutines.CoroutineTask;
import app.flow2.LottieSpecHolder;
import app.params.EventSpec;
import app.pipeline.Element2;
import app.pipeline.TypedHandler;

import java.util.Map;

import kotlin.jvm.functions.Function2;

public interface SuspendEngine extends CoroutineScope {

    Object attachChild(Element2 job, Element2 child, Continuation continuation);

    Object awaitChild(Element2 job, Continuation continuation);

    Object cancelWith(Element2 job, Continuation continuation);

    void close(Element2 job, ContinuationImpl continuation);

    /**
     * Takes the continuation before the value, the reverse of the order the other methods use.
     */
    Object completeWith(Continuation continuation, Object obj);

    Element2 currentJob();

    Object dispatchTo(Element2 job, Element2 result, Continuation continuation);

    /**
     * Receives a LottieSpecHolder in the position where the other methods take a continuation.
     */
    Object emitEvent(EventSpec eventSpec, LottieSpecHolder continuation);

    Object fetch(Element2 job, ContinuationImpl continuation);

    Object flushTo(Element2 job, Continuation continuation);

    SuspendEngine getParent();

    Object invokeBlock(Element2 job, Element2 handler, BlockConfig block, ContinuationImpl continuation);

    boolean isActive();

    boolean isCancelled();

    /**
     * Takes a CoroutineTask in the final position rather than a continuation.
     */
    Object joinChildren(Element2 job, Element2 timeout, CoroutineTask action);

    Object mergeWith(Element2 job, Element2 parentJob, Continuation continuation);

    void publish(Element2 job, Continuation continuation);

    Object receiveFrom(Element2 job, Continuation continuation);

    Object retryWith(Element2 job, Continuation continuation);

    Object rescheduleTo(Element2 job, Continuation continuation);

    Object runWithOptions(Element2 job, Map options, boolean first, boolean second, boolean third, Function2 block,
            Continuation continuation);

    Object selectBranch(Element2 job, Element2 channel, Continuation continuation);

    Object sendTo(Element2 job, Continuation continuation);

    Object suspendIf(Element2 job, boolean selector, ContinuationImpl continuation);

    /**
     * Turns a plain value into an Element2, the type the other methods work on.
     */
    Element2 toNode(Object value);

    TypedHandler toResult(Map consumerPolicy);

    Object transferTo(Element2 job, Element2 taskNode, Continuation continuation);
}
