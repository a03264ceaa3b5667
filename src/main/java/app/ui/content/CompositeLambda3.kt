/*
 * Serves two roles through one three-argument function, chosen by caseId. Case 0 is an error
 * predicate: it unwraps the cancellation cause of the Throwable in p3. It answers flag for
 * connection-retry, wrapped-connect or socket-timeout causes, and otherwise answers true unless
 * the error is a cancellation. Any other caseId runs the Compose box content with p1 as BoxScope,
 * p2 as Composer and p3 as the changed flags. That content draws a full-size box with animated
 * loading bars, which scrolls vertically when flag is set.
 */
package app.ui.content

import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.BoxScope
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.verticalScroll
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.DpSize
import app.coroutines.util.CancellationUtils
import app.ui.theme.AppColors
import dimens.AppDimens
import errors.WrappedConnectException
import functions.TriFunction
import loading.drawAnimatedBars
import kotlinx.coroutines.CancellationException
import java.net.SocketTimeoutException

class CompositeLambda3(
    val flag: Boolean,
    val caseId: Int,
) : TriFunction<Any?, Any?, Any?, Any?> {

    // Composable content, invoked below through its compiled (receiver, composer, changed) form
    private val boxContent: @Composable BoxScope.() -> Unit = { drawBox(flag) }

    override fun invoke(p1: Any?, p2: Any?, p3: Any?): Any? {
        return when (caseId) {
            0 -> {
                val error = p3 as Throwable
                val cause = CancellationUtils.unwrapCancellationCause(error)
                // The match tests the unwrapped cause, but the fallback tests the original error.
                // So a CancellationException wrapping some other cause still gives false.
                when (cause) {
                    is ConnectionRetryException,
                    is WrappedConnectException,
                    is SocketTimeoutException -> flag

                    else -> error !is CancellationException
                }
            }

            else -> {
                @Suppress("UNCHECKED_CAST")
                (boxContent as (BoxScope, Composer, Int) -> Unit)(p1 as BoxScope, p2 as Composer, p3 as Int)
                Unit
            }
        }
    }

    @Composable
    private fun drawBox(flag: Boolean) {
        val baseModifier = Modifier.fillMaxSize()
        // Scrolling is added only when flag is true, and rememberScrollState keeps the position
        // across recompositions.
        val modifier = if (flag) {
            baseModifier.verticalScroll(rememberScrollState())
        } else {
            baseModifier
        }
        Box(
            modifier = modifier,
            contentAlignment = Alignment.TopCenter,
        ) {
            // The bars are centered but pushed down by 220 dp of top padding, at a fixed size of
            // 35 by 35 dp.
            drawAnimatedBars(
                modifier = Modifier.align(
                    alignment = Alignment.Center,
                ).padding(
                    top = AppDimens.dp(220f)
                ),
                size = DpSize(AppDimens.dp(35f), AppDimens.dp(35f)),
                color = AppColors.accentTint,
            )
        }
    }
}
