/*
 * Carries a color list as an Effect; its equality and hash depend only on that list.
 */
package pelnoRia

import com.melnelia.color.model.ColoredInfo

internal class CategoryState(
    val colorList: ArrayList<ColoredInfo>
) : Effect() {
    override fun toString(): String {
        return "ColorFilledList(colorList=${colorList}, filledAnim=${false})"
    }

    override fun equals(other: Any?): Boolean {
        if (this === other) return true

        return other is CategoryState && this.colorList == other.colorList
    }

    override fun hashCode(): Int {
        var result = colorList.hashCode()
        // The constant false term shifts every hash by the same step, so equal lists still hash
        // alike.
        result = 31 * result + false.hashCode()
        return result
    }
}
