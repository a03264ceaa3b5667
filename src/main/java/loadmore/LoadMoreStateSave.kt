package loadmore

import androidx.compose.runtime.saveable.SaverScope
import app.functions.LoadMoreState

/** Saves a LoadMoreState as its load state's name; [variant] is the saver's index in its file. */
class LoadMoreStateSave(private val variant: Int) : (SaverScope, LoadMoreState) -> List<Any> {
    override fun invoke(scope: SaverScope, state: LoadMoreState): List<Any> = listOf(state.loadState.value.name)
}
