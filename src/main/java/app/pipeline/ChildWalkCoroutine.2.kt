@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE", "EXPOSED_SUPER_CLASS")
package app.pipeline

import kotlin.throwOnFailure

import kotlin.coroutines.Continuation as Continuation2
import kotlin.coroutines.intrinsics.CoroutineSingletons
import app.coroutine.SuspendFunction3
import app.coroutine2.ChildResolver
import app.coroutine2.ClientApi
import app.coroutine2.SuspendEngine
import app.numeric.NumberValues
import app.text.StringValues
import kotlin.jvm.internal.Ref

// Steps of the walk that run between two suspension points.
private const val STEP_CALLBACK_RESOLVED = 0
private const val STEP_ITEM_NEXT = 1
private const val STEP_ITEM_CHECK = 2
private const val STEP_ITEM_DONE = 3
private const val STEP_IS_ITERATOR_CHECKED = 4
private const val STEP_HAS_NEXT_CHECKED = 5
private const val STEP_HAS_LENGTH_CHECKED = 6
private const val STEP_LENGTH_RECEIVED = 7
private const val STEP_LENGTH_CONVERTED = 8
private const val STEP_INDEX_NEXT = 9
private const val STEP_INDEX_RECEIVED = 10
private const val STEP_INDEX_CALLED = 11
private const val STEP_INDEX_TESTED = 12
private const val STEP_ITERATOR_NEXT = 13
private const val STEP_STEP_RECEIVED = 14
private const val STEP_HAS_DONE_CHECKED = 15
private const val STEP_DONE_RECEIVED = 16
private const val STEP_DONE_TESTED = 17
private const val STEP_READ_VALUE = 18
private const val STEP_VALUE_RECEIVED = 19
private const val STEP_VALUE_CALLED = 20
private const val STEP_VALUE_TESTED = 21

/**
 * Suspendable body with three parameters (engine, argument list, completion). All walk state lives
 * in the fields below, so the walk can stop at any suspension point and pick up again from the
 * same element.
 */
class ChildWalkCoroutine(arity: Int, completion: Continuation2?, @JvmField val variant: Int) : SuspendLambdaBase(arity, completion), SuspendFunction3 {

    /**
     * While a call is pending, this holds the engine needed for the falsy test that follows it. In
     * the "done" steps it holds the current iteration result instead.
     */
    @JvmField
    var pendingValue: Any? = null

    /**
     * Holds the iterator on the Iterator/Iterable path and the receiver on every other path.
     */
    @JvmField
    var savedCursor9: Any? = null

    /**
     * Holds the iteration result while "done" is looked up. During the read of "done" it holds the
     * engine instead.
     */
    @JvmField
    var savedResult: Any? = null

    /**
     * Resume point. 0 starts the walk, and 1 to 20 each name one suspension point. Any other value
     * is rejected in the dispatch below.
     */
    @JvmField
    var label: Int = 0

    /**
     * The length as an Int, kept so the index loop knows its bound after a resume.
     */
    @JvmField
    var savedSize: Int = 0

    /**
     * The current index on the "length" path, kept across suspensions.
     */
    @JvmField
    var index: Int = 0

    /**
     * Holds the argument list on entry, then the receiver until the callback is resolved, and the
     * callback after that.
     */
    @JvmField
    var savedList: Any? = null

    /**
     * Shared element counter. It starts at -1 so the first pre-increment passes index 0.
     */
    @JvmField
    var counter: Ref.IntRef? = null

    @JvmField
    var savedCoroutine: SuspendEngine? = null

