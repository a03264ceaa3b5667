/*
 * Launches the app, fires an invite deep link through DeepLinkHandler, and checks that the dialog
 * text appears and then goes away after OK.
 */
package app.ui.dialog

import app.colors.deeplink.DeepLinkHandler
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.GraphicsMode
import org.robolectric.annotation.LooperMode
import testsupport.AppScreen

/** A deep link of type invite shows the invite dialog over the app; OK closes it. */
@RunWith(RobolectricTestRunner::class)
@LooperMode(LooperMode.Mode.PAUSED)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
class InviteDialogTest {
    @get:Rule
    val screen = AppScreen()

    @Test
    fun inviteDeepLinkShowsTheInviteDialog() = with(screen) {
        launch()
        idle(3000)
        DeepLinkHandler.handleDeepLink("invite", "ABC123")
        idle(1500)
        // Layout is forced before texts are read, so the semantics nodes include the dialog added
        // while idling.
        root().measureAndLayoutForTest()
        // If the invite text is missing, the failure message lists every text on screen.
        assertTrue(texts().toString(), "Invite code: ABC123" in texts())
        click(text("OK").first())
        idle(1500)
        root().measureAndLayoutForTest()
        assertFalse("Invite code: ABC123" in texts())
    }
}
