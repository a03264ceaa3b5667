/*
 * Maps an integer selector to a value each time the function is invoked. Selectors 0 to 3 yield
 * Unit. Selectors 4 to 11 run a numbered ParserAction over a fresh builder and wrap the built
 * result. Selectors 12 to 24 yield fixed message strings, and the rest return a new container, the
 * current time or a new instance.
 */
package app.animation

import adfilter.AdTypeFilter
import app.bytebuffer.pool.ParserAction
import containers.SizedContainer
import org.jetbrains.compose.resources.IIILLlIi1IilI
import org.jetbrains.compose.resources.i1lLLiILI
import org.jetbrains.compose.resources.iilLiILi
import yearmonth.AdPhaseBuilder
import yearmonth.AdPhaseController
import yearmonth.ClientHolder
import yearmonth.ClientType
import yearmonth.ColorState
import yearmonth.ColorStateBuilder
import yearmonth.DismissBuilder
import yearmonth.RatingBuilder
import yearmonth.RatingInfo
import yearmonth.YearMonthConverter

/**
 * The selector is fixed at construction, so one instance takes the same branch on every call.
 */
class MessageProvider(
    val selector: Int,
): () -> Any {

    override fun invoke(): Any = when (selector) {


        0 -> Unit

        1 -> Unit

        2 -> Unit

        3 -> Unit

        4 ->  {
            // For selectors 4 to 11 the block runs on the builder before build is called, so the
            // wrapped value reflects whatever the block did to the builder.
            val block = ParserAction(2)
            val builder = ClientType(AdTypeFilter(2))
            block.invoke(builder)
            ClientHolder(builder.build())
        }


        5 ->  {
            // Same as selector 4, but with block number 1 instead of 2.
            val block = ParserAction(1)
            val builder = ClientType(AdTypeFilter(2))
            block.invoke(builder)
            ClientHolder(builder.build())
        }


        6 ->  {
            val block = ParserAction(3)
            val builder = AdPhaseBuilder(AdTypeFilter(2))
            block.invoke(builder)
            AdPhaseController(builder.build())
        }


        7 ->  {
            val block = ParserAction(6)
            val builder = ColorStateBuilder(AdTypeFilter(2))
            block.invoke(builder)
            ColorState(builder.build())
        }

        8 ->  {
            // Selectors 8, 9 and 10 differ only in block number: 15, 17 and 16. Selector 9, for
            // example, applies ParserAction(17) to a RatingBuilder and wraps the result in
            // RatingInfo.
            val block = ParserAction(15)
            val builder = RatingBuilder(AdTypeFilter(2))
            block.invoke(builder)
            RatingInfo(builder.build())
        }


        9 -> {
            val block = ParserAction(17)
            val builder = RatingBuilder(AdTypeFilter(2))
            block.invoke(builder)
            RatingInfo(builder.build())
        }

        10 -> {
            val block = ParserAction(16)
            val builder = RatingBuilder(AdTypeFilter(2))
            block.invoke(builder)
            RatingInfo(builder.build())
        }


        11 -> {
            val block = ParserAction(22)
            val builder = DismissBuilder(AdTypeFilter(2))
            block.invoke(builder)
            YearMonthConverter(builder.build())
        }


        // Selectors 12 and 16 return equal strings, so the result alone does not tell them apart.
        12 -> "handleJsCommand not found"

        13 -> "Callback - can't parse privacy sheet"

        14 -> "Callback - onClose"

        15 -> "Callback - onLoaded"

        16 -> "handleJsCommand not found"

        17 -> "Can't open url because webView wasn't clicked"

        18 -> "url is null or empty"

        19 -> "mraid.resize is not supported"

        20 -> "data is null or empty"

        21 -> "data must be base64 encoded json"

        22 -> "onPageFinished"

        23 -> "onRenderProcessGone"

        24 -> "onPageStarted"

        25 -> SizedContainer(100)

        // Read at each call, in epoch milliseconds.
        26 -> System.currentTimeMillis()

        27 -> IIILLlIi1IilI()

        // Negative selectors and any selector above 28 fall through to else.
        28 -> i1lLLiILI()

        else -> iilLiILi()

    }

    /**
     * Discards source, so this behaves exactly like MessageProvider(selector).
     */
    constructor(source: Any?, selector: Int) : this(selector)

}
