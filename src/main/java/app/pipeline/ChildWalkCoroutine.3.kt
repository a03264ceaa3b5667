@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE", "EXPOSED_SUPER_CLASS")
package app.pipeline

import kotlin.coroutines.jvm.internal.SuspendLambda as SuspendLambdaBase
import kotlin.coroutines.intrinsics.CoroutineSingletons
import functions.SuspendFunction3
import kotlin.throwOnFailure
import kotlin.coroutines.Continuation
import kotlin.jvm.internal.Ref
import number.JsNumbers
import property.PropertyKey
import runtime.EngineFunction
import runtime.FunctionConversions
import app.coroutine2.SuspendEngine

/**
 * Suspend lambda whose arity picks the body. Arity 0 tests every element with a callback, 1 and 2
 * hand off to other state machines, and any other arity finds the first element the callback
 * accepts. The fields below keep locals across suspension; their meaning depends on the label
 * being resumed.
 */
class ChildWalkCoroutine(
	completion: Continuation<Any?>?,
	// Selects which body invokeSuspend runs.
	@JvmField val arity: Int
) : SuspendLambdaBase(2, completion), SuspendFunction3 {
	lateinit var savedCoroutine: SuspendEngine
	@JvmField
	var savedList: Any? = null
	@JvmField
	var savedCursor: Any? = null
	@JvmField
	var savedResult: Any? = null
	@JvmField
	var savedStep: Any? = null

	@JvmField
	var label: Int = 0
	/**
	 * The same IntRef lives in this field and the local counter so the callback index survives
	 * suspension.
	 */
	lateinit var counter: Ref.IntRef
	@JvmField
	var savedSize = 0
	@JvmField
	var index = 0

	// States below 100 continue after the suspending call made under that label;
	// states from 100 up start the next round of a loop.
	override fun invokeSuspend(result: Any?): Any? {
		when (this.arity) {
			0 -> {
				// Runs the callback on each element; false at the first falsy callback result, else true.
				val suspended = CoroutineSingletons.COROUTINE_SUSPENDED
				lateinit var engine: SuspendEngine
				lateinit var function: EngineFunction
				lateinit var counter: Ref.IntRef
				lateinit var target: JsValue
				lateinit var iterator: Iterator<*>
				lateinit var step: JsValue
				var index = 0
				var size = 0
				var outcome: Any?
				var state: Int
				// Label 0 is the first entry, labels 1 to 20 are resume points, and any other
				// label throws.
				when (label) {
					0 -> {
						result.throwOnFailure()
						engine = savedCoroutine
						val arguments = savedList as List<*>
						// Without a receiver the result is null, not a boolean.
						target = engine.receiver() ?: return null
						val first = arguments[0] as JsValue
						savedCoroutine = engine
						savedList = target
						label = 1
						// The callback comes from arguments[0]; an empty argument list makes the
						// get throw IndexOutOfBoundsException.
						outcome = FunctionConversions.toFunction(first, engine, this)
						if (outcome === suspended) return suspended
						state = 1
					}
					1 -> {
						target = savedList as JsValue
						engine = savedCoroutine
						result.throwOnFailure()
						outcome = result
						state = 1
					}
					in 2..5 -> {
						iterator = savedCursor as Iterator<*>
						counter = this.counter
						function = savedList as EngineFunction
						engine = savedCoroutine
						result.throwOnFailure()
						outcome = result
						state = label
					}
					in 6..20 -> {
						target = savedCursor as JsValue
						counter = this.counter
						function = savedList as EngineFunction
						engine = savedCoroutine
						// step is only read up to the "value" lookup in state 104, so it is
						// restored just for labels 9 to 11; index exists from label 16 and size
						// from label 18.
						if (label in 9..11) step = savedResult as JsValue
						if (label >= 16) index = this.index
						if (label >= 18) size = savedSize
						result.throwOnFailure()
						outcome = result
						state = label
					}
					else -> throw IllegalStateException("call to 'resume' before 'invoke' with coroutine")
				}
				// Each state value above 100 starts one round of a walk: 100 for an Iterator, 101
				// for an Iterable, 102 for an iterator-protocol object, 103 for an array-like. The
				// two Kotlin loops differ only in the labels they suspend under.
				while (true) {
					when (state) {
						1 -> {
							function = outcome as EngineFunction
							// counter starts at -1 so the pre-increment hands the callback 0 for
							// the first element; the third element gets 2.
							counter = Ref.IntRef()
							counter.element = -1
							val current = target
							// A Kotlin Iterator is consumed as it stands, while an Iterable gets a
							// fresh iterator. Anything else is probed in order: iterator protocol,
							// then a "next" property, then an array-like "length".
							if (current is Iterator<*>) {
								iterator = current
								state = 100
							} else if (current is Iterable<*>) {
								iterator = current.iterator()
								state = 101
							} else {
								savedCoroutine = engine
								savedList = function
								this.counter = counter
								savedCursor = target
								label = 6
								// Order matters: iterator protocol is tried before a "next"
								// property, and both before "length", so a value offering both is
								// walked as an iterator.
								outcome = IteratorSupport.isIterator(target, engine, this)
								if (outcome === suspended) return suspended
								state = 6
							}
						}
						100 -> {
							// An empty Iterator walks nothing and yields true.
							if (!iterator.hasNext()) return BooleanResult(true)
							val arguments = listOf(iterator.next() as JsValue, JsNumbers.valueOf(++counter.element))
							savedCoroutine = engine
							savedList = function
							this.counter = counter
							savedCursor = iterator
							savedResult = engine
							label = 2
							outcome = function.call(arguments, engine, this)
							if (outcome === suspended) return suspended
							state = 2
						}
						2 -> {
							savedCoroutine = engine
							savedList = function
							this.counter = counter
							savedCursor = iterator
							savedResult = null
							label = 3
							outcome = engine.isFalsy(this, outcome)
							if (outcome === suspended) return suspended
							state = 3
						}
						3 -> {
							// isFalsy returned true, so the callback result was falsy and the walk
							// stops with false.
							if (outcome as Boolean) return BooleanResult(false)
							state = 100
						}
						101 -> {
							if (!iterator.hasNext()) return BooleanResult(true)
							val arguments = listOf(iterator.next() as JsValue, JsNumbers.valueOf(++counter.element))
							savedCoroutine = engine
							savedList = function
							this.counter = counter
							savedCursor = iterator
							savedResult = engine
							label = 4
							outcome = function.call(arguments, engine, this)
							if (outcome === suspended) return suspended
							state = 4
						}
						4 -> {
							savedCoroutine = engine
							savedList = function
							this.counter = counter
							savedCursor = iterator
							savedResult = null
							label = 5
							outcome = engine.isFalsy(this, outcome)
							if (outcome === suspended) return suspended
							state = 5
						}
						5 -> {
							if (outcome as Boolean) return BooleanResult(false)
							state = 101
						}
						6 -> {
							if (outcome as Boolean) {
								state = 102
							} else {
								val key = PropertyKey.of("next")
								savedCoroutine = engine
								savedList = function
								this.counter = counter
								savedCursor = target
								label = 7
								outcome = target.has(key, engine, this)
								if (outcome === suspended) return suspended
								state = 7
							}
						}
						7 -> {
							if (outcome as Boolean) {
								state = 102
							} else {
								val key = PropertyKey.of("length")
								savedCoroutine = engine
								savedList = function
								this.counter = counter
								savedCursor = target
								label = 15
								outcome = target.has(key, engine, this)
								if (outcome === suspended) return suspended
								state = 15
							}
						}
						15 -> {
							// A value with no iterator protocol, no "next" and no "length" yields
							// true without calling the callback.
							if (!(outcome as Boolean)) return BooleanResult(true)
							val key = PropertyKey.of("length")
							savedCoroutine = engine
							savedList = function
							this.counter = counter
							savedCursor = target
							savedResult = engine
							// index is reset in the field as well as the local, because a resume
							// at label 16 reads it back from this.index.
							this.index = 0
							label = 16
							outcome = target.get(key, engine, this)
							if (outcome === suspended) return suspended
							index = 0
							state = 16
						}
						16 -> {
							val lengthValue = outcome as JsValue
							savedCoroutine = engine
							savedList = function
							this.counter = counter
							savedCursor = target
							savedResult = null
							this.index = index
							label = 17
							// The converted length bounds the loop. A length of 3 reads indices 0,
							// 1 and 2; zero or a negative size returns true at once.
							outcome = engine.toInt(lengthValue, this)
							if (outcome === suspended) return suspended
							state = 17
						}
						17 -> {
							size = (outcome as Number).toInt()
							state = 103
						}
						103 -> {
							// Elements are read with get on each index below size, so an index the
							// target does not have still reaches the callback with whatever get
							// returns.
							if (index >= size) return BooleanResult(true)
							val key = JsNumbers.valueOf(index)
							savedCoroutine = engine
							savedList = function
							this.counter = counter
							savedCursor = target
							this.index = index
							savedSize = size
							label = 18
							outcome = target.get(key, engine, this)
							if (outcome === suspended) return suspended
							state = 18
						}
						18 -> {
							// counter and index advance together on this path; counter is what the
							// callback sees, index is the key that is read.
							val arguments = listOf(outcome as JsValue, JsNumbers.valueOf(++counter.element))
							savedCoroutine = engine
							savedList = function
							this.counter = counter
							savedCursor = target
							savedResult = engine
							this.index = index
							savedSize = size
							label = 19
							outcome = function.call(arguments, engine, this)
							if (outcome === suspended) return suspended
							state = 19
						}
						19 -> {
							savedCoroutine = engine
							savedList = function
							this.counter = counter
							savedCursor = target
							savedResult = null
							this.index = index
							savedSize = size
							label = 20
							outcome = engine.isFalsy(this, outcome)
							if (outcome === suspended) return suspended
							state = 20
						}
						20 -> {
							if (outcome as Boolean) return BooleanResult(false)
							// index only advances once the callback result has passed the falsy
							// check.
							index++
							state = 103
						}
						102 -> {
							savedCoroutine = engine
							savedList = function
							this.counter = counter
							savedCursor = target
							label = 8
							// Each round asks for a new step object; the loop ends only on a
							// truthy "done" or a falsy callback result, so an iterator that never
							// reports done runs until the callback stops it.
							outcome = IteratorSupport.next(target, engine, this)
							if (outcome === suspended) return suspended
							state = 8
						}
						8 -> {
							step = outcome as JsValue
							val key = PropertyKey.of("done")
							savedCoroutine = engine
							savedList = function
							this.counter = counter
							savedCursor = target
							savedResult = step
							savedStep = step
							label = 9
							// A step without "done" counts as not done, so its "value" is still
							// read and passed on.
							outcome = step.has(key, engine, this)
							if (outcome === suspended) return suspended
							state = 9
						}
						9 -> {
							if (outcome as Boolean) {
								val key = PropertyKey.of("done")
								savedCoroutine = engine
								savedList = function
								this.counter = counter
								savedCursor = target
								savedResult = step
								savedStep = engine
								label = 10
								outcome = step.get(key, engine, this)
								if (outcome === suspended) return suspended
								state = 10
							} else {
								state = 104
							}
						}
						10 -> {
							savedCoroutine = engine
							savedList = function
							this.counter = counter
							savedCursor = target
							savedResult = step
							savedStep = null
							label = 11
							// The "done" value goes through the engine's falsy test, so any truthy
							// value ends the walk, not just a boolean true.
							outcome = engine.isFalsy(this, outcome)
							if (outcome === suspended) return suspended
							state = 11
						}
						11 -> {
							// A truthy "done" ends the walk.
							if (!(outcome as Boolean)) return BooleanResult(true)
							state = 104
						}
						104 -> {
							val key = PropertyKey.of("value")
							savedCoroutine = engine
							savedList = function
							this.counter = counter
							savedCursor = target
							savedResult = null
							savedStep = null
							label = 12
							outcome = step.get(key, engine, this)
							if (outcome === suspended) return suspended
							state = 12
						}
						12 -> {
							val arguments = listOf(outcome as JsValue, JsNumbers.valueOf(++counter.element))
							savedCoroutine = engine
							savedList = function
							this.counter = counter
							savedCursor = target
							savedResult = engine
							label = 13
							outcome = function.call(arguments, engine, this)
							if (outcome === suspended) return suspended
							state = 13
						}
						13 -> {
							savedCoroutine = engine
							savedList = function
							this.counter = counter
							savedCursor = target
							savedResult = null
							label = 14
							outcome = engine.isFalsy(this, outcome)
							if (outcome === suspended) return suspended
							state = 14
						}
						14 -> {
							if (outcome as Boolean) return BooleanResult(false)
							state = 102
						}
					}
				}
			}
			1 -> {
				return this.runStateMachine2(result)
			}
			2 -> {
				return this.runStateMachine(result)
			}
			else -> {
				// Returns the first element whose callback result is not falsy, else UnitResult.UNDEFINED.
				val suspended = CoroutineSingletons.COROUTINE_SUSPENDED
				lateinit var engine: SuspendEngine
				lateinit var function: EngineFunction
				lateinit var counter: Ref.IntRef
				lateinit var target: JsValue
				lateinit var iterator: Iterator<*>
				lateinit var step: JsValue
				lateinit var element: JsValue
				var index = 0
				var size = 0
				var outcome: Any?
				var state: Int
				when (label) {
					0 -> {
						result.throwOnFailure()
						engine = savedCoroutine
						val arguments = savedList as List<*>
						// Without a receiver the result is null, not UnitResult.UNDEFINED.
						target = engine.receiver() ?: return null
						val first = arguments[0] as JsValue
						savedCoroutine = engine
						savedList = target
						label = 1
						outcome = FunctionConversions.toFunction(first, engine, this)
						if (outcome === suspended) return suspended
						state = 1
					}
					1 -> {
						target = savedList as JsValue
						engine = savedCoroutine
						result.throwOnFailure()
						outcome = result
						state = 1
					}
					in 2..5 -> {
						// States 3 and 5 return element, so it is restored from savedResult, which
						// the calls in 100, 101, 2 and 4 set to the current element.
						element = savedResult as JsValue
						iterator = savedCursor as Iterator<*>
						counter = this.counter
						function = savedList as EngineFunction
						engine = savedCoroutine
						result.throwOnFailure()
						outcome = result
						state = label
					}
					in 6..20 -> {
						target = savedCursor as JsValue
						counter = this.counter
						function = savedList as EngineFunction
						engine = savedCoroutine
						if (label in 9..11) step = savedResult as JsValue
						// The find body returns element from states 13, 14, 19 and 20, so it must
						// come back from savedResult when resuming there; at other labels
						// savedResult holds the step, the engine or null.
						if (label == 13 || label == 14 || label == 19 || label == 20) element = savedResult as JsValue
						if (label >= 16) index = this.index
						if (label >= 18) size = savedSize
						result.throwOnFailure()
						outcome = result
						state = label
					}
					else -> throw IllegalStateException("call to 'resume' before 'invoke' with coroutine")
				}
				while (true) {
					when (state) {
						1 -> {
							function = outcome as EngineFunction
							counter = Ref.IntRef()
							counter.element = -1
							val current = target
							if (current is Iterator<*>) {
								iterator = current
								state = 100
							} else if (current is Iterable<*>) {
								iterator = current.iterator()
								state = 101
							} else {
								savedCoroutine = engine
								savedList = function
								this.counter = counter
								savedCursor = target
								label = 6
								outcome = IteratorSupport.isIterator(target, engine, this)
								if (outcome === suspended) return suspended
								state = 6
							}
						}
						100 -> {
							// An empty Iterator walks nothing and yields UnitResult.UNDEFINED.
							if (!iterator.hasNext()) return UnitResult.UNDEFINED
							element = iterator.next() as JsValue
							val arguments = listOf(element, JsNumbers.valueOf(++counter.element))
							savedCoroutine = engine
							savedList = function
							this.counter = counter
							savedCursor = iterator
							savedResult = element
							savedStep = engine
							label = 2
							outcome = function.call(arguments, engine, this)
							if (outcome === suspended) return suspended
							state = 2
						}
						2 -> {
							savedCoroutine = engine
							savedList = function
							this.counter = counter
							savedCursor = iterator
							savedResult = element
							savedStep = null
							label = 3
							outcome = engine.isFalsy(this, outcome)
							if (outcome === suspended) return suspended
							state = 3
						}
						3 -> {
							// isFalsy returned false, so the callback result was truthy and this
							// element is the answer.
							if (!(outcome as Boolean)) return element
							state = 100
						}
						101 -> {
							if (!iterator.hasNext()) return UnitResult.UNDEFINED
							element = iterator.next() as JsValue
							val arguments = listOf(element, JsNumbers.valueOf(++counter.element))
							savedCoroutine = engine
							savedList = function
							this.counter = counter
							savedCursor = iterator
							savedResult = element
							savedStep = engine
							label = 4
							outcome = function.call(arguments, engine, this)
							if (outcome === suspended) return suspended
							state = 4
						}
						4 -> {
							savedCoroutine = engine
							savedList = function
							this.counter = counter
							savedCursor = iterator
							savedResult = element
							savedStep = null
							label = 5
							outcome = engine.isFalsy(this, outcome)
							if (outcome === suspended) return suspended
							state = 5
						}
						5 -> {
							if (!(outcome as Boolean)) return element
							state = 101
						}
						6 -> {
							if (outcome as Boolean) {
								state = 102
							} else {
								val key = PropertyKey.of("next")
								savedCoroutine = engine
								savedList = function
								this.counter = counter
								savedCursor = target
								label = 7
								outcome = target.has(key, engine, this)
								if (outcome === suspended) return suspended
								state = 7
							}
						}
						7 -> {
							if (outcome as Boolean) {
								state = 102
							} else {
								val key = PropertyKey.of("length")
								savedCoroutine = engine
								savedList = function
								this.counter = counter
								savedCursor = target
								label = 15
								outcome = target.has(key, engine, this)
								if (outcome === suspended) return suspended
								state = 15
							}
						}
						15 -> {
							// A value with no iterator protocol, no "next" and no "length" yields
							// UnitResult.UNDEFINED without calling the callback.
							if (!(outcome as Boolean)) return UnitResult.UNDEFINED
							val key = PropertyKey.of("length")
							savedCoroutine = engine
							savedList = function
							this.counter = counter
							savedCursor = target
							savedResult = engine
							this.index = 0
							label = 16
							outcome = target.get(key, engine, this)
							if (outcome === suspended) return suspended
							index = 0
							state = 16
						}
						16 -> {
							val lengthValue = outcome as JsValue
							savedCoroutine = engine
							savedList = function
							this.counter = counter
							savedCursor = target
							savedResult = null
							this.index = index
							label = 17
							outcome = engine.toInt(lengthValue, this)
							if (outcome === suspended) return suspended
							state = 17
						}
						17 -> {
							size = (outcome as Number).toInt()
							state = 103
						}
						103 -> {
							// With no element matched in size reads, the result is
							// UnitResult.UNDEFINED; a size of zero or below skips the callback.
							if (index >= size) return UnitResult.UNDEFINED
							val key = JsNumbers.valueOf(index)
							savedCoroutine = engine
							savedList = function
							this.counter = counter
							savedCursor = target
							savedResult = null
							this.index = index
							savedSize = size
							label = 18
							outcome = target.get(key, engine, this)
							if (outcome === suspended) return suspended
							state = 18
						}
						18 -> {
							// The read value is kept as element because state 20 may return it.
							element = outcome as JsValue
							val arguments = listOf(element, JsNumbers.valueOf(++counter.element))
							savedCoroutine = engine
							savedList = function
							this.counter = counter
							savedCursor = target
							savedResult = element
							savedStep = engine
							this.index = index
							savedSize = size
							label = 19
							outcome = function.call(arguments, engine, this)
							if (outcome === suspended) return suspended
							state = 19
						}
						19 -> {
							savedCoroutine = engine
							savedList = function
							this.counter = counter
							savedCursor = target
							savedResult = element
							savedStep = null
							this.index = index
							savedSize = size
							label = 20
							outcome = engine.isFalsy(this, outcome)
							if (outcome === suspended) return suspended
							state = 20
						}
						20 -> {
							if (!(outcome as Boolean)) return element
							index++
							state = 103
						}
						102 -> {
							savedCoroutine = engine
							savedList = function
							this.counter = counter
							savedCursor = target
							savedResult = null
							label = 8
							outcome = IteratorSupport.next(target, engine, this)
							if (outcome === suspended) return suspended
							state = 8
						}
						8 -> {
							step = outcome as JsValue
							val key = PropertyKey.of("done")
							savedCoroutine = engine
							savedList = function
							this.counter = counter
							savedCursor = target
							savedResult = step
							savedStep = step
							label = 9
							outcome = step.has(key, engine, this)
							if (outcome === suspended) return suspended
							state = 9
						}
						9 -> {
							if (outcome as Boolean) {
								val key = PropertyKey.of("done")
								savedCoroutine = engine
								savedList = function
								this.counter = counter
								savedCursor = target
								savedResult = step
								savedStep = engine
								label = 10
								outcome = step.get(key, engine, this)
								if (outcome === suspended) return suspended
								state = 10
							} else {
								state = 104
							}
						}
						10 -> {
							savedCoroutine = engine
							savedList = function
							this.counter = counter
							savedCursor = target
							savedResult = step
							savedStep = null
							label = 11
							outcome = engine.isFalsy(this, outcome)
							if (outcome === suspended) return suspended
							state = 11
						}
						11 -> {
							// A truthy "done" ends the walk.
							if (!(outcome as Boolean)) return UnitResult.UNDEFINED
							state = 104
						}
						104 -> {
							val key = PropertyKey.of("value")
							savedCoroutine = engine
							savedList = function
							this.counter = counter
							savedCursor = target
							savedResult = null
							savedStep = null
							label = 12
							outcome = step.get(key, engine, this)
							if (outcome === suspended) return suspended
							state = 12
						}
						12 -> {
							// The step's value is kept as element because state 14 may return it.
							element = outcome as JsValue
							val arguments = listOf(element, JsNumbers.valueOf(++counter.element))
							savedCoroutine = engine
							savedList = function
							this.counter = counter
							savedCursor = target
							savedResult = element
							savedStep = engine
							label = 13
							outcome = function.call(arguments, engine, this)
							if (outcome === suspended) return suspended
							state = 13
						}
						13 -> {
							savedCoroutine = engine
							savedList = function
							this.counter = counter
							savedCursor = target
							savedResult = element
							savedStep = null
							label = 14
							outcome = engine.isFalsy(this, outcome)
							if (outcome === suspended) return suspended
							state = 14
						}
						14 -> {
							if (!(outcome as Boolean)) return element
							state = 102
						}
					}
				}
			}
		}
	}
}
