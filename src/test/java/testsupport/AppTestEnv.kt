package testsupport

import android.app.Application
import com.tencent.mmkv.MMKV
import io.bidmachine.media3.common.audio.i1iL1ILlll1lL_2
import org.robolectric.RuntimeEnvironment
import stubs.server.AppServer
import java.io.File

/** What a test of the data jobs needs: the app holder, the server stand-in, and SQLite's native library. */
object AppTestEnv {
    fun setUp(): String {
        val app = RuntimeEnvironment.getApplication() as Application
        i1iL1ILlll1lL_2.i1iL1ILlll1lL = app
        if (MMKV.getRootDir() == null) MMKV.initialize(app)
        loadBundledSqlite()
        val url = AppServer.start()
        // Later starts (after a test stopped it) reuse this port: the app's objects that read the host once keep reaching it.
        if (System.getProperty("gowncolor.server.port") == null) System.setProperty("gowncolor.server.port", url.substringAfterLast(':'))
        return url
    }

    /** Room's bundled driver loads its library from these properties; the JVM build ships it as a resource. */
    fun loadBundledSqlite() {
        if (System.getProperty("androidx.sqlite.driver.bundled.path") != null) return
        val arch = if (System.getProperty("os.arch").let { it == "aarch64" || it == "arm64" }) "linux_arm64" else "linux_x64"
        val resource = "natives/$arch/libsqliteJni.so"
        val dir = File(System.getProperty("java.io.tmpdir"), "sqlite-bundled-" + ProcessHandle.current().pid()).apply { mkdirs() }
        val lib = File(dir, "libsqliteJni.so")
        if (!lib.exists()) {
            val input = AppTestEnv::class.java.classLoader!!.getResourceAsStream(resource) ?: error("no $resource on the class path")
            input.use { src -> lib.outputStream().use { src.copyTo(it) } }
        }
        System.setProperty("androidx.sqlite.driver.bundled.path", dir.absolutePath)
        System.setProperty("androidx.sqlite.driver.bundled.name", lib.name)
    }
}
