package app.gfx

import android.graphics.Bitmap
import android.opengl.GLES20
import android.opengl.GLUtils
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.toArgb
import app.collections.ImmutableMap
import app.gfx.io.closeQuietly
import app.util.atomic.AtomicReferenceHolder
import com.melnelia.framework.AppHolder
import java.io.ByteArrayOutputStream
import java.io.FileInputStream
import java.io.IOException
import java.io.InputStream
import kotlin.math.abs
import kotlin.math.max
import kotlin.math.sqrt

/**
 * Pairs follow the defaultVertices order; v is 1 at the bottom vertices, so the bitmap's first
 * row, uploaded at v 0, shows at the top.
 */
@JvmField
internal val defaultTexCoords = floatArrayOf(0f, 1f, 1f, 1f, 0f, 0f, 1f, 0f)

/**
 * Clip-space corners as x,y pairs: bottom-left, bottom-right, top-left, top-right.
 */
@JvmField
internal val defaultVertices = floatArrayOf(-1f, -1f, 1f, -1f, -1f, 1f, 1f, 1f)


// ============================================================================
// SECTION 1: Atomic Collections
// ============================================================================

/**
 * Atomic reference holding an immutable map.
 */
internal typealias AtomicMap<K, V> = AtomicReferenceHolder<ImmutableMap<K, V>>

/**
 * Copies the values of the current snapshot; later map changes don't reach the list.
 */
internal fun <K, V> AtomicMap<K, V>.valuesList(): List<V> = value.values.toList()


/**
 * Atomically clear map.
 */
internal fun <K, V> AtomicMap<K, V>.drainAll() {
    while (true) {
        val current = value
        // Retries while another writer replaces the map between the read and the swap; returns
        // only once the empty map is installed.
        if (compareAndSet(current, current.clear())) return
    }
}

// ============================================================================
// SECTION 2: GL/OS API
// ============================================================================

/**
 * Заполняет четыре UV-координаты для прямоугольного региона с поддержкой subtexel-точности.
 *
 * @param startX Левая координата начального подрегиона (в целых координатах сетки).
 */
internal fun fillTexCoords(
    startX: Float,
    endX: Float,
    startY: Float,
    endY: Float,
    sectionWidth: Int,
    sectionHeight: Int,
    buffer: FloatArray,
    bufferOffset: Int,
) {
    // UV координаты распределяются по сетке из (width-1) x (height-1) подрегионов
    val uSpan = (sectionWidth - 1).toFloat()
    val vSpan = (sectionHeight - 1).toFloat()
    // Half-cell padding widens the range: sectionWidth 5, startX 0 and endX 3 give u1 -0.125 and
    // u2 0.875. Both section sizes must exceed 1, or the span is zero.
    val u1 = (startX - 0.5f) / uSpan
    val u2 = (endX + 0.5f) / uSpan
    val v1 = (startY - 0.5f) / vSpan
    val v2 = (endY + 0.5f) / vSpan

    // Положение: (u1, v2), (u2, v2), (u1, v1), (u2, v1)
    buffer[bufferOffset] = u1
    buffer[bufferOffset + 1] = v2
    buffer[bufferOffset + 2] = u2
    buffer[bufferOffset + 3] = v2
    buffer[bufferOffset + 4] = u1
    buffer[bufferOffset + 5] = v1
    buffer[bufferOffset + 6] = u2
    buffer[bufferOffset + 7] = v1
}

/**
 * Компилирует шейдер OpenGL ES из исходного GLSL кода.
 */
internal fun compileShader(type: Int, code: String?): Int {
    // A null source returns 0, the same value as a failed compile, without creating a shader.
    code ?: return 0

    val shader = GLES20.glCreateShader(type)
    val result = IntArray(1)

    // Загружаем исходный код
    GLES20.glShaderSource(shader, code)
    var err = GLES20.glGetError()
    if (err != GLES20.GL_NO_ERROR) {
        err.toString(16)
    }

    // Компилируем шейдер
    GLES20.glCompileShader(shader)
    err = GLES20.glGetError()
    if (err != GLES20.GL_NO_ERROR) {
        err.toString(16)
    }

    GLES20.glGetShaderiv(shader, GLES20.GL_COMPILE_STATUS, result, 0)
    err = GLES20.glGetError()
    if (err != GLES20.GL_NO_ERROR) {
        err.toString(16)
    }
    // Any non-positive compile status yields 0.
    if (result[0] <= 0) {
        GLES20.glGetShaderInfoLog(shader)
        GLES20.glDeleteShader(shader)
        return 0
    }
    return shader
}

