package SyroRel

import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import app.colordata.PaintItem

/** Makes the Completed screen's view model for one picture. */
class ColorDetailViewModelFactory(private val paintItem: PaintItem) : ViewModelProvider.Factory {
    @Suppress("UNCHECKED_CAST")
    override fun <T : ViewModel> create(modelClass: Class<T>): T = ColorDetailViewModel(paintItem) as T
}
