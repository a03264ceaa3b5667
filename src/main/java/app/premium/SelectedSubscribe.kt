package app.premium

/**
 * 当前选择的订阅方案
 */
data class SelectedSubscribe(
    val type: SubscribeType,
) : Intent()
