package app.question

import android.os.Looper
import androidx.compose.ui.semantics.SemanticsActions
import androidx.compose.ui.semantics.SemanticsProperties
import androidx.compose.ui.semantics.getOrNull
import app.bribenex.BribeNex
import app.data.prefs.AppsFlyerPrefs
import com.melnelia.shared.main.MainNavigator
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Rule
import org.junit.Test
import org.junit.rules.TemporaryFolder
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.GraphicsMode
import org.robolectric.annotation.LooperMode
import org.robolectric.shadows.ShadowChoreographer
import testsupport.AppScreen
import java.io.File
import java.nio.file.Files
import java.time.Duration
import java.util.concurrent.TimeUnit

/** A served question_config is offered by the dialog, whose button opens the survey page; finishing it pays. */
@RunWith(RobolectricTestRunner::class)
@LooperMode(LooperMode.Mode.PAUSED)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
class QuestionnaireTest {
    @get:Rule
    val tmp = TemporaryFolder()
    private val screen = AppScreen()
    private val surveyUrl = "http://127.0.0.1:9/survey/form"

    @Before
    fun setUp() {
        // The server's data with a question_config in its remote config.
        val data = tmp.newFolder("data")
        val given = File("stubs/stubs/server/data")
        given.listFiles()!!.filter { it.name != "config.json" }.forEach {
            Files.createSymbolicLink(File(data, it.name).toPath(), it.absoluteFile.toPath())
        }
        val config = File(given, "config.json").readText().trim().removeSuffix("}")
        File(data, "config.json").writeText(config + """, "question_config": {"title": "Tell us", "msg": "Two minutes of your time",
            "url": "$surveyUrl", "reward_num": 3, "reward_type": 1}}""")
        System.setProperty("gowncolor.server.data", data.path)
        screen.setUp(rearm = false)
        // The page's loading bars pulse until the page reports full progress, which Robolectric's WebView
        // never does: with an unpaused frame clock each frame asks the next at the same time and idling never returns.
        ShadowChoreographer.setPaused(true)
        ShadowChoreographer.setFrameDelay(Duration.ofMillis(16))
    }

    @After
    fun tearDown() {
        screen.close()
        System.clearProperty("gowncolor.server.data")
        QuestionManager.dialogVisible.value = false
    }

    @Test
    fun servedQuestionIsOfferedAndOpensTheSurveyPage() = with(screen) {
        launch()
        runUntil("the served question") { QuestionManager.questionInfo != null && QuestionManager.showEnabled }
        assertEquals(surveyUrl, QuestionManager.questionInfo?.url)
        assertTrue(QuestionManager.showEnabled)

        // The third picture click of the day offers the question (each click opens the editor, back goes Home).
        repeat(3) {
            if (it > 0) MainNavigator.navigateBack()
            runUntil("a library picture") { tagged("library_fish").isNotEmpty() }
            click(tagged("library_fish").single())
            idle(600)
        }
        idle(1500)
        assertTrue(QuestionManager.dialogVisible.value)
        assertTrue(texts().contains("Tell us"))
        val accept = nodes().first { n ->
            n.config.getOrNull(SemanticsActions.OnClick) != null &&
                (n.children + n).any { it.config.getOrNull(SemanticsProperties.Text).orEmpty().any { t -> t.text == "Take the survey" } }
        }
        click(accept)

        // Accepting hands the question to the Question route.
        assertEquals(surveyUrl, MainNavigator.detailRef?.url)
        assertTrue(!QuestionManager.dialogVisible.value)

        // The Question route loads the survey in a WebView.
        val webView = webView()
        assertEquals(surveyUrl, shadowOf(webView!!).lastLoadedUrl)
        assertTrue(texts().contains("Tell us"))

        // The first page-finished is the survey's own load; the page moving on after sending ends it.
        val hints = BribeNex.getTotalHints()
        val client = shadowOf(webView).webViewClient
        client.onPageFinished(webView, surveyUrl)
        shadowOf(Looper.getMainLooper()).idleFor(200, TimeUnit.MILLISECONDS)
        assertEquals(hints, BribeNex.getTotalHints())
        assertEquals(null, AppsFlyerPrefs.COMMON.getString("question_finished", null as String?))
        client.onPageFinished(webView, "$surveyUrl/sent")
        shadowOf(Looper.getMainLooper()).idleFor(200, TimeUnit.MILLISECONDS)
        assertEquals(hints + 3, BribeNex.getTotalHints())
        assertEquals(surveyUrl, AppsFlyerPrefs.COMMON.getString("question_finished", null as String?))
        // Paid once only.
        client.onPageFinished(webView, "$surveyUrl/sent")
        assertEquals(hints + 3, BribeNex.getTotalHints())
    }
}
