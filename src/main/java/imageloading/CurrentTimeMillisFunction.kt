/*
 * A function-reference object that, when invoked, returns the current wall-clock time in
 * milliseconds as a boxed Long, with a shared zero-arity instance that describes
 * System.currentTimeMillis.
 */
package imageloading

import kotlin.jvm.internal.FunctionReferenceImpl

/** Function reference to [System.currentTimeMillis]. */
class CurrentTimeMillisFunction(arity: Int, owner: Class<*>, name: String, signature: String, flags: Int) :
    FunctionReferenceImpl(arity, owner, name, signature, flags), Function0<Any?> {

    override fun invoke(): Any? = System.currentTimeMillis()

    companion object {
        @JvmField
        val instance = CurrentTimeMillisFunction(0, System::class.java, "currentTimeMillis",
            "currentTimeMillis()J", 0)
    }
}
