package app.cache

import kotlinx.coroutines.CoroutineScope as CoroutineScope2
import app.json.JsonFormats
import com.melnelia.shared.bean.InitBean
import io.bidmachine.IIL11IILi_2

/**
 * 读取存储的 init_data 并反序列化为 InitBean。
 * 不存在或反序列化失败时返回 null。
 */
internal suspend fun CoroutineScope2.loadInitData(): InitBean? {
    val json = IIL11IILi_2.IlILI1li(
        "init_data",
        "init_data",
    ) as String? ?: return null

    // Any decode failure yields null, the same as a missing entry.
    val parsed = runCatching {
        JsonFormats.create(ErrorChecks.jsonConfigPrimary).decode(json, InitBean.serializer())
    }

    return parsed.getOrNull()
}
