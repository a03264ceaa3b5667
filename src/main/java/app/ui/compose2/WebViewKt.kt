package app.ui.compose2

import android.annotation.SuppressLint
import android.view.ViewGroup
import android.webkit.JavascriptInterface
import android.webkit.WebView
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.runtime.Composable
import androidx.compose.runtime.DisposableEffect
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.key
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberUpdatedState
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clipToBounds
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.unit.DpSize
import androidx.compose.ui.unit.dp
import androidx.compose.ui.viewinterop.AndroidView
import app.ui.dimens.scaled
import app.ui.theme.AppTheme
import ui.loading.AnimatedBars

@SuppressLint("SetJavaScriptEnabled")
@Composable
fun WebPage(
    url: String,
    modifier: Modifier = Modifier,
    onPageFinished: ((String) -> Unit)? = null,
    onError: ((String) -> Unit)? = null,
    onCallback: ((String) -> Unit)? = null
) {
    val context = LocalContext.current
    // Starts true so the white overlay covers the page from the first frame. This state is shared
    // with both clients.
    val loadingState = remember { mutableStateOf(true) }
    // Counts renderer deaths: each one builds a new WebView, as the dead one can't be used again.
    val renderGone = remember { mutableStateOf(0) }
    val currentOnPageFinished = rememberUpdatedState(onPageFinished)
    val currentOnError = rememberUpdatedState(onError)
    val currentOnCallback = rememberUpdatedState(onCallback)
    // Remembered once per composition and renderer, so recompositions and url changes reuse this
    // WebView instead of building a new one.
    val webView = remember(renderGone.value) {
        WebView(context).apply {
            layoutParams = ViewGroup.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.MATCH_PARENT
            )
            settings.apply {
                javaScriptEnabled = true
                javaScriptCanOpenWindowsAutomatically = true
                domStorageEnabled = true
                loadsImagesAutomatically = true
                // Lets media start without a tap.
                mediaPlaybackRequiresUserGesture = false
            }

            webChromeClient = ProgressChromeClient(loadingState)
            webViewClient = LoadStateWebViewClient(
                loadingState,
                { s: String -> currentOnPageFinished.value?.invoke(s) },
                { s: String -> currentOnError.value?.invoke(s) },
                { renderGone.value++ }
            )
            // The page reports its steps by calling Android.postMessage(text).
            if (onCallback != null) {
                addJavascriptInterface(object {
                    @JavascriptInterface
                    fun postMessage(message: String) {
                        currentOnCallback.value?.invoke(message)
                    }
                }, "Android")
            }
        }
    }
    // Keyed on the WebView, so destroy runs when the composable leaves composition or a renderer
    // death replaces the view, not when the url changes.
    DisposableEffect(webView) {
        onDispose { webView.destroy() }
    }
    // The first run loads the initial url, every later url change reloads the same WebView, and a
    // WebView built after a renderer death loads the url again.
    LaunchedEffect(url, webView) {
        webView.loadUrl(url)
    }
    Box(modifier = modifier.fillMaxSize()) {
        // The factory hands over the remembered instance, so the view and its state live outside
        // AndroidView.
        key(webView) {
            AndroidView(
                factory = { webView },
                modifier = Modifier.fillMaxSize().clipToBounds()
            )
        }
        // Drawn after the AndroidView, so it sits on top and hides the page while loading is true.
        if (loadingState.value) {
            Box(modifier = Modifier.fillMaxSize().background(Color.White)) {
                AnimatedBars(
                    modifier = Modifier.align(Alignment.TopEnd),
                    size = DpSize(35.dp.scaled(), 35.dp.scaled()),
                    color = AppTheme.AppColors.blueAccent
                )
            }
        }
    }
}
