/*
 * Maps input to a result by kind: 0 wraps view in EffectDisposer with 1, 1 returns view itself,
 * and other kinds call a.a.
 */
package app.ui.compose2

import android.content.Context
import android.webkit.WebView
import androidx.compose.runtime.DisposableEffectScope
import app.ads.actions.EffectDisposer
import com.moloco.sdk.xenoss.sdkdevkit.android.adrenderer.internal.webview.a

// Shared body for several WebView lambdas; kind selects which one runs.
class WebViewLambda(val view: WebView, val kind: Int) : Function1<Any, Any> {
    override fun invoke(input: Any): Any =
        when (kind) {
            0 -> EffectDisposer(view, 1)
            1 -> view
            // Input must be a Context here; any kind besides 0, 1 and 2, negatives included, casts
            // it to DisposableEffectScope instead.
            2 -> a.a(view, input as Context)
            else -> a.a(view, input as DisposableEffectScope)
        }
}
