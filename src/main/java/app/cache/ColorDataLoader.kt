package app.cache

import kotlinx.coroutines.CoroutineScope as CoroutineScope2
import app.json.JsonFormats
import com.melnelia.shared.bean.ColorBean
import io.bidmachine.IIL11IILi_2
import serialization2.KeyedSerializer

/**
 * 从 init_data 中读取指定键的数据并反序列化为 ColorBean 列表。
 * 不存在或反序列化失败时返回 null。
 */
internal suspend fun CoroutineScope2.loadColorData(colorType: String): List<ColorBean>? {
    // colorType is the key looked up inside the init_data store.
    val json = IIL11IILi_2.IlILI1li(
        "init_data",
        colorType,
    ) as String? ?: return null

    val parsed = runCatching {
        // Any exception thrown while decoding is caught here and turns into a null result.
        JsonFormats.create(ErrorChecks.jsonConfigPrimary).decode(json, KeyedSerializer(ColorBean.serializer(), 0))
    }

    return parsed.getOrNull()
}
