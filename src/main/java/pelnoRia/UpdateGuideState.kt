package pelnoRia

import com.facebook.appevents.iLIIL1IiL1i_2

/**
 * Carries one ColorMode, and data-class equality compares only that state.
 */
internal data class UpdateGuideState(val state: ColorMode) : iLIIL1IiL1i_2()
