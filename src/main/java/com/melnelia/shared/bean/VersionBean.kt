/*
 * Holds one version entry: os and level codes, the latest version text and an optional
 * critical-version text. The extra constructor normalises input, and the companion writer emits
 * the four fields as elements 0 to 3.
 */
package com.melnelia.shared.bean

import app.serializers.VersionBeanSerializer
import kotlinx.serialization.Serializable
import kotlinx.serialization.builtins.serializer
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.encoding.CompositeEncoder

/** One entry of the remote config "upgrade_config": latest and critical versions per os. */
@Serializable(with = VersionBeanSerializer::class)
data class VersionBean(
    val os: Int = 0,
    val level: Int = 0,
    val latestVersion: String = "",
    val criticalVersions: String? = null,
) {
    /**
     * A null latestVersion becomes an empty string while criticalVersions may stay null; seen and
     * marker are unused.
     */
    constructor(seen: Int, os: Int, level: Int, latestVersion: String?, criticalVersions: String?, marker: Any?) :
        this(os, level, latestVersion ?: "", criticalVersions)

    companion object {
        @JvmStatic
        fun `write$Self`(self: VersionBean, output: CompositeEncoder, desc: SerialDescriptor) {
            output.encodeIntElement(desc, 0, self.os)
            output.encodeIntElement(desc, 1, self.level)
            output.encodeStringElement(desc, 2, self.latestVersion)
            output.encodeNullableSerializableElement(desc, 3, String.serializer(), self.criticalVersions)
        }
    }
}
