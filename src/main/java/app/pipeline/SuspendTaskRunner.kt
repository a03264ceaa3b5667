/*
 * Implements a set of built-in script functions as one suspendable callable, where the
 * constructor's caseIndex picks which function runs on each call. Most cases hand the runtime and
 * arguments to a MathSupport helper together with a numeric operation object. The rest convert the
 * first argument in place with runtime.toNumber or runtime.toText, or read an object's entries,
 * members or property descriptors. Every result is wrapped as a script Value, and object checks
 * that fail throw an error built from the runtime's realm.
 */
package app.pipeline

import conversions.Conversions
import descriptors.DescriptorValues
import io.bidmachine.media3.common.audio.i1iL1ILlll1lL_2
import lambdas.IndexedLambda
import realm.Realms
import runtime.ScriptRuntime
import values.Values
import kotlin.math.abs
import kotlin.math.sin

/**
 * Group of built-in functions, selected by [caseIndex]. Each one receives the runtime
 * and the call arguments and returns the resulting value.
 */
class SuspendTaskRunner(val caseIndex: Int) : suspend (ScriptRuntime, List<Value>) -> Value {

    /**
     * Dispatches on caseIndex, which is fixed at construction, so one instance always runs the
     * same function. Any index outside 0 to 28 falls through to the key-listing branch at the end.
     */
    override suspend fun invoke(runtime: ScriptRuntime, args: List<Value>): Value {
        return when (caseIndex) {
            // Cases 0 and 1 share reduceNumbers and differ only in the IndexedLambda index and the
            // operation passed.
            0 -> MathSupport.reduceNumbers(runtime, args, IndexedLambda(21), NumberOp0)
            1 -> MathSupport.reduceNumbers(runtime, args, IndexedLambda(22), NumberOp1)
            2 -> MathSupport.combineNumbers(runtime, args, NumberOp2)
            3 -> MathSupport.mapNumber(runtime, args, NumberOp3)
            4 -> MathSupport.mapNumber(runtime, args, NumberOp4)
            5 -> MathSupport.mapNumber(runtime, args, NumberOp5)
            6 -> {
                // A missing argument is treated as undefined
                val first = args.firstOrNull() ?: Undefined
                val number = runtime.toNumber(first)
                Values.numberValue(sin(number.toDouble()))
            }
            7 -> MathSupport.mapNumber(runtime, args, NumberOp7)
            8 -> MathSupport.mapNumber(runtime, args, NumberOp8)
            9 -> MathSupport.mapNumber(runtime, args, NumberOp9)
            10 -> MathSupport.mapNumber(runtime, args, NumberOp10)
            11 -> MathSupport.mapNumber(runtime, args, NumberOp11)
            12 -> MathSupport.mapNumber(runtime, args, NumberOp12)
            13 -> MathSupport.mapNumber(runtime, args, NumberOp13)
            14 -> MathSupport.mapNumber(runtime, args, NumberOp14)
            15 -> MathSupport.mapNumber(runtime, args, NumberOp15)
            16 -> MathSupport.combineNumbers(runtime, args, NumberOp16)
            17 -> MathSupport.mapNumber(runtime, args, NumberOp17)
            18 -> MathSupport.mapNumber(runtime, args, NumberOp18)
            19 -> {
                // An empty argument list returns false before any conversion, so runtime.toNumber
                // is never called on a missing value.
                val first = args.getOrNull(0) ?: return BooleanValue(false)
                val number = runtime.toNumber(first).toDouble()
                // True only for numbers that are neither NaN nor infinite
                if (number.isNaN()) {
                    BooleanValue(false)
                } else {
                    // Once NaN is excluded, only the infinities exceed Double.MAX_VALUE, so
                    // Infinity gives false and 1e308 gives true.
                    BooleanValue(abs(number) <= Double.MAX_VALUE)
                }
            }
            20 -> {
                val first = args.getOrNull(0) ?: return BooleanValue(false)
                val number = runtime.toNumber(first)
                // The result depends on the numeric value, so a whole-valued Double such as 3.0
                // gives true.
                val value = number.toDouble()
                // The finiteness check comes first, so 3.5 gives 0.5 from the remainder and
                // returns false, and Infinity returns false.
                BooleanValue(value.isFinite() && value % 1.0 == 0.0)
            }
            21 -> {
                val first = args.getOrNull(0) ?: return BooleanValue(false)
                val number = runtime.toNumber(first)
                // The check is on the runtime type of the converted number, not its value: a Long
                // 3 gives true, while a Double 3.0 gives false even though case 20 accepts it.
                BooleanValue(number is Long)
            }
            22 -> {
                val first = args.getOrNull(0) ?: return BooleanValue(false)
                BooleanValue(runtime.toNumber(first).toDouble().isNaN())
            }
            23 -> {
                // This reads args[0] directly, so an empty argument list throws
                // IndexOutOfBoundsException instead of falling back to undefined.
                val text = runtime.toText(args[0])
                Conversions.iteratorValue(kotlin.text.iL1IlIiI_2.IIL11iiiI1(text).listIterator())
            }
            24 -> {
                val result = Conversions.stringify(runtime, args[0])
                Values.stringValue(result)
            }
            25 -> {
                // If the first argument is missing or is not an ObjectValue, the result is an
                // empty list rather than an error.
                val obj = args.firstOrNull() as? ObjectValue ?: return Values.listValue(emptyList())
                val entries = obj.entryPairs(runtime)
                // Each entry pair becomes its own inner list, and a null from entryPairs also
                // yields an empty outer list.
                entries?.map { Values.listValue(it) }?.let { Values.listValue(it) }
                    ?: Values.listValue(emptyList())
            }
            26 -> {
                val obj = args.firstOrNull() as? ObjectValue ?: return Values.listValue(emptyList())
                val members = obj.memberList(runtime)
                members?.let { Values.listValue(it) } ?: Values.listValue(emptyList())
            }
            27 -> {
                val first = args.getOrNull(0)
                if (first !is ObjectValue) {
                    val errorConstructor = Realms.realmOf(runtime).errorConstructor()
                    val message = Values.stringValue("$first is not a object")
                    // The error comes from the realm's error constructor, and the constructed
                    // value is cast to Throwable so it can be thrown. A missing argument gives the
                    // message "null is not a object".
                    throw ConstructorCalls.construct(errorConstructor, Arguments(message), runtime) as Throwable
                }
                // Without a key argument the result is undefined
                if (args.size <= 1) {
                    return Undefined
                }
                val descriptor = first.getOwnProperty(args[1])
                // An absent own property gives undefined rather than an error.
                if (descriptor != null) DescriptorValues.fromDescriptor(descriptor) else Undefined
            }
            28 -> {
                val first = args.getOrNull(0)
                if (first !is ObjectValue) {
                    val errorConstructor = Realms.realmOf(runtime).errorConstructor()
                    val message = Values.stringValue("$first is not a object")
                    throw ConstructorCalls.construct(errorConstructor, Arguments(message), runtime) as Throwable
                }
                val descriptors = first.ownPropertyDescriptors()
                // Each descriptor is converted to its value form under the same key in a new plain
                // object.
                PlainObject(properties = descriptors.mapValues { DescriptorValues.fromDescriptor(it.value) })
            }
            else -> {
                val first = args.getOrNull(0)
                // A null here only means the argument list is empty. Non-object values pass this
                // check, unlike cases 27 and 28.
                if (first == null) {
                    val errorConstructor = Realms.realmOf(runtime).errorConstructor()
                    val message = Values.stringValue("$first is not an object")
                    throw ConstructorCalls.construct(errorConstructor, Arguments(message), runtime) as Throwable
                }
                val keys: List<Value> = i1iL1ILlll1lL_2.iIlIi1LIli(first, runtime, 6)
                val names = ArrayList<Value>(keys.size)
                for (i in 0 until keys.size) {
                    // Every key is turned into a string value through toString, whatever Value
                    // type the key has.
                    names.add(Values.stringValue(keys[i].toString()))
                }
                Values.listValue(names)
            }
        }
    }
}
