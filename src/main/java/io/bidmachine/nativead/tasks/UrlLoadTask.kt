/*
 * Runs one media load for a URL as a blocking Runnable. run launches loadUrl in a coroutine scope
 * on the IO dispatcher and waits on a latch until that coroutine completes. loadUrl rejects
 * non-HTTP URLs with a failed Result. For any other URL, it wraps the URL in a PRELOAD MediaSource
 * and either prepares or downloads it through the repository, which must be a MediaFileRepository.
 * The constructor used fixes the preload flag, and that flag chooses between the two calls.
 */
package io.bidmachine.nativead.tasks

import io.bidmachine.core.isHttpUrl
import io.bidmachine.media3.ui.illliIIl_2
import io.bidmachine.rendering.AdRepository
import io.bidmachine.rendering.internal.repository.MediaFileRepository
import io.bidmachine.rendering.model.MediaSource
import io.bidmachine.rendering.model.ModelType
import io.bidmachine.util.DispatcherProvider
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.launch
import java.util.concurrent.CountDownLatch

public class UrlLoadTask private constructor(
    private val assetsHolder: Any,
    private val repository: AdRepository,
    private val listener: Any,
    private val url: String,
    private val dispatchers: DispatcherProvider,
    private val preload: Boolean,
) : Runnable {

    constructor(
        assetsHolder: Any,
        repository: AdRepository,
        listener: OnTaskListener,
        url: String,
        dispatchers: DispatcherProvider
    ) : this(assetsHolder, repository, listener, url, dispatchers, preload = false)

    constructor(
        assetsHolder: Any,
        repository: AdRepository,
        listener: OnTaskListener,
        url: String
    ) : this(assetsHolder, repository, listener, url, DispatcherProvider)

    /**
     * Only this constructor sets preload to true, so loadUrl calls prepareSource instead of
     * downloadMedia.
     */
    constructor(
        assetsHolder: Any,
        repository: AdRepository,
        listener: illliIIl_2,
        url: String
    ) : this(assetsHolder, repository, listener, url, DispatcherProvider, preload = true)

    private val scope = CoroutineScope(SupervisorJob() + dispatchers.io())

    override fun run() {
        val counter = CountDownLatch(1)
        scope.launch {
            loadUrl()
        }.invokeOnCompletion { counter.countDown() }
        try {
            counter.await()
        } catch (e: Throwable) {
        }
    }

    suspend fun loadUrl() = if (url.isHttpUrl()) {
        val source = MediaSource(url, type = ModelType.PRELOAD)
        if (preload) {
            (repository as MediaFileRepository).prepareSource(source, assetsHolder)
        } else {
            (repository as MediaFileRepository).downloadMedia(source, assetsHolder)
        }
    } else {
        Result.failure(Exception("Invalid http url: $url"))
    }

}
