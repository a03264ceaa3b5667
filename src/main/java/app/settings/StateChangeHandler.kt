/*
 * Adapts one single-argument callback into a settings intent for SettingsViewModel, with the kind
 * fixed at construction choosing which intent the argument becomes.
 */
package app.settings

import app.coloring.state.ShadowType

class StateChangeHandler(
    @JvmField val viewModel: SettingsViewModel,
    @JvmField val kind: Int
) : (Any?) -> Unit {
    override fun invoke(p1: Any?) {
        // Kind 0 expects a ShadowType and every other kind a Boolean, so an argument of the wrong
        // type throws ClassCastException at the cast. Any kind outside 0 to 4, such as 7 or -1,
        // lands in the FillAnimationSwitch branch.
        when (kind) {
            0 -> {
                val typeShadow = p1 as ShadowType
                viewModel.handleIntent(
                    ShadowTypeChange(
                        typeShadow
                    )
                )
            }
            1 -> {
                val isChecked: Boolean = p1 as Boolean
                viewModel.handleIntent(AutoSelectSwitch(isChecked))
            }
            2 -> {
                val isChecked: Boolean = p1 as Boolean
                viewModel.handleIntent(ShowCompletedSwitch(isChecked))
            }
            3 -> {
                val isChecked: Boolean = p1 as Boolean
                viewModel.handleIntent(VibrationSwitch(isChecked))
            }
            4 -> {
                val sound: Boolean = p1 as Boolean
                viewModel.handleIntent(SoundSwitch(sound))
            }
            else -> {
                val transparent: Boolean = p1 as Boolean
                viewModel.handleIntent(FillAnimationSwitch(transparent))
            }
        }
    }
}
