package app.uistate

import app.callback.Callback2
import com.melnelia.shared.data.model.MyGalleryData

/** A My Gallery list (in progress or finished): the works shown. */
data class PagesListUiState(val items: List<MyGalleryData>) : Callback2
