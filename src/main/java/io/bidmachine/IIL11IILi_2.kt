package io.bidmachine

import runtime.ScriptContext
import script.ScriptObject
import script.ScriptValue

object IIL11IILi_2 {

    /** Whether [prototype] is on [value]'s prototype chain; [self] lets the value itself count. */
    @JvmStatic
    fun isInPrototypeChain(prototype: ScriptValue, value: ScriptValue?, context: ScriptContext, self: Boolean): Any {
        var current = if (self) value else (value as? ScriptObject)?.prototype
        while (current != null) {
            if (current === prototype) return true
            current = (current as? ScriptObject)?.prototype
        }
        return false
    }
}
