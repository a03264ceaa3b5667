/*
 * Shows a start slot followed by the main content inside a box that sends nested scroll events to
 * the ScrollState's connection and is shifted vertically by a ScrollOffsetLambda, while
 * ScrollMeasurePolicy stacks the two slots.
 */
package app.ui.scroll

import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.offset
import androidx.compose.runtime.Composable
import androidx.compose.runtime.State
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.input.nestedscroll.nestedScroll
import androidx.compose.ui.layout.Layout

@Composable
fun ScrollBox(
    scrollVale: State<Float>,
    outerSize: Int,
    viewportSize: Int,
    modifier: Modifier,
    state: ScrollState,
    alignContentToEnd: Boolean,
    startContent: @Composable () -> Unit,
    content: @Composable () -> Unit
) {
    Box(modifier = modifier.nestedScroll(state.nestedScrollConnection).offset(
        remember(alignContentToEnd, outerSize, viewportSize, state) {
            ScrollOffsetLambda(alignContentToEnd, outerSize, viewportSize, scrollVale, state)
        }
    ), content = {
        Layout(
            content = {
                Box { startContent() }
                Box { content() }
            }, measurePolicy = remember(viewportSize, state) {
                ScrollMeasurePolicy(viewportSize, state)
            }
        )
    })
}
