package app.throwables

import java.lang.reflect.Method

/** Throwable's suppressed-exception methods, looked up once; null where the runtime lacks them. */
internal object ThrowableMethods {
    @JvmField
    val addSuppressedMethod: Method? = Throwable::class.java.methods.find {
        it.name == "addSuppressed" && it.parameterTypes.singleOrNull() == Throwable::class.java
    }

    @JvmField
    val getSuppressedMethod: Method? = Throwable::class.java.methods.find { it.name == "getSuppressed" }
}
