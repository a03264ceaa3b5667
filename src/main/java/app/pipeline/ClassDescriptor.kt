package app.pipeline

import app.coroutine2.ClientSuspendApi
import app.runtime.DefaultInitializer
import io.bidmachine.media3.common.audio.i1iL1ILlll1lL_2

/**
 * Descriptor for a class value.
 *
 * Without a super descriptor it starts with no arguments and a default initializer.
 */
class ClassDescriptor(
    name: String,
    static: Map<*, *>,
    val superDescriptor: ObjectDescriptor?,
    api: ClientSuspendApi?,
    properties: Map<*, *>,
) : ObjectDescriptor(
    name,
    superDescriptor?.args ?: emptyList(),
    superDescriptor?.init ?: i1iL1ILlll1lL_2.i1lLLiILI(DefaultInitializer(2, null, 8)),
    api = api,
    prototype = ScriptObject(properties = properties.toMutableMap()),
    statics = static.toMutableMap(),
) {

    /**
     * Shows only the name, so "Point" renders as "[class Point]"; statics, prototype and super
     * descriptor never appear in the text.
     */
    override fun toString(): String {
        return "[class ${name}]"
    }
}
