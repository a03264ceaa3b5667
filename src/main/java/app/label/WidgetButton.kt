package app.label

import ZalriNor.DebugConfig

/** The debug widget's button; it is armed only while a debug flag is stored. */
class WidgetButton {
    var armed = false

    fun initDebugButton() {
        armed = DebugConfig.anyDebugState.value
    }
}
