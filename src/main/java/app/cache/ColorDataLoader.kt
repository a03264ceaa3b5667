/*
 * Reads the file stored under colorType in the init_data group and decodes it as a JSON list of
 * ColorBean, returning null when the file is missing or cannot be decoded.
 */
package app.cache

import kotlinx.coroutines.CoroutineScope as CoroutineScope2
import kotlinx.serialization.json.Json
import com.melnelia.shared.bean.ColorBean
import io.bidmachine.ResourceUtils
import kotlinx.serialization.builtins.ListSerializer

/**
 * 从 init_data 中读取指定键的数据并反序列化为 ColorBean 列表。
 * 不存在或反序列化失败时返回 null。
 */
internal suspend fun CoroutineScope2.loadColorData(colorType: String): List<ColorBean>? {
    val json = ResourceUtils.readDataFile(
        "init_data",
        colorType,
    ) ?: return null

    // Any decoding exception is caught here and becomes null through getOrNull instead of
    // propagating.
    val parsed = runCatching {
        Json(builderAction = JsonConfigurator.jsonConfig).decodeFromString(ListSerializer(ColorBean.serializer()), json)
    }

    return parsed.getOrNull()
}
