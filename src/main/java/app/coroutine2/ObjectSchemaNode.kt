/*
 * Adapts an owner's payload to the TypedHandler contract as a container node of type "object".
 * Most element operations cast the owner's payload to LottieModels.BillingCoroutines and delegate
 * to it, so that cast fails with ClassCastException if the payload has any other type. applySeven
 * first gets a value from the pair handler and then hands the element and value to applyFour,
 * which passes both to the payload's block. applyTyped accepts an element only when retryWith
 * allows it, resolves it through applyWith and wraps the result in a FieldSpec.
 */
package app.coroutine2

import animation.LottieModels
import app.pipeline.CoroutineStateHolder
import app.pipeline.ExtendedPairHandler
import app.pipeline.FieldSpec
import app.pipeline.FlagConfig
import app.pipeline.Handler2
import app.pipeline.ObjectValue
import app.pipeline.TypedHandler
import garraRix.ApiDispatcher

class ObjectSchemaNode(thisRef: ApiDispatcher) : TypedHandler {
    /**
     * The payload of this dispatcher is read on every delegating call, so a change to it affects
     * later calls.
     */
    val owner: ApiDispatcher = thisRef

    override fun applySingle(runtime: TaskQueue): Any = this

    override fun getType() = "object"

    override fun isContainer(): Boolean = true

    override fun reset() {}

    override suspend fun applyPair(queue: TaskQueue): Any? {
        return CoroutineStateHolder
    }

    override suspend fun applyResolved(queue: TaskQueue): Any? {
        return kotlin.collections.IIL11iiiI1_2.ILIlLiLl1I
    }

    override suspend fun applyFlagged(queue: TaskQueue, flag: Boolean): Any? {
        return kotlin.collections.IIL11iiiI1_2.ILIlLiLl1I
    }

    override suspend fun applySeven(
        element: Handler2,
        pairHandler: ExtendedPairHandler,
        queue: TaskQueue,
        checkLimit: Boolean?,
        checkVault: Boolean?,
        checkContract: Boolean?
    ): Any? {
        // The value must be produced before applyFour runs, because it is forwarded to the block
        // as the second argument.
        val v = pairHandler.applyExtendedPair(queue)
        applyFour(element, v, queue)
        return Unit
    }

    override suspend fun applyFour(element: Handler2, value: Handler2, queue: TaskQueue): Any? {
        val lambda = owner.payload as LottieModels.BillingCoroutines
        lambda.invokeBlock(element, value, null)
        return Unit
    }

    override fun currentState(): Any {
        return kotlin.collections.iIll1i11_2.II1IlLi1iL()
    }

    override suspend fun applyMarked(element: Handler2, queue: TaskQueue): Any? {
        val runtime = owner.payload as LottieModels.BillingCoroutines
        // Always reports true once the element is marked, whatever the runtime did with it.
        runtime.setMarked(element, true)
        return true
    }

    override suspend fun acceptsElement(element: Handler2, queue: TaskQueue): Any? {
        return (owner.payload as LottieModels.BillingCoroutines).retryWith(element)
    }

    override suspend fun validatesElement(element: Handler2, queue: TaskQueue): Any? {
        return (owner.payload as LottieModels.BillingCoroutines).retryWith(element)
    }

    override suspend fun applyWith(element: Handler2, queue: TaskQueue): Handler2 {
        val runtime = owner.payload as LottieModels.BillingCoroutines
        // The payload stands in as the queue for the default path, and the incoming queue is not
        // used.
        if (runtime.retryWith(element)) {
            return runtime.resolveElement(element)
        }
        // Elements the runtime does not accept go through the default resolution.
        return super.applyWith(element, runtime)
    }

    override suspend fun applyTyped(element: Handler2): Any? {
        val owner = owner.payload as LottieModels.BillingCoroutines

        if (!owner.retryWith(element)) {
            return null
        }

        // applyWith runs retryWith a second time before it resolves the element.
        val valueName = applyWith(element, owner)

        return FieldSpec(ObjectValue(valueName), true, true, true)
    }

    override fun checkFlag(element: Handler2, queue: TaskQueue, flag: FlagConfig): Boolean {

        // Accepts every element and flag configuration.
        return true
    }

    override suspend fun applyTypedPair(queue: TaskQueue): Any? {
        return kotlin.collections.IIL11iiiI1_2.ILIlLiLl1I
    }
}
