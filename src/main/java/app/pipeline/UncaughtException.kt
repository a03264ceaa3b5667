/*
 * Wraps a script error in a Kotlin exception whose message reads "Uncaught <name>: <reason>", so a
 * reason of 42 with the default name gives "Uncaught Error: 42". Each TypedHandler member is final
 * and forwards to the ScriptObject held in state, which carries the same name and reason as the
 * message.
 */
package app.pipeline

import app.coroutine2.SuspendEngine
import app.values.js

/**
 * reason is turned into text both for the exception message and for the script object's message
 * property, so a null reason becomes the text null in both.
 */
internal open class UncaughtException(
    reason: Any?,
    cause: Throwable? = null,
    name: String = "Error"
) : Exception("Uncaught $name: $reason", cause), TypedHandler {

    // Script-visible error object carrying "message" and "name"
    val state = ScriptObject(name, iLIIIIilI1ilI(
        js("message") to js("$reason"),
        js("name") to js(name)
    ))

    final override fun isReady(): Boolean = state.ready
    final override suspend fun applyWith(key: Element2, engine: SuspendEngine): Any?
    = state.applyWith(key, engine)

    /**
     * Reads state.properties directly instead of delegating to a state method, which is why this
     * member takes no engine.
     */
    final override suspend fun applyTyped(key: Element2): Any? = state.properties[key]
    final override suspend fun applyFirst(key: Element2, engine: SuspendEngine): Any? = state.applyFirst(key, engine)
    final override suspend fun applySecond(key: Element2, engine: SuspendEngine): Any? = state.applySecond(key, engine)
    final override suspend fun applyTypedAlt(key: Element2, engine: SuspendEngine): Any? = state.applyTypedAlt(key, engine)
    final override suspend fun applyTypedPair(engine: SuspendEngine): Any? = state.applyTypedPair(engine)

    final override suspend fun applyFour(key1: Element2, key2: Element2, engine: SuspendEngine): Any? =
        state.applyFour(key1, key2, engine)

    final override suspend fun applyPair(engine: SuspendEngine): Any? = state.applyPair(engine)
    final override fun currentState(): Any? = state.properties
    final override suspend fun applyResolved(engine: SuspendEngine): Any? = state.applyResolved(engine)
    /**
     * Returns the ScriptObject itself and ignores runtime, whereas currentState returns only its
     * properties map.
     */
    final override fun applySingle(runtime: SuspendEngine): Any? = state
    final override suspend fun emitBoolean(engine: SuspendEngine, result: Boolean): Any? =
        state.emitBoolean(engine, result)

    final override suspend fun applySeven(
        key: Element2, callback: ConfigItem, engine: SuspendEngine,
        flag1: Boolean?, flag2: Boolean?, flag3: Boolean?
    ): Any? = state.applySeven(key, callback, engine, flag1, flag2, flag3)

    final override fun checkFlag(key: Element2, engine: SuspendEngine, hasFlag: FlagSet): Boolean? =
        state.checkFlag(key, engine, hasFlag)

    /**
     * Only clears the ready flag, so isReady returns false afterwards while the properties stay as
     * built.
     */
    final override fun reset() {
        state.ready = false
    }

    final override fun getType(): String = "object"
}