/**
 * Удаляет текстуру OpenGL из памяти на GPU.
 */
internal fun deleteTextures(vararg textures: Int) {
    if (textures.isEmpty()) return
    // Zero names are dropped, so an all-zero call makes no GL call.
    val ids = textures.filter { it != 0 }
        .toIntArray()
    if (ids.isNotEmpty()) GLES20.glDeleteTextures(ids.size, ids, 0)
}

/**
 * Заполняет массив цвета RGBA для графического процессора.
 * Извлекает каналы ARGB и нормализует их к диапазону [0.0, 1.0].
 */
internal fun fillColor(color: Color, dest: FloatArray) {
    // Written as R, G, B, A, each byte divided by 255: 0x80FF0000 gives 1, 0, 0 and about 0.5.
    dest[0] = ((color.toArgb() ushr 16) and 0xFF) / 255.0f
    dest[1] = ((color.toArgb() ushr 8) and 0xFF) / 255.0f
    dest[2] = (color.toArgb() and 0xFF) / 255.0f
    dest[3] = ((color.toArgb() ushr 24) and 0xFF) / 255.0f
}

internal fun fillColorQuad(color: Int, startPos: Int, colors: FloatArray) {
    val r = color.red() / 255.0f
    val g = ((color ushr 8) and 0xFF) / 255.0f
    val b = (color and 0xFF) / 255.0f
    val a = ((color ushr 24) and 0xFF) / 255.0f

    // Записываем одинаковый цвет RGBA во все 4 вершины квадрата
    for (vertex in 0..<4) {
        // Each vertex takes 4 floats, so 16 floats from startPos are written.
        val base = startPos + vertex * 4
        colors[base] = r
        colors[base + 1] = g
        colors[base + 2] = b
        colors[base + 3] = a
    }
}

/**
 * Читает файл или asset и расшифровывает его XOR-ключом из [IntListParser.lazyTable].
 * Возвращает null при ошибке чтения или неверной контрольной сумме.
 */
internal fun readDecryptedAsset(
    path: String
): String? {
    val encrypted = if (path.isNotEmpty()) {
        var input: InputStream? = null
        val output = ByteArrayOutputStream()
        try {
            input = if (path.isAssetPath()) {
                AppHolder.appContext.assets.open(path)
            } else {
                FileInputStream(path)
            }
            val buf = ByteArray(4096)
            var len: Int
            while (input.read(buf, 0, 4096).also { len = it } != -1) {
                output.write(buf, 0, len)
            }
            output.toByteArray()
        } catch (_: IOException) {
            null
        } finally {
            output.closeQuietly()
            input?.closeQuietly()
        }
    } else null

    val xorResult =
        if (encrypted == null) null else {
            // The table must have exactly 8 entries; each payload byte is XORed with table[i % 8].
            val table = IntListParser.lazyTable.value
            if (encrypted.size < 2 || table.size != 8) null else {
                // The last two bytes are a trailer, not payload: 10 input bytes give 8 decoded
                // bytes.
                val len = encrypted.size - 2
                val temp = ByteArray(len)
                var checksum = 0
                for (i in 0..<len) {
                    temp[i] = (encrypted[i].toInt() xor table[i % 8]).toByte()
                    // Sign-extended bytes can set high bits in checksum; only its low byte is
                    // compared below.
                    checksum = checksum xor temp[i].toInt()
                }
                // The trailer must equal the low bytes of table[0] and table[1], each XORed with
                // the checksum, or the result is null.
                if (encrypted[len] != ((table[0] xor checksum) and 0xFF).toByte() || encrypted[len + 1] != ((table[1] xor checksum) and 0xFF).toByte()) null
                else temp
            }
        }

    // Decodes as UTF-8; malformed sequences become replacement characters rather than failing.
    return xorResult?.decodeToString()
}


