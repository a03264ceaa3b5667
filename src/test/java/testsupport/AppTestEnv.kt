package testsupport

import android.app.Application
import androidx.compose.ui.platform.AndroidUiDispatcher
import app.settings.WinterConfig
import com.google.firebase.FirebaseApp
import com.google.firebase.remoteconfig.FirebaseRemoteConfig
import com.melnelia.shared.home.HomeNavigator
import com.melnelia.shared.main.MainNavigator
import com.tencent.mmkv.MMKV
import com.melnelia.framework.AppHolder
import org.robolectric.RuntimeEnvironment
import org.robolectric.shadows.ShadowChoreographer
import stubs.server.AppServer
import java.io.File
import java.util.concurrent.Executors
import java.util.concurrent.TimeUnit
import kotlin.coroutines.ContinuationInterceptor
import kotlin.coroutines.EmptyCoroutineContext

/** What a test of the data jobs needs: the app holder, the server stand-in, and SQLite's native library. */
object AppTestEnv {
    fun setUp(): String {
        val app = RuntimeEnvironment.getApplication() as Application
        AppHolder.application = app
        if (MMKV.getRootDir() == null) MMKV.initialize(app)
        loadBundledSqlite()
        decodeImagesOnMainThread()
        freshProcessState()
        // Later starts in this sandbox (after a test stopped it) reuse its first port: the app's objects that read the
        // host once keep reaching it. Another sandbox (its own statics) starts on a free port of its own.
        if (port == null) System.clearProperty("gowncolor.server.port") else System.setProperty("gowncolor.server.port", port)
        val url = AppServer.start()
        if (port == null) port = url.substringAfterLast(':').also { System.setProperty("gowncolor.server.port", it) }
        return url
    }

    private var port: String? = null

    /**
     * Robolectric keeps one sandbox's statics from test class to test class. What a new process starts without and an
     * earlier test may have left: the navigators' channels (routes left in them, or a host that never reopens after its
     * ON_DESTROY), Firebase's default app with its last Remote Config fetch (the next fetch within the hour would be
     * skipped) and a published template, and the shared view models (the Daily one holding the pictures it last
     * fetched, with the changes a test made to them).
     */
    private fun freshProcessState() {
        for (navigator in listOf(MainNavigator, HomeNavigator)) {
            navigator.pendingJob?.close(null)
            navigator.pendingJob = null
            navigator.isDestroyed = false
            navigator.ownerHash = 0
        }
        FirebaseApp.clearInstancesForTest()
        FirebaseRemoteConfig.served.clear()
        selnoVio.ViewModelSingletonStore.instances.clear()
        // FileProvider keeps each authority's roots: an earlier test's data folders
        org.robolectric.util.ReflectionHelpers.getStaticField<HashMap<*, *>>(androidx.core.content.FileProvider::class.java, "sCache").clear()
    }

    /**
     * Room's bundled driver loads its library from these properties; the JVM build ships it as a resource. The JVM
     * loads one library file into one class loader only, and each Robolectric sandbox has its own: each gets its copy.
     */
    fun loadBundledSqlite() {
        val arch = if (System.getProperty("os.arch").let { it == "aarch64" || it == "arm64" }) "linux_arm64" else "linux_x64"
        val resource = "natives/$arch/libsqliteJni.so"
        val loader = System.identityHashCode(AppTestEnv::class.java.classLoader)
        val dir = File(System.getProperty("java.io.tmpdir"), "sqlite-bundled-" + ProcessHandle.current().pid() + "-" + loader).apply { mkdirs() }
        val lib = File(dir, "libsqliteJni.so")
        if (!lib.exists()) {
            val input = AppTestEnv::class.java.classLoader!!.getResourceAsStream(resource) ?: error("no $resource on the class path")
            input.use { src -> lib.outputStream().use { src.copyTo(it) } }
        }
        System.setProperty("androidx.sqlite.driver.bundled.path", dir.absolutePath)
        System.setProperty("androidx.sqlite.driver.bundled.name", lib.name)
    }

    /** The served picture [paintId] of the stand-in's shapes category, as the Library hands it on. */
    fun servedPicture(paintId: String): com.melnelia.shared.data.model.LibraryData = kotlinx.coroutines.runBlocking {
        val init = (app.api.ColorRepository.fetchInit() as app.api.SuccessResult).data
        val shapes = init.categoryList!!.single { it.categoryUid == "shapes" }
        @Suppress("UNCHECKED_CAST")
        val beans = (app.api.ColorRepository.fetchColorList(shapes.id, 42, 0) as app.api.SuccessResult<List<com.melnelia.shared.bean.ColorBean>>).data
        com.melnelia.shared.data.model.LibraryData.toLibraryData(shapes, beans).single { it.paintId == paintId }
    }

