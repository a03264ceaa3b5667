package app.category.ui

import androidx.compose.animation.ExperimentalSharedTransitionApi
import androidx.compose.animation.SharedTransitionLayout
import androidx.compose.runtime.Composable
import androidx.compose.ui.geometry.Rect
import com.melnelia.shared.data.model.LibraryData

/** A library card in its own shared-transition layout; a tap reports the card's paint id. */
@OptIn(ExperimentalSharedTransitionApi::class)
@Composable
fun SharedScope(detail: LibraryData, onClickItem: (String) -> Unit, showDate: Boolean, visibleRect: Rect) {
    SharedTransitionLayout {
        LibraryCardSharedScope(detail, { onClickItem(it.paintId) }, showDate, visibleRect)(this)
    }
}