// ============================================================================
// SECTION 3: Bitmap Operations
// ============================================================================

/**
 * Загружает текстуру из файла или asset. Флаг 0x10 выбирает GL_LINEAR вместо mipmap-фильтрации.
 */
internal fun loadTexture(flags: Int, path: String?): Int {
    // All other flag bits are ignored.
    val filter = if ((flags and 0x10) != 0) GLES20.GL_LINEAR else GLES20.GL_LINEAR_MIPMAP_LINEAR
    // A missing or undecodable image returns 0, GL's no-texture name.
    val bitmap = loadBitmap(8, path) ?: return 0
    return uploadTexture(bitmap, filter, true)
}

internal fun uploadTexture(
    bitmap: Bitmap?,
    filter: Int,
    recycle: Boolean,
): Int {
    val bmp = bitmap ?: return 0
    val texIds = IntArray(1)
    // Needs a current GL context on this thread; the new texture stays bound on return.
    GLES20.glGenTextures(1, texIds, 0)
    val textureId = texIds[0]
    GLES20.glBindTexture(GLES20.GL_TEXTURE_2D, textureId)
    GLES20.glTexParameterf(GLES20.GL_TEXTURE_2D, GLES20.GL_TEXTURE_MIN_FILTER, filter.toFloat())
    val magFilter = if (filter == GLES20.GL_NEAREST || filter == GLES20.GL_NEAREST_MIPMAP_NEAREST || filter == GLES20.GL_NEAREST_MIPMAP_LINEAR) GLES20.GL_NEAREST else GLES20.GL_LINEAR
    GLES20.glTexParameterf(GLES20.GL_TEXTURE_2D, GLES20.GL_TEXTURE_MAG_FILTER, magFilter.toFloat())
    GLES20.glTexParameteri(GLES20.GL_TEXTURE_2D, GLES20.GL_TEXTURE_WRAP_S, GLES20.GL_CLAMP_TO_EDGE)
    GLES20.glTexParameteri(GLES20.GL_TEXTURE_2D, GLES20.GL_TEXTURE_WRAP_T, GLES20.GL_CLAMP_TO_EDGE)
    // Mipmaps can only be generated after level 0 holds the pixels.
    GLUtils.texImage2D(GLES20.GL_TEXTURE_2D, 0, bmp, 0)
    when (filter) {
        GLES20.GL_NEAREST_MIPMAP_NEAREST,
        GLES20.GL_LINEAR_MIPMAP_NEAREST,
        GLES20.GL_NEAREST_MIPMAP_LINEAR,
        GLES20.GL_LINEAR_MIPMAP_LINEAR,
        -> {
            GLES20.glGenerateMipmap(GLES20.GL_TEXTURE_2D)
        }

        GLES20.GL_LINEAR,
        GLES20.GL_NEAREST,
        -> { /* no mipmaps */
        }
    }
    if (recycle) {
        // The pixels are already uploaded, so callers passing true must not use the bitmap
        // afterwards.
        bmp.recycle()
    }
    return textureId
}

/** Returns array of texture coordinates, optionally flipped vertically. */
internal fun getTexCoords(flip: Boolean): FloatArray =
    if (flip) floatArrayOf(
        defaultTexCoords[0],
        isZero(defaultTexCoords[1]),
        defaultTexCoords[2],
        isZero(defaultTexCoords[3]),
        defaultTexCoords[4],
        isZero(defaultTexCoords[5]),
        defaultTexCoords[6],
        isZero(defaultTexCoords[7]),
    )
    else defaultTexCoords

/**
 * Maps 0 to 1 and all else to 0, so texcoords 0 and 1 swap. The unflipped path returns the shared
 * defaultTexCoords array, which callers must not modify.
 */
internal fun isZero(value: Float): Float =
    if (abs(value) < 0.001) 1.0f else 0.0f

