package app.ui.compose2

import android.view.ViewGroup
import android.webkit.RenderProcessGoneDetail
import android.webkit.WebResourceError
import android.webkit.WebResourceRequest
import android.webkit.WebView
import android.webkit.WebViewClient
import androidx.compose.runtime.MutableState

class LoadStateWebViewClient(
    private val loadingState: MutableState<Boolean>,
    val onFinished: ((String) -> Unit)?,
    private val onError: ((String) -> Unit)?,
    private val onRenderGone: () -> Unit
) : WebViewClient() {

    override fun onPageFinished(view: WebView?, url: String?) {
        // A null url is reported as an empty string.
        onFinished?.invoke(url ?: "")
        super.onPageFinished(view, url)
    }

    override fun onReceivedError(
        view: WebView?,
        request: WebResourceRequest?,
        error: WebResourceError?
    ) {
        // This fires for failed subresources as well as the main page. A null request is reported
        // as the text "null".
        onError?.invoke(request?.url.toString())
        super.onReceivedError(view, request, error)
    }

    override fun onRenderProcessGone(
        view: WebView?,
        detail: RenderProcessGoneDetail?
    ): Boolean {
        // Brings the overlay back over the detached page until a new WebView loads it again.
        loadingState.value = true
        view?.parent?.let { (it as? ViewGroup)?.removeView(view) }
        // The dead WebView can't be used again: the owner drops and destroys it and builds a new one.
        onRenderGone()
        // Returning true marks the crash as handled, so the app process is not killed.
        return true
    }

}
