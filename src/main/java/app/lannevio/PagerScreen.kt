/*
 * Shows a two-page horizontal pager under a tab bar, over a soft rose background. On entering
 * composition it starts two one-shot effects, gets or creates a PagerScreenViewModel and collects
 * its uiState. That state goes to TabBar along with the pager state and two localized titles. Page
 * 0 shows ColorsScreen and page 1 shows LocalColorsScreen. The page count of 2, the length of the
 * titles list and the branches of the when must stay in step.
 */
package app.lannevio

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.pager.HorizontalPager
import androidx.compose.foundation.pager.rememberPagerState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.getValue
import androidx.compose.ui.Modifier
import androidx.lifecycle.compose.collectAsStateWithLifecycle
import androidx.lifecycle.viewmodel.compose.viewModel
import app.colordetail.StartupTaskLambda
import app.effects.ViewModelStartEffect
import app.resources.strings.Res
import app.resources.strings.pager_tab_first
import app.resources.strings.pager_tab_second
import androidx.compose.material3.CenterAlignedTopAppBar
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.TopAppBarDefaults
import androidx.compose.ui.graphics.Color
import app.compose.TabBar
import app.ui.dimens.scaledDp
import app.ui.theme.AppTheme.AppColors
import compose.ui.renderAlphaBackground
import kotlinx.coroutines.CoroutineScope
import org.jetbrains.compose.resources.stringResource

@Suppress("UNCHECKED_CAST")
@OptIn(ExperimentalMaterial3Api::class)
@Composable
fun PagerScreen() {
    // With the key Unit, the block runs once when PagerScreen enters composition, is not restarted
    // on recomposition, and is cancelled when the screen leaves. The cast is there because the
    // block parameter takes a CoroutineScope receiver.
    LaunchedEffect(Unit, StartupTaskLambda(2, null, 14) as suspend CoroutineScope.() -> Unit)

    // The factory lambda runs only when the owner has no stored instance, so the same view model
    // survives recomposition and configuration changes.
    val viewModel = viewModel { PagerScreenViewModel() }
    // Collection pauses while the lifecycle is below STARTED.
    val state by viewModel.uiState.collectAsStateWithLifecycle()

    // The page count is fixed at 2, so the pager only ever asks for indices 0 and 1.
    val pagerState = rememberPagerState(pageCount = { 2 })

    val titles = listOf(
        stringResource(Res.string.pager_tab_first),
        stringResource(Res.string.pager_tab_second),
    )

    // This effect follows the same once-per-entry rule and gets the view model that the tab bar
    // reads from.
    LaunchedEffect(Unit, ViewModelStartEffect(viewModel, null, 13))

    Box(modifier = Modifier.fillMaxSize().background(AppColors.softRose)) {
        renderAlphaBackground(0f)
        Column {
            // The title is empty, and the transparent container lets the rose background show
            // through.
            CenterAlignedTopAppBar({ }, colors = TopAppBarDefaults.centerAlignedTopAppBarColors(containerColor = Color.Transparent))

            // TabBar gets the same pagerState object that the pager below uses.
            TabBar(
                pagerState,
                titles,
                state,
                Modifier.padding(top = 15.scaledDp, bottom = 12.scaledDp),
            )

            HorizontalPager(
                state = pagerState,
                modifier = Modifier
                    .fillMaxSize()
                    .background(AppColors.transparent),
            ) {
                // Any index other than 0 or 1 renders nothing.
                when (it){
                    0 -> {
                        ColorsScreen()
                    }
                    1 -> {
                        LocalColorsScreen()
                    }
                }
            }
        }
    }
}