// ============================================================================
// SECTION 4: Coordinate Normalization
// ============================================================================

internal fun fillVertices(
    posX: Float,
    endX: Float,
    posY: Float,
    endY: Float,
    sectionWidth: Int,
    sectionHeight: Int,
    buffer: FloatArray,
    bufferOffset: Int,
) {
    // Переводим координаты сетки в нормализованные координаты [-1, 1]
    val uRange = (sectionWidth - 1).toFloat()
    val vRange = (sectionHeight - 1).toFloat()
    // Same half-cell padding in clip space: sectionWidth 3, posX 0 and endX 2 give x -1.5 and 1.5.
    // Both section sizes must exceed 1.
    val nCoordX = (posX - 0.5f) / uRange * 2.0f + -1.0f
    val nCoordY = (endY + 0.5f) / vRange * 2.0f + -1.0f
    val nPosX = (endX + 0.5f) / uRange * 2.0f + -1.0f
    val nEndY = (posY - 0.5f) / vRange * 2.0f + -1.0f
    // Порядок вершин: (x1, y2), (x2, y2), (x1, y1), (x2, y1)
    buffer[bufferOffset] = nCoordX
    buffer[bufferOffset + 1] = nCoordY
    buffer[bufferOffset + 2] = nPosX
    buffer[bufferOffset + 3] = nCoordY
    buffer[bufferOffset + 4] = nCoordX
    buffer[bufferOffset + 5] = nEndY
    buffer[bufferOffset + 6] = nPosX
    buffer[bufferOffset + 7] = nEndY
}

/**
 * Rec. 601 luma weights against a threshold of 135 out of 255: pure green scores about 150 and is
 * bright, pure red about 76 and is not.
 */
internal fun isBright(pixARGB: Int): Boolean =
    (pixARGB and 0xFF) * 0.114f + (((pixARGB ushr 8) and 0xFF) * 0.587f + pixARGB.red() * 0.299f) > 135.0f

/**
 * Euclidean length of the largest x span and the largest y span
 * from the first point to the two other coordinates.
 */
internal fun diagonalDistance(
    cX1: Float,
    cY1: Float,
    cX2: Float,
    cX3: Float,
    cY2: Float,
    cY3: Float,
): Int {
    val dx = max(abs(cX1 - cX2), abs(cX1 - cX3))
    val dy = max(abs(cY1 - cY2), abs(cY1 - cY3))
    // Truncates toward zero: spans dx 3 and dy 4 give 5, dx 1 and dy 1 give 1.
    return sqrt((dy * dy + dx * dx).toDouble()).toInt()
}

/**
 * Возвращает красный канал цвета ARGB.
 */
internal fun Int.red(): Int = (this ushr 16) and 0xFF

/**
 * Возвращает младшие 16 бит цвета (зелёный и синий каналы).
 */
internal fun pack16(color: Int): Int = ((color ushr 8) and 0xFF) * 256 + (color and 0xFF)

/**
 * Разбирает hex-цвет (RGB, ARGB, RRGGBB или AARRGGBB, с '#' или без) в ARGB Int.
 */
internal fun parseColorHex(sRGB: String?): Int? {
    // Null or empty input returns null, as do lengths other than 3, 4, 6 or 8 after the '#'.
    if (sRGB.isNullOrEmpty()) return null
    // Убираем префикс и нормализуем формат до 8 символов (ARGB)
    val cleanHex = sRGB.removePrefix("#")

    val expanded = when (cleanHex.length) {
        // Each digit is doubled and full alpha is added: "abc" becomes "FFaabbcc".
        3    -> "FF" + cleanHex.flatMap { listOf(it, it) }
            .joinToString("")

        // Four digits carry alpha: "8abc" becomes "88aabbcc".
        4    -> cleanHex.flatMap { listOf(it, it) }
            .joinToString("")

        6    -> "FF$cleanHex"
        8    -> cleanHex
        else -> return null
    }

    // Parsing as Long lets AARRGGBB values above 0x7FFFFFFF fit before narrowing; non-hex
    // characters throw NumberFormatException.
    return expanded.toLong(16).toInt()
}
