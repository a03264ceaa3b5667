/*
 * Creates a saveable loading-state holder and draws one caller-supplied slot inside a Box, chosen
 * by the position of the holder's current value among the ColorConfig entries.
 */
package app.ui.loading

import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.BoxScope
import androidx.compose.runtime.Composable
import androidx.compose.runtime.saveable.rememberSaveable
import androidx.compose.ui.Modifier

@Composable
public fun rememberLoadingState(): LoadingStateHolder {
    val initial = ColorConfig.Loading
    // The saver keeps only the current value, so after recreation the restored value is used and
    // ColorConfig.Loading applies only on first composition.
    return rememberSaveable(saver = LoadingStateHolder.SAVER) {
        LoadingStateHolder(initial = initial)
    }
}

@Suppress("ComplexMethod")
@Composable
internal fun renderContent(
    modifier: Modifier = Modifier,
    state: LoadingStateHolder,
    loading: () -> Unit,
    header: (@Composable BoxScope.() -> Unit)? = null,
    content: (@Composable BoxScope.() -> Unit)? = null,
    footer: (@Composable BoxScope.() -> Unit)? = null,
    contentComponentBlock: @Composable BoxScope.() -> Unit,
) {
    Box(
        modifier = modifier,
    ) {
        // ColorConfig entries, by declaration order
        when (state.state.value.ordinal) {
            0 -> {
                contentComponentBlock()
            }

            1 -> {
                footer?.invoke(this)
            }

            2 -> {
                header?.invoke(this)

                loading()
            }

            3 -> {
                content?.invoke(this)
            }

            else -> throw NoWhenBranchMatchedException()
        }
    }
}
