package app.shader

import kotlin.text.CharCategory

/**
 * 一组 CharCategory 集合。
 */
object CharCategorySets {
    /**
     * 格式控制字符、修饰符、非空格标记、其它符号或代理字符。
     */
    val excludedCategories = setOf(
        CharCategory.FORMAT,
        CharCategory.MODIFIER_SYMBOL,
        CharCategory.NON_SPACING_MARK,
        CharCategory.OTHER_SYMBOL,
        CharCategory.SURROGATE
    )
}
