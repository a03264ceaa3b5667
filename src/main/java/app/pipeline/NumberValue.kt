/*
 * Wraps a Number as a result tagged "Number". Applying it returns the number, and hashing and
 * printing delegate to it.
 */
package app.pipeline

import app.coroutine2.SuspendEngine
import app.coroutine2.ValueHolder

class NumberValue(override val value: Number) : SuspendResult("Number"), ValueHolder {
    @Override
    override fun applySingle(runtime: SuspendEngine): Any {
        return this.value
    }

    override fun hashCode(): Int {
        return this.value.hashCode()
    }

    override fun toString(): String {
        return this.value.toString()
    }
}
