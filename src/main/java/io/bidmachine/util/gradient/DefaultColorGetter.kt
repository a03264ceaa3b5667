/*
 * Returns the default color of a ColorStateList, or null when none is given.
 */
package io.bidmachine.util.gradient

import android.content.res.ColorStateList

internal object DefaultColorGetter : (ColorStateList?) -> Int? {
    override fun invoke(colorStateList: ColorStateList?): Int? {
        return colorStateList?.defaultColor
    }
}
