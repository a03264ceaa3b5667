/*
 * View intent carrying a ColorMode to apply as guide state.
 */
package pelnoRia

import com.melnelia.framework.ViewIntent

internal data class UpdateGuideState(val state: ColorMode) : ViewIntent()
