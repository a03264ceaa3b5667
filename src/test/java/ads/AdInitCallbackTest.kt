package ads

import app.helper.PermissionRequester
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Test

class AdInitCallbackTest {
    // The notification-permission answer reaches the waiting callback once, then the slot is empty
    @Test
    fun permissionAnswerIsDeliveredOnce() {
        val answers = mutableListOf<Boolean>()
        PermissionRequester.pendingCallback = { answers += it }
        AdInitCallback(9).onActivityResult(true)
        AdInitCallback(9).onActivityResult(false)
        assertEquals(listOf(true), answers)
        assertNull(PermissionRequester.pendingCallback)
    }
}
