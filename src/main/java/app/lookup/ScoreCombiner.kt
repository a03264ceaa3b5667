/*
 * Reads up to four numeric arguments through scope.yieldTo and feeds them, with the fifth element,
 * into AppDimens.combine. Variant 0 combines with a WiggleInvoker, combines the wrapped score
 * again with a ColoredInfoItem built from source, and wraps that anchor; any other variant makes a
 * single combine call with a WiggleConvertInvoker that also takes source and scope.
 */
package app.lookup

import app.callbacks2.ScoreSource
import app.coroutine2.SuspendEngine
import app.pipeline.Element2
import app.pipeline.ScreenIntent
import app.ui.layout.AppDimens

class ScoreCombiner(
    val source: ScoreSource,
    private val firstMap:  LinkedHashMap<Any?, Any?>,
    private val secondMap: LinkedHashMap<Any?, Any?>,
    private val thirdMap:  LinkedHashMap<Any?, Any?>,
    val variant: Int
) {
    suspend operator fun invoke(
        scope: SuspendEngine,
        items: List<Element2?>
    ): Any? {
        // The first two arguments are required: a null result fails the non-null assertion and a
        // non-Number fails the cast.
        val a = (scope.yieldTo(items[0])!! as Number).toFloat()
        val b = (scope.yieldTo(items[1])!! as Number).toFloat()
        // A missing or null third or fourth argument defaults to 1 or 0.5f; the third is
        // truncated, so 3.9 becomes 3.
        val c = items.getOrNull(2)?.let {
            scope.yieldTo(it) as Number?
        }?.toInt() ?: 1
        val d =
            items.getOrNull(3)?.let {
                scope.yieldTo(it) as Number?
            }?.toFloat() ?: 0.5f
        return when (variant) {
            0 -> {
                val finalScore =
                    AppDimens.combine(
                        scope,
                        items.getOrNull(4),
                        WiggleInvoker(
                            a, b, c, d,
                            firstMap,
                            secondMap,
                            thirdMap
                        )
                    )
                val anchor =
                    AppDimens.combine(
                        scope,
                        finalScore?.let { ScreenIntent.wrap(it, scope) },
                        ColoredInfoItem(
                            source = source,
                            design = 1
                        )
                    )
                ScreenIntent.wrap(anchor, scope)
            }
            else -> {
                AppDimens.combine(
                    scope,
                    items.getOrNull(4),
                    WiggleConvertInvoker(
                        source = source,
                        a = a,
                        b = b,
                        c = c,
                        d = d,
                        firstMap = firstMap,
                        secondMap = secondMap,
                        thirdMap = thirdMap,
                        scope = scope
                    )
                )
            }
        }
    }
}
