package start

import android.app.Activity
import android.content.Intent
import android.graphics.Bitmap
import android.graphics.Canvas
import android.net.Uri
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import org.robolectric.annotation.GraphicsMode
import org.robolectric.annotation.LooperMode
import java.io.File
import java.util.concurrent.TimeUnit

/**
 * The start command (./start.sh [deep-link-uri|route]): launches MainActivity on Robolectric with
 * the server stand-in running, hands it only what the command line gives (a VIEW intent for a
 * URI, a navigation to a MainDest route for a bare name), lets the main looper run and saves a PNG
 * of each screen it shows to target/screens/. Not named *Test, so `mvn test` leaves it alone.
 */
@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@LooperMode(LooperMode.Mode.PAUSED)
@Config(qualifiers = "w411dp-h891dp") // a common phone's screen, not Robolectric's 320x470 dp
class StartMain {

    @Test
    fun start() {
        val arg = System.getProperty("start.arg").orEmpty().trim()
        val seconds = System.getProperty("start.seconds", "12").toLong()
        val out = File("target/screens").apply { deleteRecursively(); mkdirs() }
        startServer()
        testsupport.AppTestEnv.loadBundledSqlite()
        testsupport.AppTestEnv.decodeImagesOnMainThread()
        try {
            val activityClass = Class.forName("com.melnelia.gowncolor.main.MainActivity").asSubclass(Activity::class.java)
            val intent = Intent(Intent.ACTION_MAIN)
            if (arg.contains(":")) {
                intent.action = Intent.ACTION_VIEW
                intent.data = Uri.parse(arg)
            }
            val controller = Robolectric.buildActivity(activityClass, intent).setup()
            val activity = controller.get()
            if (arg.isNotEmpty() && !arg.contains(":")) navigate(arg)
            var last = 0
            var shots = 0
            var stableSince = System.nanoTime()
            val end = System.nanoTime() + TimeUnit.SECONDS.toNanos(seconds)
            while (System.nanoTime() < end) {
                if (last != 0) {
                    // runFor, not idleFor: idleFor never returns while a spinner animates.
                    testsupport.AppTestEnv.runFor(100)
                    Thread.sleep(50)
                }
                val bitmap = capture(activity) ?: continue
                val hash = hash(bitmap)
                // The splash animates until it hands over, so it never stays still: its first drawn
                // frame is saved as the first screen.
                if (shots == 0 && last == 0 && !uniform(bitmap)) {
                    val file = File(out, "%02d-screen.png".format(++shots))
                    file.outputStream().use { bitmap.compress(Bitmap.CompressFormat.PNG, 100, it) }
                    println("start: saved ${file.path}")
                }
                if (hash != last) {
                    last = hash
                    stableSince = System.nanoTime()
                    continue
                }
                // A screen counts once it has stayed unchanged for half a second.
                if (stableSince > 0 && System.nanoTime() - stableSince > TimeUnit.MILLISECONDS.toNanos(500)) {
                    stableSince = 0
                    val file = File(out, "%02d-screen.png".format(++shots))
                    file.outputStream().use { bitmap.compress(Bitmap.CompressFormat.PNG, 100, it) }
                    println("start: saved ${file.path}")
                }
            }
            if (shots == 0) capture(activity)?.let { bitmap ->
                File(out, "01-screen.png").outputStream().use { bitmap.compress(Bitmap.CompressFormat.PNG, 100, it) }
            }
        } finally {
            stubs.server.AppServer.stop()
        }
    }

    /** The server stand-in (stubs.server.AppServer): started on 127.0.0.1, it points the app at itself. */
    private fun startServer(): Any {
        stubs.server.AppServer.start()
        return stubs.server.AppServer
    }

    private fun navigate(route: String) {
        val dest = Class.forName("com.melnelia.shared.main.MainDest\$$route")
        val instance = dest.getField("INSTANCE").get(null)
        val navigator = Class.forName("com.melnelia.shared.main.MainNavigator")
        val holder = navigator.getField("INSTANCE").get(null)
        navigator.methods.first { it.name == "navigateTo" && it.parameterCount == 4 }
            .invoke(holder, instance, null, false, false)
    }

    private fun capture(activity: Activity): Bitmap? {
        val view = activity.window.decorView.rootView
        if (view.width == 0 || view.height == 0) return null
        val bitmap = Bitmap.createBitmap(view.width, view.height, Bitmap.Config.ARGB_8888)
        view.draw(Canvas(bitmap))
        return bitmap
    }

    private fun uniform(bitmap: Bitmap): Boolean {
        val pixels = IntArray(bitmap.width * bitmap.height)
        bitmap.getPixels(pixels, 0, bitmap.width, 0, 0, bitmap.width, bitmap.height)
        return pixels.all { it == pixels[0] }
    }

    private fun hash(bitmap: Bitmap): Int {
        val pixels = IntArray(bitmap.width * bitmap.height)
        bitmap.getPixels(pixels, 0, bitmap.width, 0, 0, bitmap.width, bitmap.height)
        return pixels.contentHashCode()
    }
}
