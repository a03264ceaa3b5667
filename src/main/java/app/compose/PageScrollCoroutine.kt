/*
 * Animates the pager to page 0 when type is 0, otherwise to page 1.
 */
package app.compose

import androidx.compose.foundation.pager.PagerState

suspend fun PageScrollCoroutine(type: Int, pagerState: PagerState) {
    pagerState.animateScrollToPage(if (type == 0) 0 else 1)
}
