/*
 * Groups the init answer: banner and category lists, a raw JSON config, country codes and a tag,
 * all optional. A custom serializer owns it. The companion keeps lazily built list serializers
 * that the writer reuses, and it writes the five properties as elements 0 to 4.
 */
package com.melnelia.shared.bean

import app.serializers.BannerBeanSerializer
import app.serializers.CountryBeanSerializer
import app.serializers.InitBeanSerializer
import kotlinx.serialization.KSerializer
import kotlinx.serialization.Serializable
import kotlinx.serialization.builtins.ListSerializer
import kotlinx.serialization.builtins.serializer
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.encoding.CompositeEncoder
import kotlinx.serialization.json.JsonObject

/** The answer of /api/init: banners, categories, remote config and country codes. */
@Serializable(with = InitBeanSerializer::class)
data class InitBean(
    val bannerList: List<BannerBean>? = null,
    val categoryList: List<CategoryBean>? = null,
    val config: JsonObject? = null,
    val countries: CountryBean? = null,
    val tag: String? = null,
) {
    /**
     * The casts are unchecked, so list elements are not inspected here. A list of another element
     * type fails only later, when one of its elements is used as a bean.
     */
    @Suppress("UNCHECKED_CAST")
    constructor(seen: Int, banners: List<*>?, cates: List<*>?, config: JsonObject?, countries: CountryBean?, tag: String?) :
        this(banners as List<BannerBean>?, cates as List<CategoryBean>?, config, countries, tag)

    companion object {
        // Index 0 serialises banner lists and index 1 category lists. Each is created on its first
        // .value and then reused.
        @Suppress("UNCHECKED_CAST")
        @JvmField
        val `$childSerializers`: Array<Lazy<KSerializer<*>>> = arrayOf(
            lazy { ListSerializer(BannerBeanSerializer as KSerializer<BannerBean>) },
            lazy { ListSerializer(CategoryBean.serializer()) },
        )

        @Suppress("UNCHECKED_CAST")
        @JvmStatic
        fun `write$Self`(self: InitBean, output: CompositeEncoder, desc: SerialDescriptor) {
            output.encodeNullableSerializableElement(desc, 0, `$childSerializers`[0].value as KSerializer<List<BannerBean>>, self.bannerList)
            output.encodeNullableSerializableElement(desc, 1, `$childSerializers`[1].value as KSerializer<List<CategoryBean>>, self.categoryList)
            output.encodeNullableSerializableElement(desc, 2, JsonObject.serializer(), self.config)
            // countries uses CountryBeanSerializer directly instead of an entry of the child
            // serializer array.
            output.encodeNullableSerializableElement(desc, 3, CountryBeanSerializer as KSerializer<CountryBean>, self.countries)
            output.encodeNullableSerializableElement(desc, 4, String.serializer(), self.tag)
        }
    }
}
