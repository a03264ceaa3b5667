/*
 * Decodes and encodes ColoredInfo as a structure of four Int elements: index, color, x and y.
 * deserialize reads elements in whatever order the decoder reports, recording each seen one in a
 * bitmask that goes to the ColoredInfo constructor with the values; serialize hands element
 * writing to ColoredInfo.write$Self inside beginStructure and endStructure.
 */
package app.coloring.state

import com.melnelia.color.model.ColoredInfo
import kotlinx.serialization.KSerializer
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder
import serialization.UnknownFieldException
import serialization2.ChildSerializersProvider
import serialization2.ClassDescriptorBuilder
import serialization2.DurationUnitSerializer

object ColoredInfoSerializer : ChildSerializersProvider<ColoredInfo> {

    override fun childSerializers(): Array<KSerializer<*>> = arrayOf(
        DurationUnitSerializer,
        DurationUnitSerializer,
        DurationUnitSerializer,
        DurationUnitSerializer,
    )

    override val descriptor: SerialDescriptor = ClassDescriptorBuilder(
        "com.melnelia.color.model.ColoredInfo", ColoredInfoSerializer, 4
    ).apply {
        addElement("index", false)
        addElement("color", false)
        addElement("x", true)
        addElement("y", true)
    }

    override fun deserialize(decoder: Decoder): ColoredInfo {
        val descriptor: SerialDescriptor = descriptor

        val input = decoder.beginStructure(descriptor)
        // Bit values are 1 for index, 2 for color, 4 for x and 8 for y, so input holding only
        // index and y yields 1 or 8 = 9; unseen values stay 0.
        var bitMask0: Int = 0
        var indexValue: Int = 0
        var color: Int = 0
        var x: Int = 0
        var y: Int = 0
        var decoding: Boolean = true

        while (decoding) {
            // -1 is kotlinx's end-of-structure signal; any index above 3 throws
            // UnknownFieldException.
            when (val index = input.decodeElementIndex(descriptor)) {
                -1 -> decoding = false
                0 -> {
                    indexValue = input.decodeIntElement(descriptor, 0)
                    bitMask0 = bitMask0 or 1
                }
                1 -> {
                    color = input.decodeIntElement(descriptor, 1)
                    bitMask0 = bitMask0 or 2
                }
                2 -> {
                    x = input.decodeIntElement(descriptor, 2)
                    bitMask0 = bitMask0 or 4
                }
                3 -> {
                    y = input.decodeIntElement(descriptor, 3)
                    bitMask0 = bitMask0 or 8
                }
                else -> throw UnknownFieldException(index)
            }
        }
        // Closes the structure opened before the loop; elements may only be read between these two
        // calls.
        input.endStructure(descriptor)
        // The mask of seen fields lets the constructor check required fields and apply defaults
        return ColoredInfo(bitMask0, indexValue, color, x, y, null)
    }

    override fun serialize(encoder: Encoder, value: ColoredInfo) {
        val descriptor: SerialDescriptor = descriptor
        val output = encoder.beginStructure(descriptor)
        // write$Self writes the elements into output, which the surrounding begin and end calls
        // frame as one object.
        ColoredInfo.`write$Self`(value, output, descriptor)
        output.endStructure(descriptor)
    }
}
