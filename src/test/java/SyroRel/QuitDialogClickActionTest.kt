/*
 * Checks that the quit dialog's click action, run for a picture fetched through the repository,
 * sends the Premium route to the main navigator. setUp schedules the navigator's job before any
 * test reads it. picture() builds the picture from the init call's "animals" category and that
 * category's colour list. The test then runs the action and reads what the job holds.
 */
package SyroRel

import app.api.ColorRepository
import app.api.SuccessResult
import app.navigation2.PopToRoute
import com.google.android.play.core.appupdate.UpdateCheckState
import com.melnelia.framework.ApplicationBase
import com.melnelia.shared.bean.ColorBean
import com.melnelia.shared.data.model.LibraryData
import com.melnelia.shared.main.MainDest
import com.melnelia.shared.main.MainNavigator
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import testsupport.AppTestEnv

@RunWith(RobolectricTestRunner::class)
@Config(application = ApplicationBase::class)
class QuitDialogClickActionTest {
    @Before
    fun setUp() {
        AppTestEnv.setUp()
        // The assertion reads pendingJob with !!, so the job must exist before the action runs.
        MainNavigator.scheduleJob()
        UpdateCheckState.lastClickTime = 0L
    }

    private suspend fun picture(): LibraryData {
        val init = (ColorRepository.fetchInit() as SuccessResult).data
        // single throws unless exactly one category has the uid "animals".
        val animals = init.categoryList!!.single { it.categoryUid == "animals" }
        @Suppress("UNCHECKED_CAST")
        val beans = (ColorRepository.fetchColorList(animals.id, 42, 0) as SuccessResult<List<ColorBean>>).data
        // first() throws if the list came back empty.
        return LibraryData.toLibraryData(animals, beans).first()
    }

    // The watch-ad-or-VIP dialog's VIP choice on a completed picture opens Premium
    @Test
    fun vipChoiceOpensPremium() = runBlocking {
        val picture = picture()
        QuitDialogClickAction(picture, ColorDetailViewModel(picture)).invoke()
        // tryReceive does not suspend. If nothing was queued, getOrNull yields null, the route is
        // null, and the equality fails.
        assertEquals(MainDest.Premium, (MainNavigator.pendingJob!!.tryReceive().getOrNull() as PopToRoute?)?.route)
    }
}
