/*
 * Shows images in two ways: fixed resource or painter images chosen by flags, and a paint item's
 * image loaded through Coil. ResourceImage turns its resources into painters and hands them to
 * painterImage. colorImage builds one remembered request whose source is picked by
 * buildColorDetail (local files), bundledThumbUri (packaged thumbnails) and finally the item's
 * thumbnail URL. Load and visibility flags are kept per paintId and are updated from AsyncImage
 * callbacks and layout callbacks.
 */
@file:JvmName("ColorImageKt")

package compose.ui

import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.runtime.Composable
import androidx.compose.runtime.DisposableEffect
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.geometry.Rect
import androidx.compose.ui.graphics.painter.Painter
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.layout.boundsInWindow
import androidx.compose.ui.layout.onGloballyPositioned
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.platform.LocalInspectionMode
import androidx.compose.ui.unit.dp
import bundled.BundledImages
import coil3.compose.AsyncImage
import coil3.request.ImageRequest
import coil3.request.crossfade
import app.colorcache.ColorCacheStore
import app.colordata.PaintItem as ImageSource
import com.melnelia.shared.data.model.LibraryData
import app.resources.strings.Res
import app.resources.strings.default_image
import app.resources.strings.error_image
import hashing.UrlHasher
import okio.FileSystem
import okio.Path.Companion.toPath
import org.jetbrains.compose.resources.DrawableResource
import org.jetbrains.compose.resources.painterResource
import settings.CrossfadeSettings

/**
 * 将 DrawableResource 转为 Painter 后交给 [painterImage] 显示。
 * error 未指定时使用 defImg。
 */
@Composable
fun ResourceImage(
    defImg : DrawableResource,
    modifier: Modifier,
    drwr: DrawableResource,
    error : DrawableResource = defImg,
    disableSharedTransition: Boolean,
    isEmpty: Boolean = true,
    textOffset: Float = 0F,
    contentScale: ContentScale = ContentScale.Crop,
){
    // Each resource is resolved with painterResource on every composition, and error falls back to
    // defImg, so the same picture can appear in two branches.
    painterImage(painterResource(defImg),modifier,painterResource(drwr),painterResource(error),disableSharedTransition,isEmpty, textOffset,contentScale)
}

/**
 * isEmpty 为 true 时按 disableSharedTransition 显示 drwr 或 defImg，否则显示 error。
 */
@Composable
fun painterImage(
    defImg : Painter,
    modifier: Modifier,
    drwr: Painter,
    error : Painter,
    disableSharedTransition: Boolean,
    isEmpty: Boolean,
    textOffset: Float,
    contentScale: ContentScale,
){
    // textOffset doubles as the corner radius in dp, so 8F gives 8.dp rounded corners and 0F keeps
    // square corners, whichever of the three painters is drawn.
    val modifier = modifier.clip(RoundedCornerShape(textOffset.dp))

    if (isEmpty)
    {
        if (disableSharedTransition)
        {
            Image(
                painter = drwr,
                contentDescription = null,
                modifier = modifier,
                contentScale = contentScale
            )
        } else {
            Image(
                painter = defImg,
                contentDescription = null,
                modifier = modifier,
                contentScale = contentScale
            )
        }
    }
    else
        Image(
            painter = error,
            contentDescription = null,
            modifier = modifier,
            contentScale = contentScale
        )
}

/**
 * Draws nothing when the receiver is null; otherwise fills the modifier's box with the loaded
 * image, a placeholder while loading, or an error picture.
 */
