package app.category.ui

import androidx.compose.foundation.pager.PagerState
import androidx.compose.material3.TabRowKt
import androidx.compose.runtime.Composable
import androidx.compose.runtime.internal.ComposableLambdaKt
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.ui.Modifier
import androidx.compose.ui.semantics.SemanticsModifierKt
import app.callbacks.ComposeLambdaDispatcher
import app.ui.color.AppImages
import app.ui.dimens.AppDimens
import app.ui.screen.LambdaDispatcher
import com.melnelia.shared.bean.CategoryBean

@Composable
fun showCategoryTabs(
    state: PagerState,
    categoryList: List<CategoryBean>,
) {
    // Falls back from displayName to categoryName to an empty string, so there is exactly one
    // label per category.
    val displayNames = categoryList.map { it.displayName ?: it.categoryName ?: "" }
    // The scope is cancelled when this composable leaves composition.
    val scope = rememberCoroutineScope()

    TabRowKt.i1lLLiILI(
        selectedTabIndex = state.iILLIILii(),
        modifier = SemanticsModifierKt.i1iL1ILlll1lL(
            Modifier, false, remember {
                LambdaDispatcher(22)
            }
        ),
        containerColor = AppImages.transparent,
        edgePadding = AppDimens.dp(6),
        indicator = LayoutComposableSingletons.lambda1,
        divider = LayoutComposableSingletons.lambda2,
        tabs = ComposableLambdaKt.IIILLlIi1IilI(
            -555441512,
            ComposeLambdaDispatcher(displayNames, state, scope, 12)
        ),
    )
}
