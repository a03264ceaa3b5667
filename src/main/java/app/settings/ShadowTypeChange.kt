package app.settings

import app.coloring.state.ShadowType
import com.facebook.appevents.iLIIL1IiL1i_2

class ShadowTypeChange(val type: ShadowType) : iLIIL1IiL1i_2() {

    override fun toString(): String = "ShadowTypeChange(type=$type)"

    /**
     * Equality depends only on type, so changes to the same ShadowType compare equal. hashCode
     * agrees.
     */
    override fun equals(other: Any?): Boolean = when {
        this === other -> true
        other is ShadowTypeChange -> type == other.type
        else -> false
    }

    override fun hashCode(): Int = type.hashCode()
}
