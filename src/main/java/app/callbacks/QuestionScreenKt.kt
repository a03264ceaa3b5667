/*
 * Shows a question page in a full-screen web view and overlays a centred check button driven by
 * messages sent back from that page. Page-load events and string callbacks from WebPage update a
 * set of remembered boolean flags, and the button is composed only while isFaceDowning is true.
 * Clicking the button reads the current state of a ComposeStateHolder, updates the flags and
 * dispatches the matching action to that holder. Every page load after the first reports
 * completion to the caller through questionFinished.
 */
package app.callbacks

import app.ui.compose2.ComposeStateHolder
import app.ui.compose2.WebPage
import androidx.compose.material3.IconButton
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.rounded.Check
import androidx.compose.material3.Icon
import androidx.compose.runtime.Composable
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clipToBounds
import androidx.compose.ui.unit.dp

@Composable
fun QuestionScreen(questionUrl: String, questionFinished: () -> Unit) {
    // Each remembered value survives recomposition but is created fresh if QuestionScreen leaves
    // the composition and comes back, so all flags start false again.
    val composeStateHolder = remember { ComposeStateHolder() }
    val isFaceDowning = remember { mutableStateOf(false) }
    val isChecking = remember { mutableStateOf(false) }
    val isFinished = remember { mutableStateOf(false) }
    // Separates the first load of questionUrl from any later page load inside the web view.
    val isInitialFinished = remember { mutableStateOf(false) }
    val isRevealing = remember { mutableStateOf(false) }
    Box(
        modifier = Modifier.fillMaxSize(),
    ) {
        WebPage(
            modifier = Modifier.fillMaxSize().clipToBounds(),
            url = questionUrl,
            onPageFinished = {
                println("url::: ${it}")
                 if (isInitialFinished.value) {
                     println("url in cb::: ${it}")

                     // The flag is never reset, so after the initial load every further finished
                     // load calls questionFinished again; for example, two in-page navigations
                     // give two calls.
                     questionFinished()
                 } else {
                     // The first finished load only sets the flag and does not report completion.
                     isInitialFinished.value = true
                 }

            },
            onCallback = { result ->
                // Handle the callback in Kotlin
                when (result) {
                    "isFinished return monted" -> {
                        // Uses print rather than println, so no newline follows the value.
                        print("istenen = " + isFinished.value)
                        // Clears all four flags, which removes the check button on the next
                        // recomposition.
                        isFinished.value = false
                        isFaceDowning.value = false
                        isChecking.value = false
                        isRevealing.value = false
                    }

                    "isFinished true" -> {
                        // This case and the next three all set isFaceDowning and isFinished to
                        // true, which keeps the button shown; of these four, only the isChecking
                        // case sets isChecking to true.
                        isFinished.value = true
                        isRevealing.value = false
                        isFaceDowning.value = true
                        isChecking.value = false
                    }

                    "isFaceDowning true" -> {
                        isFaceDowning.value = true
                        isRevealing.value = false
                        isFinished.value = true
                        isChecking.value = false
                    }

                    "isChecking true" -> {
                        isChecking.value = true
                        isRevealing.value = false
                        isFaceDowning.value = true
                        isFinished.value = true
                    }

                    "isChecking false" -> {
                        isChecking.value = false
                        isFinished.value = true
                        isFaceDowning.value = true
                        isRevealing.value = false
                    }

                    else -> {
                        // Do nothing
                    }

                }
            })
        // Reading isFaceDowning.value here subscribes this block to that state, so callback
        // changes add or remove the button.
        if (isFaceDowning.value) {
            IconButton(
                onClick = {
                    when (composeStateHolder.state.value) {
                        // The branch is chosen from the holder's state, not from the local flags,
                        // and the flags are set before the dispatch; any state value not listed
                        // here makes the click do nothing.
                        TurkishQuestionsWithRevealComposeCallbackMessages.IS_FINISHED -> {
                            isFinished.value = true
                            isRevealing.value = false
                            isFaceDowning.value = true
                            isChecking.value = true
                            composeStateHolder.dispatch(TurkishQuestionsWithRevealComposeActions.CLICK_FINISH)
                        }

                        TurkishQuestionsWithRevealComposeCallbackMessages.CHECKING -> {
                            isChecking.value = false
                            isFinished.value = true
                            isFaceDowning.value = true
                            isRevealing.value = false
                            composeStateHolder.dispatch(TurkishQuestionsWithRevealComposeActions.RECEIVE_ANSWERS)

                        }

                        TurkishQuestionsWithRevealComposeCallbackMessages.REVEALING -> {
                            isChecking.value = false
                            isFinished.value = true
                            isFaceDowning.value = true
                            isRevealing.value = true
                            composeStateHolder.dispatch(TurkishQuestionsWithRevealComposeActions.REVEAL_ANSWERS)
                        }
                    }
                },
                modifier = Modifier
                    .align(alignment = Alignment.Center)
                    .padding(bottom = 288.dp)
                    .width(272.dp)
                    .height(48.dp),
            ) {
                    // 12dp padding on each side plus the 24dp icon fills the 48dp button height
                    // exactly.
                    Icon(
                        imageVector = Icons.Rounded.Check,
                        contentDescription = "Localized description",
                        tint = LocalColorschemes.current.primaryText,
                        modifier = Modifier
                            .padding(12.dp)
                            .size(24.dp)
                    )
                }

        }
    }

}
