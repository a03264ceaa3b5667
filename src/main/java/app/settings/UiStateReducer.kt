/*
 * Applies one settings change to an immutable SettingsUiState. It is invoked on the current state,
 * caseId picks the single field that the returned copy changes, and source is cast to the intent
 * type that carries the new value.
 */
package app.settings

import com.melnelia.framework.ViewIntent

/**
 * 处理单个设置项切换的 Reducer
 */
class UiStateReducer(
    /** 切换项携带的值 */
    val source: ViewIntent,
    /** 用于路由 when 分支所需的标识 */
    val caseId: Int
) : Function1<SettingsUiState, SettingsUiState> {

    override fun invoke(current: SettingsUiState): SettingsUiState {
        // caseId 0 to 4 match the companion constants. Any other value, such as 5 or -1, falls to
        // the else branch, so source must then be a ShowCompletedImageToggled or the cast throws.
        return when (caseId) {
            CASE_AUTO_SELECT -> current.copy(
                autoSelectColorEnable = (source as AutoSelectSwitchToggled).isEnable
            )

            CASE_FILL_ANIMATION -> current.copy(
                fillAnimationEnable = (source as FillAnimationSwitchToggled).isEnable
            )

            CASE_SHADOW_AREA_TYPE -> current.copy(
                shadowAreaType = (source as ShadowAreaTypeSelected).type
            )

            CASE_SOUND_ENABLE -> current.copy(
                soundEnable = (source as SoundSwitchToggled).isEnable
            )

            CASE_VIBRATION_ENABLE -> current.copy(
                vibrationEnable = (source as VibrationSwitchToggled).isEnable
            )

            else -> current.copy(
                showCompletedImage = (source as ShowCompletedImageToggled).isEnable
            )
        }
    }

    companion object {
        private const val CASE_VIBRATION_ENABLE = 0
        private const val CASE_SOUND_ENABLE = 1
        private const val CASE_FILL_ANIMATION = 2
        private const val CASE_AUTO_SELECT = 3
        private const val CASE_SHADOW_AREA_TYPE = 4
    }
}
