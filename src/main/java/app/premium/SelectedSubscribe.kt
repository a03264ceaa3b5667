package app.premium

import app.bridge.ConversionUtils

/**
 * 当前选择的订阅方案
 */
data class SelectedSubscribe(
    val type: SubscribeType,
) : ConversionUtils()
