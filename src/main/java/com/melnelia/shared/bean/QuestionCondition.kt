/*
 * Holds one questionnaire rule as three required ints (action, value and equal) with no defaults.
 * The extra constructor drops seen and marker, and the companion writer emits the ints as elements
 * 0 to 2.
 */
package com.melnelia.shared.bean

import app.serializers.QuestionConditionSerializer
import kotlinx.serialization.Serializable
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.encoding.CompositeEncoder

/** A rule for showing the questionnaire: action (what is counted), value and how it compares (equal). */
@Serializable(with = QuestionConditionSerializer::class)
data class QuestionCondition(
    val action: Int,
    val value: Int,
    val equal: Int,
) {
    /**
     * Only action, value and equal are kept; seen and marker are not read.
     */
    constructor(seen: Int, action: Int, value: Int, equal: Int, marker: Any?) : this(action, value, equal)

    companion object {
        @JvmStatic
        fun `write$Self`(self: QuestionCondition, output: CompositeEncoder, desc: SerialDescriptor) {
            output.encodeIntElement(desc, 0, self.action)
            output.encodeIntElement(desc, 1, self.value)
            output.encodeIntElement(desc, 2, self.equal)
        }
    }
}
