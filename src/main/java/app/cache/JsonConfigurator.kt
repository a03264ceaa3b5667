/*
 * Holds Json builder settings that let decoding skip keys the target classes lack; both configs
 * set the same option.
 */
package app.cache

import kotlinx.serialization.json.JsonBuilder

/**
 * JSON 配置器（宽松配置）
 */
internal object JsonConfigurator {

    val jsonConfig: JsonBuilder.() -> Unit = {
        ignoreUnknownKeys = true
    }

    /** 备用宽松配置 */
    val jsonConfigAlt: JsonBuilder.() -> Unit = {
        ignoreUnknownKeys = true
    }
}
