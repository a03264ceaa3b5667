package app.flow2

import app.collection.ItemSource
import app.json.toJson

/** Evaluates every item and collects the results into a list; results of spread items are added element by element. */
class ItemMapper(private val items: ItemSource) : app.flow2.FlowStage() {
    override suspend fun mapItems(ctx: app.coroutine2.SuspendEngine): Any? {
        val result = buildList<Any?> {
            for (item in items) {
                val value = item.evaluate(ctx)
                // Flatten spread expressions
                if (item is app.flow2.FlowWrapper && value is Iterable<*>) {
                    // Only spread items that yield an Iterable are flattened; a spread value that
                    // isn't iterable is added as a single element.
                    addAll(value)
                } else {
                    add(value)
                }
            }
        }
        return result.Ii1lI1iLlL().toJson()
    }
}
