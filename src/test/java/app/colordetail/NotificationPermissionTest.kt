/*
 * Checks that a later app start asks for POST_NOTIFICATIONS and that the grant is delivered:
 * Robolectric's shadow activity records the request, the test answers through
 * onRequestPermissionsResult, and PermissionRequester's pending callback must then be cleared.
 */
package app.colordetail

import analytics.stats.UserPrefs
import android.content.pm.PackageManager
import app.helper.PermissionRequester
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotNull
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.GraphicsMode
import org.robolectric.annotation.LooperMode
import testsupport.AppScreen

@RunWith(RobolectricTestRunner::class)
@LooperMode(LooperMode.Mode.PAUSED)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
class NotificationPermissionTest {
    @get:Rule
    val screen = AppScreen()

    // From the second launch on, the start asks for POST_NOTIFICATIONS through MainActivity's launcher, and
    // the answer reaches the waiting callback
    @Test
    fun laterLaunchAsksForNotifications() {
        // A stored value of 2 makes this start count as a later launch rather than the first.
        UserPrefs.cachedUnusedInt = 2
        screen.launch()
        val activity = shadowOf(screen.activity)
        screen.runUntil("the permission request") { activity.lastRequestedPermission != null }
        val request = activity.lastRequestedPermission
        assertEquals(listOf("android.permission.POST_NOTIFICATIONS"), request.requestedPermissions.toList())
        assertNotNull(PermissionRequester.pendingCallback)
        // Passing back the recorded request code and permissions lets the answer match the open
        // request.
        screen.activity.onRequestPermissionsResult(request.requestCode, request.requestedPermissions, intArrayOf(PackageManager.PERMISSION_GRANTED))
        // The pending callback is expected to become null only once the answer has reached it.
        screen.runUntil("the answer") { PermissionRequester.pendingCallback == null }
    }
}
