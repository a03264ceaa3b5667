package categoryui

import app.callback.Callback2
import com.melnelia.shared.data.model.LibraryData

/** A library category tab's grid: the pictures shown, the page count loaded, and whether a load runs. */
data class CategoryState(
    val page: Int,
    val isLoading: Boolean,
    val items: List<LibraryData>,
    val hasMore: Boolean
) : Callback2