    /** The repository keeps the host it first read in this sandbox: the server is run on that port. */
    fun serveOnRepositoryPort() {
        val port = java.net.URI(app.api.ColorRepository.lazyBaseUrl.value).port
        if (AppServer.port != port) {
            AppServer.stop()
            AppServer.start(port)
        }
    }

    /** Runs the main looper until [done] holds, failing after 15 s. */
    fun idleUntil(done: () -> Boolean) {
        val end = System.currentTimeMillis() + 15_000
        while (!done() && System.currentTimeMillis() < end) {
            runFor(0)
            Thread.sleep(20)
        }
        runFor(0)
        if (!done()) org.junit.Assert.fail("the main looper ran 15 s without the awaited state")
    }

    /**
     * Runs the main looper for [ms] of its clock, as idleFor does. Robolectric lets each Compose frame ask for the next
     * one and move the clock on by itself: while an endless animation is shown (a spinner left up) idleFor would never
     * return. After 2 s here the frames wait for the clock, which ends the call and leaves the caller's limit to act.
     */
    fun runFor(ms: Long) {
        val paused = ShadowChoreographer.isPaused()
        val pause = watchdog.schedule({ ShadowChoreographer.setPaused(true) }, 2, TimeUnit.SECONDS)
        try {
            org.robolectric.Shadows.shadowOf(android.os.Looper.getMainLooper()).idleFor(ms, TimeUnit.MILLISECONDS)
        } finally {
            if (!pause.cancel(false)) pause.get()
            ShadowChoreographer.setPaused(paused)
        }
    }

    private val watchdog = Executors.newSingleThreadScheduledExecutor { Thread(it, "looper-watchdog").apply { isDaemon = true } }

    /**
     * Compose runs its snapshot notices and effects on one main dispatcher per process. When an earlier test ended
     * with work posted to it, Robolectric dropped that message with the looper's queue, and the dispatcher, still
     * marked as scheduled, never posts again: hand its waiting work to this test's looper.
     */
    fun rearmComposeDispatcher() {
        val dispatcher = AndroidUiDispatcher.Main[ContinuationInterceptor] as AndroidUiDispatcher
        for (flag in listOf("scheduledTrampolineDispatch", "scheduledFrameDispatch")) {
            AndroidUiDispatcher::class.java.getDeclaredField(flag).apply { isAccessible = true }.setBoolean(dispatcher, false)
        }
        dispatcher.dispatch(EmptyCoroutineContext, Runnable {})
    }

    /** The editor's switches as a fresh install has them (an earlier test may have stored some): none stored, none read. */
    fun freshSwitches() {
        for (key in listOf("winter_sound_enable", "winter_vibration_enable", "winter_auto_color_enable", "winter_fill_animation_enable", "winter_show_completed_enable")) {
            WinterConfig.getConfig().store.mmkv.removeValueForKey(key)
        }
        WinterConfig.isSoundEnableOverride = null
        WinterConfig.isVibrationEnableOverride = null
        WinterConfig.isAutoColorEnableOverride = null
        WinterConfig.isFillAnimationEnableOverride = null
        WinterConfig.otherEnableOverride = null
    }

    /**
     * Robolectric's native graphics are not safe to enter from a background thread while the main thread draws: coil's
     * decode on Dispatchers.IO can abort the process ("Class not found: java/nio/FloatBuffer", coil-kt/coil issue 3049)
     * or deadlock. The app's image loader (coil's default singleton, fetching on IO) decodes on the main thread here.
     */
    fun decodeImagesOnMainThread() {
        coil3.SingletonImageLoader.setUnsafe { context ->
            coil3.ImageLoader.Builder(context).decoderCoroutineContext(kotlinx.coroutines.Dispatchers.Main).build()
        }
    }

    /** The Compose root that MainActivity's setContent put under android.R.id.content, for reading the semantics tree. */
    fun composeRoot(activity: android.app.Activity): androidx.compose.ui.platform.ViewRootForTest {
        val content = activity.findViewById<android.view.ViewGroup>(android.R.id.content)
        return (content!!.getChildAt(0) as androidx.compose.ui.platform.ComposeView).getChildAt(0) as androidx.compose.ui.platform.ViewRootForTest
    }
}
