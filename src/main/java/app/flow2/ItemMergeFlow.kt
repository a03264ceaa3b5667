/*
 * Assembles a ScriptObject from the entries of an ItemSource in two passes. The first pass pairs
 * KeyedLeft and KeyedRight entries by their wrapped name and stores one ObjectSchema per name,
 * with null on the side that is absent. The second pass walks items in order, storing each
 * HandlerEntry's evaluated value under its element and copying from each non-skipped ItemEntry's
 * evaluated value. A BooleanSource result is copied with its descriptor's flags, while any other
 * non-null result is copied by plain lookup.
 */
package app.flow2

import app.coroutine2.SuspendEngine
import app.lists.ItemSource
import app.pipeline.ObjectSchema
import app.pipeline.ScriptObject
import app.pipeline.BooleanSource
import enummap.JsJoiner
import io.bidmachine.media3.common.audio.i1iL1ILlll1lL_2

/**
 * Builds an object from its entries: accessor pairs grouped by key,
 * evaluated key/value entries, and spread sources whose own properties are copied.
 */
class ItemMergeFlow(val items: ItemSource) : SuspendBase() {

    override suspend fun collectMerged(callerScope: SuspendEngine): ScriptObject {
        val out = ScriptObject()

        // associateBy keeps only the last entry for a repeated name, so duplicate names collapse
        // to one.
        val lefts = items.filterIsInstance<KeyedLeft>().associateBy { it.wrapped.name }
        val rights = items.filterIsInstance<KeyedRight>().associateBy { it.wrapped.name }
        for (k in (lefts.keys + rights.keys)) {
            out.putRaw(JsJoiner.fromString(k), ObjectSchema(lefts[k]?.wrapped, rights[k]?.wrapped))
        }

        for (entry in items) {
            when (entry) {
                is HandlerEntry -> {
                    val value = entry.handler.evaluate(callerScope)
                    out.putRaw(entry.element, value)
                }
                is ItemEntry -> {
                    if (entry is SkipMarker) continue
                    val resolved = entry.handler.evaluate(callerScope)
                    when (resolved) {
                        is BooleanSource -> {
                            for (element in i1iL1ILlll1lL_2.iIlIi1LIli(resolved, callerScope)) {
                                // A key without a descriptor is skipped.
                                val spec = resolved.applyTyped(element) ?: continue
                                val pair = spec.value
                                val v = pair.resolve(callerScope)
                                out.putWithFlags(element, v, spec.readOnly, spec.deprecated, spec.nullable)
                            }
                        }
                        // An ItemEntry that evaluates to null contributes nothing.
                        null -> {}
                        else -> {
                            for (element in i1iL1ILlll1lL_2.iIlIi1LIli(resolved, callerScope)) {
                                // Each element is read back through applyWith in the caller scope
                                // and stored with putRaw, so no flags are set.
                                val current = resolved.applyWith(element, callerScope)
                                out.putRaw(element, current)
                            }
                        }
                    }
                }
                else -> {}
            }
        }
        return out
    }

}
