/*
 * Carries a ShadowType choice to SettingsViewModel.handleIntent. Equality and hash code depend
 * only on type, so two intents with the same type compare equal.
 */
package app.settings

import app.coloring.state.ShadowType
import com.melnelia.framework.ViewIntent

class ShadowTypeChange(val type: ShadowType) : ViewIntent() {

    override fun toString(): String = "ShadowTypeChange(type=$type)"

    override fun equals(other: Any?): Boolean = when {
        this === other -> true
        other is ShadowTypeChange -> type == other.type
        else -> false
    }

    override fun hashCode(): Int = type.hashCode()
}
