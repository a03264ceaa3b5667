package app.label

import ZalriNor.DebugConfig

/**
 * The debug widget's holders (startup tasks 4 and 6): the button and its helper are made once.
 */
object LabelConfig {
    var widgetButtonInstance: WidgetButton? = null
    var widgetHelperInstance: WidgetHelper? = null

    /** Whether the debug widget shows: the stored debug flags, as DebugConfig read them. */
    var visible = false

    fun update() {
        visible = DebugConfig.anyDebugState.value
    }
}
