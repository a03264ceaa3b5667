/*
 * Opens a click target by asking a fixed list of deep-link handlers, in order, whether they accept
 * the URI. When none does, it falls back to an external launch, an invalid-URI result or
 * background resolution. Everything lives in the companion, so the handlers are built once;
 * fileHandler and uriHandler share one LaunchDelegate, and fileHandler is also given urlHandler,
 * whose executor runs the http and https fallback.
 */
package io.bidmachine.rendering.utils

import android.content.Context
import android.net.Uri
import io.bidmachine.BidMachineUtils
import io.bidmachine.ads.networks.gam.versions.v22_0_0.RequestFactory
import io.bidmachine.rendering.internal.deeplinkprocessor.DeepLinkHandler
import io.bidmachine.rendering.internal.deeplinkprocessor.FileDeepLinkHandler
import io.bidmachine.rendering.internal.deeplinkprocessor.UriDeepLinkHandler
import io.bidmachine.util.AndroidUtils
import io.bidmachine.util.ClickCallback
import io.bidmachine.util.ClickResult
import io.bidmachine.util.FlowUtils
import io.bidmachine.util.IabClickListener
import launcher.LaunchDelegate
import java.util.concurrent.ExecutorService

internal abstract class DeepLinkLauncher {

    companion object {

        @JvmField
        val urlHandler = io.bidmachine.media3.exoplayer.hls.IIILLlIi1IilI_2(24)

        @JvmField
        val fileHandler: FileDeepLinkHandler

        @JvmField
        val uriHandler: UriDeepLinkHandler

        @JvmField
        val handlers: List<DeepLinkHandler>

        init {
            val launchDelegate = LaunchDelegate(20)
            fileHandler = FileDeepLinkHandler(launchDelegate, urlHandler)
            uriHandler = UriDeepLinkHandler(launchDelegate, RequestFactory(19))
            // find picks the first handler whose canHandle is true, so this list order sets
            // priority.
            handlers = listOf(fileHandler, uriHandler, FileDeepLinkHandler())
        }

        @JvmStatic
        fun openUrl(context: Context, url: String, listener: IabClickListener?) {
            // The string's scheme is fixed up while parsing, so handler matching works on the
            // corrected Uri.
            launchUri(context, AndroidUtils.parseUriFixingScheme(url), listener)
        }

        @JvmStatic
        fun launchUri(context: Context, uri: Uri, callback: ClickCallback?) {

            // A matching handler takes over reporting to the callback, and no fallback runs
            // afterwards.
            handlers.find { it.canHandle(uri) }?.let {
                it.handle(context, uri, callback)
                return
            }

            // no handler matched: http(s) links go to the url handler's executor, other schemes to an intent
            if (uri.scheme != "http" && uri.scheme != "https") {
                // A URI without any scheme cannot be launched, so it is logged and reported as
                // INVALID_URI.
                if (uri.scheme != null) {
                    FlowUtils.deliverResult(AndroidUtils.openUrl(context, uri.toString()), callback)
                } else {
                    BidMachineUtils.logDebugFormat("IntentLauncher", "launch - Invalid uri: %s", uri)
                    FlowUtils.deliverResult(ClickResult.INVALID_URI, callback)
                }
                return
            }
            (urlHandler.iIlIi1LIli as ExecutorService).execute(
                com.yandex.div.histogram.i1lLLiILI_2(15, urlHandler, context.applicationContext, uri, callback)
            )
        }
    }
}
