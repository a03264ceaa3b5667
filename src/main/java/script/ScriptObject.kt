package script

import runtime.ScriptContext

/** A script object: its own properties and the prototype its lookups fall back to. */
open class ScriptObject(var prototype: ScriptObject? = null) : ScriptValue {
    val properties = LinkedHashMap<Any, ScriptValue>()

    open suspend fun getProperty(key: Any, context: ScriptContext): ScriptValue? =
        properties[key] ?: prototype?.getProperty(key, context)
}
