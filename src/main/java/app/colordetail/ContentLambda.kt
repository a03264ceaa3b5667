/*
 * Runs one of several callback bodies chosen by kind, reading its captured values from six untyped
 * slots that each body casts to the types it needs. Kind 0 fills a lazy list with one item per
 * element of the list in first, kind 1 reacts to a loaded page URL, and any other kind forwards
 * the six strings and a request builder to a.a and returns its result.
 */
package app.colordetail

import androidx.compose.foundation.lazy.LazyListScope
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.State
import androidx.compose.runtime.internal.ComposableLambdaImpl
import app.analysis.Analytics
import app.http.RequestBuilder
import app.lambda.DispatchingLambda
import app.question.Consent
import com.moloco.sdk.acm.http.a

// One class for several captured lambdas; kind selects which body runs.
class ContentLambda(
    val first: Any?,
    val second: Any?,
    val third: Any?,
    val fourth: Any?,
    val fifth: Any?,
    val sixth: Any?,
    val kind: Int,
) : (Any?) -> Any? {

    /**
     * Builds the kind 1 form; the slot order differs from the parameter order, so onSubmitted
     * lands in fifth and submitted in fourth, which is where the kind 1 body reads them.
     */
    constructor(
        targetUrl: String,
        onSubmitted: Function0<*>,
        pageShown: MutableState<Boolean>,
        showFailed: MutableState<Boolean>,
        submitted: MutableState<Boolean>,
        completed: MutableState<Boolean>,
    ) : this(targetUrl, pageShown, showFailed, submitted, onSubmitted, completed, 1)

    @Suppress("UNCHECKED_CAST")
    override fun invoke(p1: Any?): Any? {
        when (kind) {
            0 -> {
                val scope = p1 as LazyListScope
                // Item count is the list size; every item's content gets the list, the three
                // boolean states and both callbacks.
                scope.items((first as List<Any?>).size, DispatchingCallback(0, DispatchingLambda(7), first), DispatchLambda(first, 0), ComposableLambdaImpl(802480018, true, LazyListItemContent(first, second as State<Boolean>, third as State<Boolean>, fourth as State<Boolean>, fifth as () -> Unit, sixth as (String) -> Unit)))
            }
            1 -> {
                val pageUrl = p1 as String
                if ((first as String?).equals(pageUrl, ignoreCase = true)) {
                    val pageShown = second as MutableState<Boolean>
                    // The flag makes the show event log only once, even when the target URL loads
                    // again.
                    if (!pageShown.value) {
                        pageShown.value = true
                        val questionData = Consent.QuestionData.currentData
                        val showFailed = (third as State<Boolean>).value
                        val params = HashMap<String, String>()
                        params["action"] = if (showFailed) "failed" else "success"
                        Analytics.logEvent("question_page_show", params, null, 12)
                    }
                } else if (pageUrl != null && (pageUrl.contains("formResponse", true) || pageUrl.contains("submit", true)) && !(fourth as State<Boolean>).value && !(sixth as State<Boolean>).value) {
                    (fourth as MutableState<Boolean>).value = true
                    (fifth as Function0<*>).invoke()
                }
            }
            else -> return a.a(first as String, second as String, third as String, fourth as String, fifth as String, sixth as String, p1 as RequestBuilder)
        }
        return Unit
    }
}
