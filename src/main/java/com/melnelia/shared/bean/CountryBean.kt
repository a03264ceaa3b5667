/*
 * Holds three optional country codes from the init data: ip, af and content. The extra constructor
 * ignores seen1 and marker, and the companion writer emits each code as a nullable string element
 * 0 to 2.
 */
package com.melnelia.shared.bean

import kotlinx.serialization.builtins.serializer
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.encoding.CompositeEncoder

/** The country codes the server sees for this device (init response). */
data class CountryBean(
    val ipCountry: String? = null,
    val afCountry: String? = null,
    val contentCountry: String? = null,
) {
    constructor(seen1: Int, ipCountry: String?, afCountry: String?, contentCountry: String?, marker: Any?) :
        this(ipCountry, afCountry, contentCountry)

    companion object {
        @JvmStatic
        fun `write$Self$shared_gpRelease`(self: CountryBean, output: CompositeEncoder, desc: SerialDescriptor) {
            // Each code may be null and is then written as a null element.
            output.encodeNullableSerializableElement(desc, 0, String.serializer(), self.ipCountry)
            output.encodeNullableSerializableElement(desc, 1, String.serializer(), self.afCountry)
            output.encodeNullableSerializableElement(desc, 2, String.serializer(), self.contentCountry)
        }
    }
}
