package io.bidmachine

import app.collections.ImmutableMap
import app.collections.persistent.PersistentMap

object IIL11IILi_2 {

    /** The empty persistent map. */
    @JvmStatic
    fun <K, V> iILLIILii(): ImmutableMap<K, V> = PersistentMap.empty()
}
