/*
 * A read-only list that can be built from an ArrayList or SvgColorInfo and that exposes a
 * ListBuilder.
 */
package app.collections

import app.svg.SvgColorInfo
import implementations.ListBuilder

interface AdHolder : List<Any?>, ImmutableCollection {
    fun fromArrayList(list: ArrayList<*>): AdHolder?

    fun fromBuilder(builder: SvgColorInfo): AdHolder?

    fun builder(): ListBuilder?
}
