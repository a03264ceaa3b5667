/*
 * Sends UI event 22 to the owner, waits 300 ms, calls CategoryState.reportColorDuration, then has
 * MainNavigator show the Coloring destination for the owner's colorDetail.
 */
package app.colorgame.stats

import pelnoRia.UiEvent
import analytics.stats.CategoryState
import com.melnelia.shared.main.MainDest
import com.melnelia.shared.main.MainNavigator
import kotlinx.coroutines.delay

/**
 * Opens the coloring screen after a short delay.
 */
class MainLaunchTask(private val owner: ColorPaletteViewModel) {

    suspend fun launch() {
        owner.sendUiEvent(UiEvent(22))
        delay(300)
        CategoryState.reportColorDuration()
        MainNavigator.showCompleted(
            owner.colorDetail,
            true,
            MainDest.Coloring,
            false,
            false
        )
    }
}
