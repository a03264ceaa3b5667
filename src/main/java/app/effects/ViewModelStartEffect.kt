package app.effects

import app.lannevio.PagerScreenViewModel
import kotlinx.coroutines.CoroutineScope
import kotlin.coroutines.Continuation

/** The start effect of My Gallery's pager: its view model starts its work when the screen enters composition. */
class ViewModelStartEffect(
    private val viewModel: PagerScreenViewModel,
    @Suppress("UNUSED_PARAMETER") completion: Continuation<Unit>?,
    @Suppress("UNUSED_PARAMETER") case: Int,
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        viewModel.startWork()
    }
}
