/*
 * Converts BitmapColorDetailBean to and from a four-element structure whose elements are all
 * optional nullable strings. serialize opens a structure, hands the bean to its write$Self method
 * for the fields, then closes the structure. deserialize reads elements in whatever order the
 * decoder reports them, keeps the last value seen for each one, and records which indices appeared
 * in a bit mask. The descriptor's element order fixes each field's index in both directions, so
 * childSerializers and the when branches must stay aligned with it.
 */
package app.bitmap

import builtins.HexEncoder
import com.melnelia.color.bitmap.model.BitmapColorDetailBean
import kotlinx.serialization.KSerializer
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder
import serialization.UnknownFieldException
import serialization2.ChildSerializersProvider
import serialization2.ClassDescriptorBuilder
import serialization2.StringSerializer

object BitmapColorDetailSerializer : ChildSerializersProvider {

    /**
     * The serial name is the bean's qualified class name and 4 is the element count; marking every
     * element optional lets input omit any of them.
     */
    override val descriptor: SerialDescriptor = ClassDescriptorBuilder("com.melnelia.color.bitmap.model.BitmapColorDetailBean", this, 4).apply {
        addElement(name = "size", isOptional = true)
        addElement(name = "axis", isOptional = true)
        addElement(name = "regions", isOptional = true)
        addElement(name = "indices", isOptional = true)
    }

    /**
     * One entry per descriptor element, in index order 0 to 3, each wrapped by
     * HexEncoder.nullable.
     */
    override fun childSerializers(): Array<KSerializer<*>> = arrayOf(HexEncoder.nullable(StringSerializer), HexEncoder.nullable(StringSerializer), HexEncoder.nullable(StringSerializer), HexEncoder.nullable(StringSerializer))

    override fun serialize(encoder: Encoder, value: Any) {
        encoder.beginStructure(descriptor).let {
            // The cast throws ClassCastException for any other type; endStructure must follow so
            // the encoder closes the object.
            BitmapColorDetailBean.`write$Self`(value as BitmapColorDetailBean, it, descriptor)
            it.endStructure(descriptor)
        }
    }

    override fun deserialize(decoder: Decoder): BitmapColorDetailBean {
        val beginStructure = decoder.beginStructure(descriptor)
        // Bit mask of the elements that were present in the input
        var mask = 0
        var value1: String? = null
        var value2: String? = null
        var value3: String? = null
        var value4: String? = null
        // Loop flag that stays 1 until decodeElementIndex returns -1 (DECODE_DONE).
        var decode = 1
        while (decode != 0) {
            val index = beginStructure.decodeElementIndex(descriptor)
            when (index) {
                0 -> {
                    // A repeated key simply overwrites the earlier value, so the last occurrence
                    // wins.
                    value1 = beginStructure.decodeNullableSerializableElement(descriptor, 0, StringSerializer, value1)
                    mask = mask or 1
                }

                1 -> {
                    value2 = beginStructure.decodeNullableSerializableElement(descriptor, 1, StringSerializer, value2)
                    mask = mask or 2
                }

                2 -> {
                    value3 = beginStructure.decodeNullableSerializableElement(descriptor, 2, StringSerializer, value3)
                    mask = mask or 4
                }

                3 -> {
                    value4 = beginStructure.decodeNullableSerializableElement(descriptor, 3, StringSerializer, value4)
                    mask = mask or 8
                }

                -1 -> decode = 0
                else -> throw UnknownFieldException(index)
            }
        }
        beginStructure.endStructure(descriptor)
        // The mask goes first and the values follow in element order; for example, input holding
        // only size and indices gives mask 1 or 8 = 9 with value2 and value3 left null, and the
        // last argument is always null.
        return BitmapColorDetailBean(mask, value1, value2, value3, value4, null)
    }
}
