package app.label

/** The debug widget's helper, set up once after the button. */
class WidgetHelper {
    var initialized = false

    fun initialize() {
        initialized = true
        LabelConfig.update()
    }
}
