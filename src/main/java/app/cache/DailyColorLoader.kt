/*
 * Reads the bundled daily_data file and decodes it as a ColorBean list with unknown keys ignored;
 * a missing file or failed decode gives null.
 */
package app.cache

import com.melnelia.shared.bean.ColorBean
import io.bidmachine.ResourceUtils
import kotlinx.serialization.builtins.ListSerializer
import kotlinx.serialization.json.Json

internal suspend fun CategoryColorLoader(): List<ColorBean>? {
    val json = ResourceUtils.readDataFile("init_data", "daily_data") ?: return null
    // 解析失败时返回 null
    return runCatching {
        Json(builderAction = JsonConfigurator.jsonConfig)
            .decodeFromString(ListSerializer(ColorBean.serializer()), json)
    }.getOrNull()
}
