package app.category.ui

import androidx.compose.animation.ExperimentalSharedTransitionApi
import androidx.compose.animation.SharedTransitionScope
import androidx.compose.runtime.Composable
import androidx.compose.ui.geometry.Rect
import com.melnelia.shared.data.model.LibraryData
import transition.WithAnimatedVisibilityScope

/**
 * SharedTransitionScope content: forwards the received scope into LibraryCardContent. That card also needs an
 * AnimatedVisibilityScope, which is supplied through WithAnimatedVisibilityScope.
 */
@OptIn(ExperimentalSharedTransitionApi::class)
class LibraryCardSharedScope(
    private val libraryData: LibraryData,
    private val onClick: (LibraryData) -> Unit,
    private val showDate: Boolean,
    private val bounds: Rect
) {

    @Composable
    operator fun invoke(p1: SharedTransitionScope) {
        WithAnimatedVisibilityScope { LibraryCardContent(p1, libraryData, onClick, showDate, bounds)(this) }
    }
}
