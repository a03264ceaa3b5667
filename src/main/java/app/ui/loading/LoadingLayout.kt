/*
 * Wraps renderContent with full-size, padded defaults: a loading indicator for the header slot and
 * a centered retry button for both the content and footer slots. The defaults are lambdas over the
 * earlier parameters, so they see the same state, loading callback and scrollable flag the caller
 * passed. Passing null for a slot leaves that state blank.
 */
package app.ui.loading

import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.BoxScope
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.verticalScroll
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import compose.ui.DefaultLabelButton as Button
import app.ui.dimens.scaledDp
import app.resources.strings.Res
import app.resources.strings.retry

@Suppress("ComplexMethod")
@Composable
public fun render(
    modifier: Modifier = Modifier,
    state: LoadingStateHolder,
    loading: () -> Unit,
    paddingValues: PaddingValues = PaddingValues(),
    scrollable: Boolean = false,
    header: (@Composable BoxScope.() -> Unit)? = {
        LoadingIndicator(scrollable)
    },
    content: (@Composable BoxScope.() -> Unit)? = {
        Box(
            modifier = Modifier
                .fillMaxSize()
                .let {
                    // The scroll state is remembered only when scrollable is true; otherwise the
                    // box just fills the space.
                    if (scrollable) {
                        it.verticalScroll(rememberScrollState())
                    } else {
                        it
                    }
                },
        ) {
            // Retry first sets the holder back to ColorConfig.Loading, which switches the rendered
            // branch, then calls loading to start the work again; the button is centered, pushed
            // 220 scaled dp down, and sized 120 by 45 scaled dp.
            Button(
                textRes = Res.string.retry,
                onClick = {
                    state.state.value = ColorConfig.Loading
                    loading()
                },
                modifier = Modifier
                    .align(Alignment.Center)
                    .padding(top = 220.scaledDp)
                    .size(width = 120.scaledDp, height = 45.scaledDp),
            )
        }
    },
    footer: (@Composable BoxScope.() -> Unit)? = {
        Box(
            modifier = Modifier
                .fillMaxSize()
                .let {
                    if (scrollable) {
                        it.verticalScroll(rememberScrollState())
                    } else {
                        it
                    }
                },
        ) {
            // This is the same retry button as the content slot, shown in the footer's state.
            Button(
                textRes = Res.string.retry,
                onClick = {
                    state.state.value = ColorConfig.Loading
                    loading()
                },
                modifier = Modifier
                    .align(Alignment.Center)
                    .padding(top = 220.scaledDp)
                    .size(width = 120.scaledDp, height = 45.scaledDp),
            )
        }
    },
    contentComponentBlock: @Composable BoxScope.() -> Unit,
) {
    // Padding is applied after fillMaxSize, so the slots are laid out in the full area minus
    // paddingValues.
    renderContent(
        modifier = modifier.fillMaxSize().padding(paddingValues),
        state = state,
        loading = loading,
        header = header,
        content = content,
        footer = footer,
        contentComponentBlock = contentComponentBlock,
    )
}