@Composable
internal fun ImageSource?.colorImage(
    modifier: Modifier,
    disableSharedTransition: Boolean = false,
    animate: Boolean = false,
    boundary: Rect = Rect(0F, 0F, 0F, 0F),
    contentScale: ContentScale = ContentScale.Crop
) {
    // Returning here comes before any remember call, so a null item creates no state.
    if (this == null) return
    val context = LocalContext.current
    val scope = rememberCoroutineScope()
    // These flags are keyed by paintId, so switching to another item resets them to false instead
    // of keeping the previous item's load result.
    val isVisible: MutableState<Boolean> = remember(paintId) { mutableStateOf(false) }
    val isLoaded: MutableState<Boolean> = remember(paintId) { mutableStateOf(false) }
    val isShown: MutableState<Boolean> = remember(paintId) { mutableStateOf(false) }
    DisposableEffect(Unit) {
        onDispose {  }
    }
    val isInspecting = LocalInspectionMode.current

    // 构建图片请求
    val imageRequest = remember(
        paintId,
        colorAttribute.lastModified
    ) {
        // In inspection mode the request is null, so no file check or bundled lookup is made.
        if (isInspecting) null
        else {
            // The source order is a local file path, then for LibraryData a bundled URI, then
            // thumbUrl; other item types go straight from a local path to thumbUrl.
            val data = buildColorDetail(this)
                ?: if (this is LibraryData) bundledThumbUri(this) ?: colorBean.thumbUrl else colorBean.thumbUrl
            // A local path gets lastModified appended in string form, so a changed item gets a new
            // cache key. With no local file the key is thumbUrl, even when data is a bundled URI.
            val cacheKey = buildColorDetail(this)?.let { it + colorAttribute.lastModified } ?: colorBean.thumbUrl
            ImageRequest.Builder(context)
                .data(data)
                .apply {
                    // When there is no local file and thumbUrl is null, no custom keys are set and
                    // Coil's own keys apply.
                    if (cacheKey != null) {
                        memoryCacheKey(cacheKey)
                        diskCacheKey(cacheKey)
                    }
                }
                .crossfade(animate && !CrossfadeSettings.isDisabled())
                .build()
        }
    }

    Box(
        modifier = modifier.onGloballyPositioned { coordinates ->
            isVisible.value = boundary.isEmpty || coordinates.boundsInWindow().overlaps(boundary)
            // isShown only turns true, and only on a layout pass where the image is both visible
            // and loaded; nothing here sets it back for the same paintId.
            if (isVisible.value && isLoaded.value) isShown.value = true
        }
    ) {
        val placeholder = painterResource(Res.drawable.default_image)
        val errorPainter = painterResource(Res.drawable.error_image)
        // 使用 Coil 异步加载图片
        AsyncImage(
            model = imageRequest,
            contentDescription = null,
            modifier = Modifier.fillMaxSize(),
            placeholder = placeholder,
            error = errorPainter,
            onSuccess = {
                isLoaded.value = true
            },
            onError = {
                isLoaded.value = false
            },
            contentScale = contentScale
        )
    }
}

// 本地已有的图片路径：进度满时优先使用完成图，否则使用缓存图，都不存在时返回 null
private fun buildColorDetail(colorDetail: ImageSource): String? {
    val paintId = colorDetail.colorBean.paintId
    // At progress 100 or more the completed image is tried first, and the code falls back to the
    // detail JSON if it is missing; at 99 only the JSON is checked.
    if (colorDetail.colorAttribute.progress >= 100) {
        val path = ColorCacheStore.completedImagePath(paintId)
        if (fileExists(path)) return path
    }
    val path = ColorCacheStore.detailJsonPath(paintId)
    return if (fileExists(path)) path else null
}

/**
 * Any exception while parsing or checking the path counts as a missing file, so the caller moves
 * on to the next source.
 */
private fun fileExists(path: String): Boolean {
    return try {
        FileSystem.SYSTEM.exists(path.toPath())
    } catch (_: Exception) {
        false
    }
}

// 内置于 init_data/images 的缩略图 URI，文件名为 URL 哈希加扩展名（默认 webp）
private fun bundledThumbUri(data: LibraryData): String? {
    val thumbUrl = data.colorBean.thumbUrl
    // A null or empty URL means there is no bundled copy.
    if (thumbUrl.isNullOrEmpty()) return null
    val name = UrlHasher.hash(thumbUrl)
    // The extension is the text after the last '.' of the last path segment; "x/a.png" gives "png",
    // and with no dot in that segment "webp" is used.
    val extension = if (thumbUrl.isBlank()) null else thumbUrl.substringAfterLast('/').substringAfterLast('.', "").takeIf { it.isNotBlank() }
    val fileName = name + "." + (extension ?: "webp")
    // Names missing from the bundled list give null, so the caller uses thumbUrl instead.
    if (!BundledImages.fileNames.contains(fileName)) return null
    // A failing resource lookup also turns into null and leads to the same fallback.
    return runCatching { Res.getUri("files/init_data/images/$fileName") }.getOrNull()
}
