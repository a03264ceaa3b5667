package runtime

import script.ScriptValue

/** What the script helpers in app.bridge.ConversionUtils need from the running script engine. */
interface ScriptContext {
    fun propertyKey(name: String): Any

    suspend fun toNumber(value: ScriptValue): Number?

    suspend fun toText(value: ScriptValue): String
}
