/*
 * Draws the subscription screen from the state of one PremiumViewModel: a background, a top bar
 * that navigates back, and a scrolling column with a benefits banner, plan cards, a product row
 * and two text blocks. The layout reads mUiState.value directly, so a new state recomposes it with
 * the current prices and selection. ColorConfig is sent to the view model once on entry. Later
 * intents come from the plan cards, the continue button and the product row.
 */
package app.premium

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.wrapContentHeight
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.verticalScroll
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.lifecycle.compose.collectAsStateWithLifecycle
import androidx.lifecycle.viewmodel.compose.viewModel
import androidx.compose.runtime.remember
import app.products.ui.BenefitsBanner
import app.products.ui.LoadingBackground
import app.products.ui.LoadingLabel
import app.products.ui.PricingPlans
import app.products.ui.ProductItemsRow
import app.products.ui.StyledTextRenderer
import app.resources.strings.Res
import app.resources.strings.subscription_title
import app.ui.theme.AppTheme
import com.melnelia.shared.main.MainNavigator
import compose.ui.TopBarRes

/**
 * Subscription screen. All prices and the current selection come from PremiumViewModel state, and
 * every user action goes back to it as an Intent through handleIntent.
 */
@Composable
fun InfoScreen() {
    // The initializer runs only when the current ViewModelStoreOwner has no PremiumViewModel yet,
    // so the same instance and its state survive recomposition and configuration changes.
    val mViewModel = viewModel<PremiumViewModel>(initializer = {
        PremiumViewModel()
    }
    )
    // The flow is collected only while the lifecycle is at least STARTED, and the last value is
    // kept in between.
    val mUiState = mViewModel.stateFlow.collectAsStateWithLifecycle()
    // The Unit key makes this run once when the screen enters composition, not on every
    // recomposition.
    LaunchedEffect(Unit) {
        mViewModel.handleIntent(ColorConfig)
    }
    Box(
        modifier = Modifier.fillMaxSize(), contentAlignment = Alignment.Center
    ) {
        LoadingBackground.showBackground()
        Column(
            modifier = Modifier.fillMaxSize(),
        ) {
            // The back action calls the navigator directly and does not go through the view model.
            TopBarRes(Res.string.subscription_title) { MainNavigator.navigateBack() }
            // The inner column takes the vertical scroll so that the top bar stays fixed while the
            // content below it scrolls.
            Column(
                modifier = Modifier
                    .fillMaxSize()
                    .verticalScroll(rememberScrollState()),
                verticalArrangement = Arrangement.Top,
                horizontalAlignment = Alignment.CenterHorizontally
            ) {
                BenefitsBanner(modifier = Modifier.padding(horizontal = 20.dp).fillMaxWidth())

                Spacer(modifier = Modifier.height(18.dp))

                // The continue button buys the selected plan; a plan card only selects it.
                PricingPlans(
                    checked = mUiState.value.selectedType,
                    weeklyMoney = mUiState.value.weeklyPrice,
                    monthlyMoney = mUiState.value.monthlyPrice,
                    yearlyMoney = mUiState.value.yearlyPrice,
                    onItemClick = remember(mViewModel) { IntentDispatcher(mViewModel, 0) },
                    onContinueClick = { mViewModel.handleIntent(BrokenCreativeDetector) },
                    modifier = Modifier.padding(horizontal = 14.dp).fillMaxWidth()
                )


                // This passes the packed ULong value of the color, not a Color object.
                LoadingLabel.showLabel(Color(0xFF622A6F).value)

                // The large bottom padding leaves space before the text blocks. The remember keyed
                // on mViewModel keeps the same click handler across recompositions.
                ProductItemsRow(
                    mUiState.value.productPrice1, mUiState.value.productPrice2, mUiState.value.productPrice3,
                    mUiState.value.productPrice4, Modifier.padding(top = 16.dp, bottom = 58.dp),
                    onItemClick = remember(mViewModel) { IntentDispatcher(mViewModel, 1) }
                )

                // This receives the same selection and three prices as PricingPlans, so its text
                // follows the selected plan.
                StyledTextRenderer.render(modifier = Modifier.fillMaxWidth().wrapContentHeight().padding(horizontal = 20.dp), mUiState.value.selectedType,
                    mUiState.value.weeklyPrice, mUiState.value.monthlyPrice, mUiState.value.yearlyPrice,
                    style = TextStyle(color = AppTheme.AppColors.blueAccent, fontSize = 12.sp, fontWeight = FontWeight.Bold, textAlign = TextAlign.Center),
                )

                // This call gets no state, so its output does not change with the selection.
                StyledTextRenderer.renderSimple(modifier = Modifier.padding(top = 12.dp, bottom = 16.dp),
                    style = TextStyle(color = AppTheme.AppColors.blueAccent, fontSize = 12.sp, fontWeight = FontWeight.Bold)
                )
            }
        }
    }

}
