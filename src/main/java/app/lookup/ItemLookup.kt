/*
 * Looks up an entry in the owner registry from the first of the given elements, resolved against
 * the scope. Variant 0 matches specs by index for numeric keys, or by name and alternate name
 * otherwise; any other variant matches the mute list on spillD by the key's string form. A missing
 * first element or a null resolution yields CoroutineStateHolder.UNRESOLVED, while no match yields
 * null.
 */
package app.lookup

import app.coroutine2.SuspendEngine
import app.pipeline.CoroutineStateHolder
import app.pipeline.Element2
import app.registry2.ItemRegistry

class ItemLookup(
    val owner: ItemRegistry,
    val variant: Int
) {
    suspend operator fun invoke(
        scope: SuspendEngine,
        items: List<Element2?>
    ): Any? = when (variant) {
        0 -> findByIndexOrName(scope, items)
        else -> findByMute(scope, items)
    }

    private fun findByIndexOrName(
        scope: SuspendEngine,
        items: List<Element2?>
    ): Any? {
        // An empty list throws IndexOutOfBoundsException here, since items[0] is read before the
        // null fallback.
        val keyExpr = items[0] ?: return CoroutineStateHolder.UNRESOLVED

        val keyValue = keyExpr.resolve(scope) ?: return CoroutineStateHolder.UNRESOLVED

        if (keyValue is Number) {
            // toInt truncates, so a key of 2.7 matches index 2.
            val index = keyValue.toInt()

            // numeric key: match by index
            return owner.specs().firstOrNull { element ->
                element.index == index
            }
        }

        val name = keyValue.toString()

        // otherwise match by name or alternate name
        return owner.specs().firstOrNull { element ->
            element.name == name ||
                    element.altName() == name
        }
    }

    private fun findByMute(
        scope: SuspendEngine,
        items: List<Element2?>
    ): Any? {
        val mute =
            items[0] ?: return CoroutineStateHolder.UNRESOLVED

        val value =
            mute.resolve(scope)
                ?: return CoroutineStateHolder.UNRESOLVED

        val target =
            value.toString()

        // no mute list yields null
        return owner.mutes()?.firstOrNull { it.spillD == target}
    }
}
