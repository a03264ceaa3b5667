/*
 * Reads the init_data entry of the init_data group and decodes it into a single InitBean,
 * returning null if the file is missing or decoding throws.
 */
package app.cache

import kotlinx.coroutines.CoroutineScope as CoroutineScope2
import kotlinx.serialization.json.Json
import com.melnelia.shared.bean.InitBean
import io.bidmachine.ResourceUtils

/**
 * 读取存储的 init_data 并反序列化为 InitBean。
 * 不存在或反序列化失败时返回 null。
 */
internal suspend fun CoroutineScope2.loadInitData(): InitBean? {
    val json = ResourceUtils.readDataFile(
        "init_data",
        "init_data",
    ) ?: return null

    val parsed = runCatching {
        Json(builderAction = JsonConfigurator.jsonConfig).decodeFromString(InitBean.serializer(), json)
    }

    return parsed.getOrNull()
}
