/*
 * Reads the debug flag as lifecycle-aware state and passes it, along with the detail data, the
 * click callback and the visible rect, to SharedScope inside AppTheme.
 */
package app.category.ui

import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.geometry.Rect
import androidx.lifecycle.compose.collectAsStateWithLifecycle
import ZalriNor.DebugConfig
import app.ui.theme.AppTheme
import com.melnelia.shared.data.model.LibraryData

@Composable
fun showDetail(
    detail: LibraryData,
    visibleRect: Rect,
    modifier: Modifier = Modifier,
    onClickItem: (String) -> Unit,
) {
    // Each new value of the flow triggers recomposition with the updated flag.
    val enabled = DebugConfig.anyDebugState.collectAsStateWithLifecycle().value
    AppTheme {
        SharedScope(
            detail,
            onClickItem,
            enabled,
            visibleRect
        )
    }
}
