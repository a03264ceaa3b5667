/*
 * Shows a progress spinner centred in a box that fills its parent while a page first loads.
 */
package app.ui.loading

import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.verticalScroll
import androidx.compose.material3.CircularProgressIndicator
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier

/** The spinner shown while a page's first load runs. */
@Composable
fun LoadingIndicator(scrollable: Boolean) {
    // When scrollable is true, the full-size box also takes a vertical scroll, with its scroll
    // state remembered across recompositions.
    Box(
        modifier = Modifier.fillMaxSize().let { if (scrollable) it.verticalScroll(rememberScrollState()) else it },
        contentAlignment = Alignment.Center,
    ) {
        CircularProgressIndicator()
    }
}
