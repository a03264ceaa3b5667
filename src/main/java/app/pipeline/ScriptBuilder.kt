/*
 * Fills one named ScriptObject with entries. Functions become ObjectDescriptors that wrap a
 * suspend body and its argument descriptors. Other values go in either raw or through the flagged
 * put.
 */
package app.pipeline

import app.coroutine2.SuspendEngine
import io.bidmachine.media3.common.audio.i1iL1ILlll1lL_2

class ScriptBuilder(name: String) {

    val builder = ScriptObject(name)

    fun defineFunction(
        name: Element2?,
        vararg args: BrokenCreativeDetector,
        body: suspend (SuspendEngine, Int) -> Element2,
    ) {
        val descriptor = ObjectDescriptor(
            name = name.toString(),
            args = args.toList(),
            init = i1iL1ILlll1lL_2.i1lLLiILI(DexDecompilerFactory(body, args, null))
        )

        // The descriptor takes the string form of name, but setValue stores it under the original
        // Element2 key.
        setValue(name, descriptor)
    }

    fun defineFunctionFromNames(
        name: Element2?,
        args: Array<String>,
        params: (String) -> BrokenCreativeDetector,
        body: suspend (SuspendEngine, Int) -> Element2,
    ) {
        // Argument names are mapped in order, so the descriptor's argument list keeps the order of
        // the names.
        val arg = args.map { params.invoke(it) }.toTypedArray()
        defineFunction(name, *arg, body = body)
    }

    fun setValue(name: Element2?, value: Element2?) {
        builder.putRaw(name, value)
    }

    /**
     * Unlike setValue, this stores through putWithFlags with the flags true, false, false.
     */
    fun defineWithFlags(name: Element2, value: Element2) {
        builder.putWithFlags(name, value, true, false, false)
    }
}
