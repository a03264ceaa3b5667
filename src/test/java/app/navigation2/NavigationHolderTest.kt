/*
 * Tests NavigationHolder's queue lifecycle. Its lifecycleObserver opens pendingJob when an owner
 * reaches ON_CREATE, and navigateTo sends PopToRoute commands into that queue. When there are
 * several owners, the queue is cleared only by the destroy of the newest one. Owner wraps a
 * LifecycleRegistry so the tests can fire lifecycle events by hand.
 */
package app.navigation2

import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.LifecycleRegistry
import com.melnelia.shared.main.MainDest
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config

@RunWith(RobolectricTestRunner::class)
@Config(application = android.app.Application::class)
class NavigationHolderTest {
    private class Holder : NavigationHolder()

    private class Owner : LifecycleOwner {
        /**
         * createUnsafe skips the main-thread check, so the test thread can drive lifecycle events
         * directly.
         */
        val registry = LifecycleRegistry.createUnsafe(this)
        override val lifecycle: Lifecycle get() = registry
    }

    // Before any owner is created there is no queue: a navigation is dropped, nothing throws
    @Test
    fun navigationWithoutOwnerIsDropped() {
        val holder = Holder()
        holder.navigateTo(MainDest.Setting)
        assertNull(holder.pendingJob)
    }

    // ON_CREATE opens the queue; the command carries the route and always navigates single-top
    @Test
    fun createdOwnerQueuesCommands() {
        val holder = Holder()
        val owner = Owner()
        owner.registry.addObserver(holder.lifecycleObserver)
        owner.registry.handleLifecycleEvent(Lifecycle.Event.ON_CREATE)
        holder.navigateTo(MainDest.Premium, popUpToRoot = true)
        // Reads without suspending; the cast fails if the queued command is not a PopToRoute.
        val command = holder.pendingJob!!.tryReceive().getOrNull() as PopToRoute
        assertEquals(MainDest.Premium, command.route)
        assertTrue(command.popUpToRoot)
    }

    // A late ON_DESTROY of an earlier owner leaves the newer owner's queue open
    @Test
    fun lateDestroyOfEarlierOwnerKeepsQueue() {
        val holder = Holder()
        val first = Owner()
        val second = Owner()
        first.registry.addObserver(holder.lifecycleObserver)
        first.registry.handleLifecycleEvent(Lifecycle.Event.ON_CREATE)
        second.registry.addObserver(holder.lifecycleObserver)
        second.registry.handleLifecycleEvent(Lifecycle.Event.ON_CREATE)
        first.registry.handleLifecycleEvent(Lifecycle.Event.ON_DESTROY)
        // Not being closed for send means the channel still accepts commands for the second owner.
        assertFalse(holder.pendingJob!!.isClosedForSend)
        second.registry.handleLifecycleEvent(Lifecycle.Event.ON_DESTROY)
        // Only the destroy of the owner that opened the current queue clears it.
        assertNull(holder.pendingJob)
    }
}