    // Walks the receiver (an Iterator, an Iterable, an object with "next" or an array-like object
    // with "length") and calls the callback with (element, index); the result is true as soon as
    // one call does not yield a falsy value, false when the walk ends first.
    private fun runStateMachine(result: Any?): Any? {
        var result = result
        val suspended = CoroutineSingletons.COROUTINE_SUSPENDED
        var runtime: SuspendEngine? = null
        var target: Element2? = null
        var callback: ClientApi? = null
        var counter: Ref.IntRef? = null
        var iterator: Iterator<*>? = null
        var iterationResult: Element2? = null
        // 2 means a plain Iterator and 4 means an Iterable. The label used for the call is
        // itemLabel and the one used for the falsy test is itemLabel + 1, so the two paths get 2/3
        // and 4/5.
        var itemLabel = 2
        var position = 0
        var length = 0
        var step: Int
        // Each label restores the locals saved before its suspension and then jumps to the step
        // that consumes the resumed result.
        when (label) {
            0 -> {
                result.throwOnFailure()
                runtime = savedCoroutine
                val args = savedList as List<*>
                // With no receiver the walk returns null, not a BooleanResult.
                target = runtime!!.thisValue() ?: return null
                val first = args[0] as Element2?
                savedCoroutine = runtime
                savedList = target
                label = 1
                // The first argument is resolved into the callback. The receiver is saved in
                // savedList first, so case 1 can restore it.
                result = ChildResolver.fetchSkus(first, runtime, this)
                if (result === suspended) {
                    return suspended
                }
                step = STEP_CALLBACK_RESOLVED
            }
            1 -> {
                target = savedList as Element2?
                runtime = savedCoroutine
                result.throwOnFailure()
                step = STEP_CALLBACK_RESOLVED
            }
            // Resuming after the callback call on the Iterator/Iterable path. The label itself is
            // 2 or 4, which is exactly the itemLabel.
            2, 4 -> {
                iterator = savedCursor9 as Iterator<*>?
                counter = this.counter
                callback = savedList as ClientApi?
                runtime = savedCoroutine
                result.throwOnFailure()
                itemLabel = label
                step = STEP_ITEM_CHECK
            }
            // Resuming after the falsy test. Labels 3 and 5 minus one give back the itemLabel, 2
            // or 4.
            3, 5 -> {
                iterator = savedCursor9 as Iterator<*>?
                counter = this.counter
                callback = savedList as ClientApi?
                runtime = savedCoroutine
                result.throwOnFailure()
                itemLabel = label - 1
                step = STEP_ITEM_DONE
            }
            6 -> {
                target = savedCursor9 as Element2?
                counter = this.counter
                callback = savedList as ClientApi?
                runtime = savedCoroutine
                result.throwOnFailure()
                step = STEP_IS_ITERATOR_CHECKED
            }
            7 -> {
                target = savedCursor9 as Element2?
                counter = this.counter
                callback = savedList as ClientApi?
                runtime = savedCoroutine
                result.throwOnFailure()
                step = STEP_HAS_NEXT_CHECKED
            }
            8 -> {
                target = savedCursor9 as Element2?
                counter = this.counter
                callback = savedList as ClientApi?
                runtime = savedCoroutine
                result.throwOnFailure()
                step = STEP_STEP_RECEIVED
            }
            9 -> {
                iterationResult = savedResult as Element2?
                target = savedCursor9 as Element2?
                counter = this.counter
                callback = savedList as ClientApi?
                runtime = savedCoroutine
                result.throwOnFailure()
                step = STEP_HAS_DONE_CHECKED
            }
            10 -> {
                iterationResult = pendingValue as Element2?
                target = savedCursor9 as Element2?
                counter = this.counter
                callback = savedList as ClientApi?
                runtime = savedCoroutine
                result.throwOnFailure()
                step = STEP_DONE_RECEIVED
            }
            11 -> {
                iterationResult = pendingValue as Element2?
                target = savedCursor9 as Element2?
                counter = this.counter
                callback = savedList as ClientApi?
                runtime = savedCoroutine
                result.throwOnFailure()
                step = STEP_DONE_TESTED
            }
            12 -> {
                target = savedCursor9 as Element2?
                counter = this.counter
                callback = savedList as ClientApi?
                runtime = savedCoroutine
                result.throwOnFailure()
                step = STEP_VALUE_RECEIVED
            }
            13 -> {
                target = savedCursor9 as Element2?
                counter = this.counter
                callback = savedList as ClientApi?
                runtime = savedCoroutine
                result.throwOnFailure()
                step = STEP_VALUE_CALLED
            }
            14 -> {
                target = savedCursor9 as Element2?
                counter = this.counter
                callback = savedList as ClientApi?
                runtime = savedCoroutine
                result.throwOnFailure()
                step = STEP_VALUE_TESTED
            }
            15 -> {
                target = savedCursor9 as Element2?
                counter = this.counter
                callback = savedList as ClientApi?
                runtime = savedCoroutine
                result.throwOnFailure()
                step = STEP_HAS_LENGTH_CHECKED
            }
            16 -> {
                // The loop index comes back from the field, since the local was lost at the
                // suspension.
                position = index
                target = savedCursor9 as Element2?
                counter = this.counter
                callback = savedList as ClientApi?
                runtime = savedCoroutine
                result.throwOnFailure()
                step = STEP_LENGTH_RECEIVED
            }
            17 -> {
                position = index
                target = savedCursor9 as Element2?
                counter = this.counter
                callback = savedList as ClientApi?
                runtime = savedCoroutine
                result.throwOnFailure()
                step = STEP_LENGTH_CONVERTED
            }
            18 -> {
                length = savedSize
                position = index
                target = savedCursor9 as Element2?
                counter = this.counter
                callback = savedList as ClientApi?
                runtime = savedCoroutine
                result.throwOnFailure()
                step = STEP_INDEX_RECEIVED
            }
            19 -> {
                length = savedSize
                position = index
                target = savedCursor9 as Element2?
                counter = this.counter
                callback = savedList as ClientApi?
                runtime = savedCoroutine
                result.throwOnFailure()
                step = STEP_INDEX_CALLED
            }
            20 -> {
                length = savedSize
                position = index
                target = savedCursor9 as Element2?
                counter = this.counter
                callback = savedList as ClientApi?
                runtime = savedCoroutine
                result.throwOnFailure()
                step = STEP_INDEX_TESTED
            }
            else -> throw IllegalStateException("call to 'resume' before 'invoke' with coroutine")
        }
        // Runs steps until one either suspends or returns. Each step stores every live local into
        // the fields before it suspends.
        while (true) {
            when (step) {
                STEP_CALLBACK_RESOLVED -> {
                    callback = result as ClientApi?
                    counter = Ref.IntRef()
                    counter.element = -1
                    // The receiver is tested in this order: Kotlin Iterator, then Kotlin Iterable,
                    // then the engine's own iterator check, then a "next" property, then a
                    // "length" property.
                    if (target is Iterator<*>) {
                        iterator = target
                        itemLabel = 2
                        step = STEP_ITEM_NEXT
                    } else if (target is Iterable<*>) {
                        iterator = target.iterator()
                        itemLabel = 4
                        step = STEP_ITEM_NEXT
                    } else {
                        savedCoroutine = runtime
                        savedList = callback
                        this.counter = counter
                        savedCursor9 = target
                        label = 6
                        // Label 6 makes a resume continue at the engine's iterator check.
                        result = IteratorHelpers.isIterator(target, runtime, this)
                        if (result === suspended) {
                            return suspended
                        }
                        step = STEP_IS_ITERATOR_CHECKED
                    }
                }
                STEP_ITEM_NEXT -> {
                    if (!iterator!!.hasNext()) {
                        return BooleanResult(false)
                    }
                    // The callback receives (element, index), and the index comes from the shared
                    // counter.
                    val args = kotlin.collections.Il1LL1lLLIl_2.iLIIL1IiL1i(arrayOf(iterator.next() as Element2?,
                            NumberValues.fromInt(++counter!!.element)))
                    savedCoroutine = runtime
                    savedList = callback
                    this.counter = counter
                    savedCursor9 = iterator
                    // The engine is parked in pendingValue so the falsy test can still reach it
                    // after the call suspends.
                    pendingValue = runtime
                    label = itemLabel
                    result = callback!!.call(args, runtime, this)
                    if (result === suspended) {
                        return suspended
                    }
                    step = STEP_ITEM_CHECK
                }
                STEP_ITEM_CHECK -> {
                    val engine = pendingValue as SuspendEngine
                    savedCoroutine = runtime
                    savedList = callback
                    this.counter = counter
                    savedCursor9 = iterator
                    pendingValue = null
                    // Moves to the odd label of the pair so that a resume lands on the result
                    // test.
                    label = itemLabel + 1
                    result = engine.isFalsy(this, result)
                    if (result === suspended) {
                        return suspended
                    }
                    step = STEP_ITEM_DONE
                }
                STEP_ITEM_DONE -> {
                    // A result that is not falsy stops the walk with true. A falsy result moves on
                    // to the next element.
                    if (!(result as Boolean)) {
                        return BooleanResult(true)
                    }
                    step = STEP_ITEM_NEXT
                }
                STEP_IS_ITERATOR_CHECKED -> {
                    if (result as Boolean) {
                        step = STEP_ITERATOR_NEXT
                    } else {
                        val key = StringValues.fromString("next")
                        savedCoroutine = runtime
                        savedList = callback
                        this.counter = counter
                        savedCursor9 = target
                        label = 7
                        result = target!!.hasProperty(key, runtime, this)
                        if (result === suspended) {
                            return suspended
                        }
                        step = STEP_HAS_NEXT_CHECKED
                    }
                }
                STEP_HAS_NEXT_CHECKED -> {
                    if (result as Boolean) {
                        step = STEP_ITERATOR_NEXT
                    } else {
                        // Only reached when the receiver has neither an iterator nor "next".
                        // Without "length" the walk ends with false and the callback is never
                        // called.
                        val key = StringValues.fromString("length")
                        savedCoroutine = runtime
                        savedList = callback
                        this.counter = counter
                        savedCursor9 = target
                        label = 15
                        result = target!!.hasProperty(key, runtime, this)
                        if (result === suspended) {
                            return suspended
                        }
                        step = STEP_HAS_LENGTH_CHECKED
                    }
                }
                STEP_HAS_LENGTH_CHECKED -> {
                    if (!(result as Boolean)) {
                        return BooleanResult(false)
                    }
                    val key = StringValues.fromString("length")
                    savedCoroutine = runtime
                    savedList = callback
                    this.counter = counter
                    savedCursor9 = target
                    pendingValue = runtime
                    // Index 0 is stored before the call and set locally afterwards, so the resumed
                    // path and the direct path both start at 0.
                    index = 0
                    label = 16
                    result = target!!.getProperty(key, runtime, this)
                    if (result === suspended) {
                        return suspended
                    }
                    position = 0
                    step = STEP_LENGTH_RECEIVED
                }
                STEP_LENGTH_RECEIVED -> {
                    val engine = pendingValue as SuspendEngine
                    val lengthValue = result as Element2?
                    savedCoroutine = runtime
                    savedList = callback
                    this.counter = counter
                    savedCursor9 = target
                    pendingValue = null
                    index = position
                    label = 17
                    result = engine.toNumber(lengthValue, this)
                    if (result === suspended) {
                        return suspended
                    }
                    step = STEP_LENGTH_CONVERTED
                }
                STEP_LENGTH_CONVERTED -> {
                    // The engine's number is cut to an Int. A length of 0 or less ends the walk
                    // with false before any call is made.
                    length = (result as Number).toInt()
                    step = STEP_INDEX_NEXT
                }
                STEP_INDEX_NEXT -> {
                    if (position >= length) {
                        return BooleanResult(false)
                    }
                    // Elements are read by numeric key, from 0 up to length - 1.
                    val key = NumberValues.fromInt(position)
                    savedCoroutine = runtime
                    savedList = callback
                    this.counter = counter
                    savedCursor9 = target
                    // index and savedSize are saved before every suspension in this loop. Cases 18
                    // to 20 depend on them to resume at the right element.
                    index = position
                    savedSize = length
                    label = 18
                    result = target!!.getProperty(key, runtime, this)
                    if (result === suspended) {
                        return suspended
                    }
                    step = STEP_INDEX_RECEIVED
                }
                STEP_INDEX_RECEIVED -> {
                    // On this path the counter and the position advance together, so the index
                    // passed to the callback equals the position.
                    val args = kotlin.collections.Il1LL1lLLIl_2.iLIIL1IiL1i(arrayOf(result as Element2?,
                            NumberValues.fromInt(++counter!!.element)))
                    savedCoroutine = runtime
                    savedList = callback
                    this.counter = counter
                    savedCursor9 = target
                    pendingValue = runtime
                    index = position
                    savedSize = length
                    label = 19
                    result = callback!!.call(args, runtime, this)
                    if (result === suspended) {
                        return suspended
                    }
                    step = STEP_INDEX_CALLED
                }
                STEP_INDEX_CALLED -> {
                    val engine = pendingValue as SuspendEngine
                    savedCoroutine = runtime
                    savedList = callback
                    this.counter = counter
                    savedCursor9 = target
                    pendingValue = null
                    index = position
                    savedSize = length
                    label = 20
                    result = engine.isFalsy(this, result)
                    if (result === suspended) {
                        return suspended
                    }
                    step = STEP_INDEX_TESTED
                }
                STEP_INDEX_TESTED -> {
                    if (!(result as Boolean)) {
                        return BooleanResult(true)
                    }
                    // Only a falsy callback result moves the loop on. Otherwise the walk has
                    // already returned true.
                    position++
                    step = STEP_INDEX_NEXT
                }
                STEP_ITERATOR_NEXT -> {
                    savedCoroutine = runtime
                    savedList = callback
                    this.counter = counter
                    savedCursor9 = target
                    label = 8
                    // One step of the receiver's iterator protocol. The step's result is checked
                    // for "done" and "value".
                    result = IteratorHelpers.callNext(target, runtime, this)
                    if (result === suspended) {
                        return suspended
                    }
                    step = STEP_STEP_RECEIVED
                }
                STEP_STEP_RECEIVED -> {
                    iterationResult = result as Element2?
                    val key = StringValues.fromString("done")
                    savedCoroutine = runtime
                    savedList = callback
                    this.counter = counter
                    savedCursor9 = target
                    pendingValue = iterationResult
                    savedResult = iterationResult
                    label = 9
                    // The iteration result is saved in both fields because the resume cases read
                    // it from different ones: case 9 reads savedResult and cases 10 and 11 read
                    // pendingValue.
                    result = iterationResult!!.hasProperty(key, runtime, this)
                    if (result === suspended) {
                        return suspended
                    }
                    step = STEP_HAS_DONE_CHECKED
                }
                STEP_HAS_DONE_CHECKED -> {
                    // A result with no "done" property is treated as not finished, and its "value"
                    // is read.
                    if (result as Boolean) {
                        val key = StringValues.fromString("done")
                        savedCoroutine = runtime
                        savedList = callback
                        this.counter = counter
                        savedCursor9 = target
                        pendingValue = iterationResult
                        // Here the fields swap roles: savedResult carries the engine for the falsy
                        // test, and pendingValue keeps the iteration result.
                        savedResult = runtime
                        label = 10
                        result = iterationResult!!.getProperty(key, runtime, this)
                        if (result === suspended) {
                            return suspended
                        }
                        step = STEP_DONE_RECEIVED
                    } else {
                        step = STEP_READ_VALUE
                    }
                }
                STEP_DONE_RECEIVED -> {
                    val engine = savedResult as SuspendEngine
                    savedCoroutine = runtime
                    savedList = callback
                    this.counter = counter
                    savedCursor9 = target
                    pendingValue = iterationResult
                    savedResult = null
                    label = 11
                    result = engine.isFalsy(this, result)
                    if (result === suspended) {
                        return suspended
                    }
                    step = STEP_DONE_TESTED
                }
                STEP_DONE_TESTED -> {
                    // A "done" that is not falsy ends the walk with false. A falsy "done" goes on
                    // to read "value".
                    if (!(result as Boolean)) {
                        return BooleanResult(false)
                    }
                    step = STEP_READ_VALUE
                }
                STEP_READ_VALUE -> {
                    val key = StringValues.fromString("value")
                    savedCoroutine = runtime
                    savedList = callback
                    this.counter = counter
                    savedCursor9 = target
                    pendingValue = null
                    savedResult = null
                    label = 12
                    result = iterationResult!!.getProperty(key, runtime, this)
                    if (result === suspended) {
                        return suspended
                    }
                    step = STEP_VALUE_RECEIVED
                }
                STEP_VALUE_RECEIVED -> {
                    val args = kotlin.collections.Il1LL1lLLIl_2.iLIIL1IiL1i(arrayOf(result as Element2?,
                            NumberValues.fromInt(++counter!!.element)))
                    savedCoroutine = runtime
                    savedList = callback
                    this.counter = counter
                    savedCursor9 = target
                    pendingValue = runtime
                    label = 13
                    result = callback!!.call(args, runtime, this)
                    if (result === suspended) {
                        return suspended
                    }
                    step = STEP_VALUE_CALLED
                }
                STEP_VALUE_CALLED -> {
                    val engine = pendingValue as SuspendEngine
                    savedCoroutine = runtime
                    savedList = callback
                    this.counter = counter
                    savedCursor9 = target
                    pendingValue = null
                    label = 14
                    result = engine.isFalsy(this, result)
                    if (result === suspended) {
                        return suspended
                    }
                    step = STEP_VALUE_TESTED
                }
                else -> {
                    // Value-tested step. A result that is not falsy stops the walk with true, and
                    // a falsy one fetches the next iteration result.
                    if (!(result as Boolean)) {
                        return BooleanResult(true)
                    }
                    step = STEP_ITERATOR_NEXT
                }
            }
        }
    }

    override fun invoke(p1: Any?, p2: Any?, p3: Any?): Any? {
        val engine = p1 as SuspendEngine?
        val list = p2 as List<*>?
        val completion = p3 as Continuation2?
        return when (variant) {
            0 -> {
                val child = ChildWalkCoroutine(3, completion, 0)
                child.savedCoroutine = engine
                child.savedList = list
                child.invokeSuspend(Unit)
            }
            1 -> {
                val child = ChildWalkCoroutine(3, completion, 1)
                child.savedCoroutine = engine
                child.savedList = list
                child.invokeSuspend(Unit)
            }
            2 -> {
                val child = ChildWalkCoroutine(3, completion, 2)
                child.savedCoroutine = engine
                child.savedList = list
                child.invokeSuspend(Unit)
            }
            else -> {
                val child = ChildWalkCoroutine(3, completion, 3)
                child.savedCoroutine = engine
                child.savedList = list
                child.invokeSuspend(Unit)
            }
        }
    }
}
