/*
 * Loads media for rendering by delegating to a cache manager on the IO dispatcher and wrapping
 * each outcome in a Result. startMediaLoad launches in the supplied scope, runs loadMediaSource,
 * and then switches to the main dispatcher to hand the value or error to the callback. Asset loads
 * go through resolveAsset: FILE assets are cached through the manager, while STREAM assets are
 * only parsed to a Uri. loadVideo and loadImage then narrow or decode that resolved value.
 */
package io.bidmachine.rendering.internal.repository

import android.graphics.BitmapFactory
import android.net.Uri
import com.facebook.appevents.iLIIL1IiL1i_2
import io.bidmachine.rendering.AdRepository
import io.bidmachine.rendering.ResultCallback
import io.bidmachine.rendering.internal.CoroutineDispatchers
import io.bidmachine.rendering.model.ImageSource
import io.bidmachine.rendering.model.MediaAsset
import io.bidmachine.rendering.model.MediaAssetType
import io.bidmachine.rendering.model.RenderingError
import io.bidmachine.util.UrlUtils
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

/**
 * Loads and caches media for rendering; results are delivered to the callback on the main dispatcher.
 */
internal class MediaFileRepository(
    private val mediaFileCacheManagerProvider: () -> MediaCacheManager,
    private val coroutineScope: CoroutineScope,
    private val coroutineDispatchers: CoroutineDispatchers,
) : AdRepository {

    /**
     * Kotlin's default lazy is synchronized, so the provider runs at most once even if several IO
     * coroutines touch the manager at the same time.
     */
    private val mediaFileCacheManager by lazy { mediaFileCacheManagerProvider() }

    override fun startMediaLoad(
        mediaSource: iLIIL1IiL1i_2,
        mediaSourceHolder: Any,
        resultCallback: ResultCallback
    ) {
        coroutineScope.launch {
            loadMediaSource(mediaSource, mediaSourceHolder)
                .onSuccess { notifySuccess(resultCallback, it) }
                .onFailure { notifyError(resultCallback, RenderingError(it)) }
        }
    }

    private suspend fun notifySuccess(
        resultCallback: ResultCallback,
        result: Any?
    ) {
        withContext(coroutineDispatchers.main) {
            resultCallback.onSuccess(result)
        }
    }

    private suspend fun notifyError(
        resultCallback: ResultCallback,
        error: RenderingError
    ) {
        withContext(coroutineDispatchers.main) {
            resultCallback.onError(error)
        }
    }

    private fun createUnknownError(): Exception {
        return Exception("Unknown error")
    }

    suspend fun loadMediaSource(
        mediaSource: iLIIL1IiL1i_2,
        mediaSourceHolder: Any
    ): Result<Any?> = withContext(coroutineDispatchers.io) {
        runCatching {
            // A null from the manager becomes a failure, so a successful result from this method
            // never carries null.
            mediaFileCacheManager.load(mediaSource, mediaSourceHolder) ?: throw createUnknownError()
        }
    }

    suspend fun loadAsset(
        asset: MediaAsset,
        mediaSourceHolder: Any
    ): Result<Any?> = withContext(coroutineDispatchers.io) {
        resolveAsset(asset, mediaSourceHolder)
    }

    suspend fun loadVideo(
        asset: MediaAsset,
        mediaSourceHolder: Any
    ): Result<Any?> = withContext(coroutineDispatchers.io) {
        // Stream assets already resolve to a Uri and pass through unchanged; a cached FILE value
        // that is not a Uri turns the result into a failure.
        resolveAsset(asset, mediaSourceHolder).mapCatching { it as? Uri ?: throw createUnknownError() }
    }

    suspend fun loadImage(
        asset: MediaAsset,
        mediaSourceHolder: Any,
        options: BitmapFactory.Options
    ): Result<Any?> = withContext(coroutineDispatchers.io) {
        // getOrThrow rethrows a decode failure inside mapCatching, so it surfaces as this method's
        // failure rather than as a nested Result.
        resolveAsset(asset, mediaSourceHolder).mapCatching { decodeBitmap(ImageSource(it), options).getOrThrow() }
    }

    suspend fun resolveAsset(
        asset: MediaAsset,
        mediaSourceHolder: Any
    ): Result<Any?> {
        val urls = asset.urls
        return when (asset.type) {
            MediaAssetType.FILE -> cacheFiles(urls, mediaSourceHolder)
            // Streams are played from their remote URL, so only the URI is resolved
            MediaAssetType.STREAM -> {
                // first() sits outside runCatching, so an empty url list throws
                // NoSuchElementException to the caller instead of returning a failed Result.
                val url = urls.first()
                runCatching {
                    // Any parse or preparation error is collapsed to null, so every failure ends
                    // in the same exception, which names the original url.
                    val uri = try {
                        Uri.parse(UrlUtils.prepareUrl(url))
                    } catch (e: Throwable) {
                        null
                    }
                    uri ?: throw Exception("Can't parse video stream url - $url")
                }
            }
        }
    }

    suspend fun decodeBitmap(
        imageSource: ImageSource,
        options: BitmapFactory.Options
    ): Result<Any> = withContext(coroutineDispatchers.default) {
        runCatching {
            imageSource.decode(options) ?: throw createUnknownError()
        }
    }

    suspend fun cacheFiles(
        urls: List<String>,
        mediaSourceHolder: Any
    ): Result<Any?> = withContext(coroutineDispatchers.io) {
        runCatching {
            // Unlike load and get, a null from cache is returned as a success.
            mediaFileCacheManager.cache(urls, mediaSourceHolder)
        }
    }

    suspend fun getCachedAsset(
        asset: MediaAsset
    ): Result<Any> = withContext(coroutineDispatchers.io) {
        runCatching {
            // A null lookup, for example when the urls are not cached, becomes an "Unknown error"
            // failure.
            mediaFileCacheManager.get(asset.urls) ?: throw createUnknownError()
        }
    }
}
