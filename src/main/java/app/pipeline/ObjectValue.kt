/*
 * Wraps a replaceable ScriptValue as a script object of type "object". Lookups and membership
 * tests are handed to imported helpers along with this wrapper. Delete always reports success, key
 * listing is empty and primitive conversion yields NullValue.
 */
package app.pipeline

import app.coroutine2.SuspendEngine
import io.bidmachine.media3.common.audio.IlLL1ILilL
import io.bidmachine.media3.common.audio.iLIIIIilI1ilI

class ObjectValue(@JvmField var value: ScriptValue) : ScriptObject {

    override suspend fun delete(key: ScriptValue, runtime: SuspendEngine): Boolean = true

    override suspend fun get(key: ScriptValue, runtime: SuspendEngine): Any? =
        iLIIIIilI1ilI(this, key, runtime)

    override val type: String
        get() = "object"

    override suspend fun keys(runtime: SuspendEngine, includeHidden: Boolean): List<ScriptValue> = emptyList()

    override suspend fun contains(key: ScriptValue, runtime: SuspendEngine): Any? =
        IlLL1ILilL(this, key, runtime)

    override suspend fun primitive(runtime: SuspendEngine): ScriptValue = NullValue

    /**
     * Returns the wrapper itself rather than the held value; only getValue unwraps it.
     */
    override fun resolve(runtime: SuspendEngine): ScriptValue = this

    override suspend fun setValue(value: ScriptValue, runtime: SuspendEngine) {
        this.value = value
    }

    override suspend fun getValue(runtime: SuspendEngine): ScriptValue = value
}
