/*
 * ScriptObject is a script object whose own properties live in a PropertyMap of FieldSpec entries,
 * each value wrapped as a ScriptValue. Reads check own properties first and otherwise defer to the
 * supertype. setValue enforces the writable and extensible flags, while putValue and putWithFlags
 * store entries without those checks. Prototype lookup prefers a stored proto entry, else the
 * global Object's prototype. Enumeration skips only entries whose enumerable flag is explicitly
 * false, so a null flag counts as enumerable.
 */
package app.pipeline

import app.realm.AppSpacing
import app.runtime.Named
import app.coroutine2.SuspendEngine
import app.values.js

open class ScriptObject(
    name: String = "Object",
    properties: Map<Element2, Element2> = LinkedHashMap(),
) : BooleanSource, Named {

    // Plain values are wrapped so that every property holds a ScriptValue.
    final override val properties: PropertyMap = PropertyMap(properties.mapValues { (_, v) ->
        FieldSpec(if (v is ScriptValue) v else ObjectValue(v), null, null, null)
    }.toMutableMap())

    /**
     * Cleared by preventExtensions; while false, setValue throws for any key not already present.
     */
    var extensible = true

    override val type: String get() = "object"
    override val name: String = name

    open suspend fun getFromGlobal(runtime: SuspendEngine): Element2? =
        AppSpacing.get(runtime).Object.getValue(PropertyKeys.prototype, runtime)

    /**
     * Each value is read through ScriptValue.get, so the list holds current values rather than the
     * wrappers.
     */
    override suspend fun collectValues(runtime: SuspendEngine): List<Element2> =
        properties.backingMap.filterValues { it.enumerable != false }.values.map { it.value.get(runtime) }

    override suspend fun getValue(key: Element2, runtime: SuspendEngine): Element2? {
        if (properties.containsKey(key)) {
            return properties.get(key)?.value?.get(runtime)
        }
        return super.getValue(key, runtime)
    }

    override suspend fun setValue(key: Element2, value: Element2, runtime: SuspendEngine) {
        val existing = properties.get(key)
        // A read-only property throws only in strict mode; otherwise control reaches the writable
        // check below and the write is silently dropped.
        if (existing?.writable == false && runtime.isStrict) {
            throw AppSpacing.get(runtime).typeError()
                .construct(Arguments("Cannot assign to read only property '$key' of object $this".js()), runtime) as Throwable
        }
        if (!extensible && !properties.containsKey(key)) {
            throw AppSpacing.get(runtime).typeError()
                .construct(Arguments("Cannot add property $key, object is not extensible".js()), runtime) as Throwable
        }
        // This is reached only when proto is already present, because a missing key on a
        // non-extensible object has thrown above, so reassigning the prototype is ignored.
        if (!extensible && key == PropertyKeys.proto) return
        val spec = properties.get(key)
        if (spec == null) {
            properties.put(key, FieldSpec(if (value is ScriptValue) value else ObjectValue(value), null, null, null))
            return
        }
        // Writable null is treated as writable; only an explicit false blocks the update.
        if (spec.writable == false) return
        spec.value.set(value, runtime)
    }

    /**
     * Replaces any existing entry and its flags outright, with no writable or extensible checks.
     */
    fun putWithFlags(key: Element2, value: Element2, enumerable: Boolean? = null, configurable: Boolean? = null, writable: Boolean? = null) {
        val sv = if (value is ScriptValue) value else ObjectValue(value)
        properties.put(key, FieldSpec(sv, writable, enumerable, configurable))
    }

    fun putValue(key: Element2, value: Element2) {
        val sv = if (value is ScriptValue) value else ObjectValue(value)
        properties.put(key, FieldSpec(sv, null, null, null))
    }

    override suspend fun collectEntries(runtime: SuspendEngine): List<List<Element2>> =
        properties.backingMap.entries.mapNotNull { (key, spec) ->
            if (spec.enumerable == false) null else listOf(key, spec.value.get(runtime))
        }

    // Keys that unwrap to a positive Long come first, then the remaining keys.
    override suspend fun ownKeys(runtime: SuspendEngine, excludeSymbols: Boolean): List<Element2> {
        val visible = properties.backingMap.filter { (key, spec) ->
            !(excludeSymbols && key is SymbolValue || spec.enumerable == false)
        }
        // Example: keys "b", 10, 2, "a", where 10 and 2 unwrap to Long, give the groups [10, 2]
        // and ["b", "a"]. Sorting by toLongOrNull yields 2, 10, then "b", "a" in insertion order,
        // because the sort is stable and every string key maps to null.
        val groups = visible.keys.groupBy { key ->
            val raw = (key as Element2?)?.unwrap(runtime)
            raw is Long && raw > 0L
        }
        return mapOf(
            true to (groups[true] ?: emptyList()),
            false to (groups[false] ?: emptyList()),
        ).flatMap { (_, group) -> group.sortedBy { it.toString().toLongOrNull() } }
    }

    override suspend fun hasName(key: Element2, runtime: SuspendEngine): Boolean = properties.containsKey(key)

    override fun unwrap(runtime: SuspendEngine): Any = this

    final override suspend fun getOwnProperty(key: Element2): FieldSpec? = properties.get(key)

    /**
     * Deleting an absent key still returns true; false is returned only when configurable is
     * explicitly false.
     */
    final override suspend fun delete(key: Element2, runtime: SuspendEngine): Boolean {
        var deleted = true
        if (properties.containsKey(key)) {
            if (properties.get(key)?.configurable == false) {
                deleted = false
            } else {
                properties.remove(key)
            }
        }
        return deleted
    }

    override suspend fun isEnumerable(key: Element2, runtime: SuspendEngine): Boolean {
        val spec = properties.get(key)
        return if (spec == null) super.isEnumerable(key, runtime) else spec.enumerable != false
    }

    final override fun isExtensible(): Boolean = extensible

    override suspend fun getPrototype(runtime: SuspendEngine): Element2? {
        val protoKey = PropertyKeys.proto
        if (properties.containsKey(protoKey)) {
            return getValue(protoKey, runtime)
        }
        return getFromGlobal(runtime)
    }

    final override suspend fun defineProperty(
        key: Element2,
        value: ScriptValue,
        runtime: SuspendEngine,
        enumerable: Boolean?,
        configurable: Boolean?,
        writable: Boolean?,
    ) {
        val existing = properties.get(key)
        // In non-strict mode a read-only entry is overwritten, and its flags are replaced by the
        // new ones.
        if (existing?.writable == false && runtime.isStrict) {
            throw TypeErrorException("Cannot assign to read only property '$key' of object $this")
        }
        putWithFlags(key, value, enumerable, configurable, writable)
    }

    final override fun isOwnEnumerable(key: Element2, runtime: SuspendEngine, context: LookupContext): Boolean? {
        // An absent key yields false, not null.
        val spec = properties.get(key) ?: return false
        return spec.enumerable != false
    }

    final override fun preventExtensions() {
        extensible = false
    }

    override fun toString(): String {
        // A blank name falls back to the bare "[object]" form.
        if (name.isNotBlank()) {
            return "[object $name]"
        }
        return "[object]"
    }
}
