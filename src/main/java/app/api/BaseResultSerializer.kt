/*
 * Serializes and deserializes BaseResult wrappers with kotlinx.serialization and hands the generic
 * payload to the element serializer it is given. The descriptor declares two elements, an optional
 * nullable status string and a required data element. deserialize reads element indices until the
 * decoder reports the end, storing each value and setting a bit in a seen mask before it builds
 * the result. serialize lets BaseResult's own write routine fill the structure between the begin
 * and end calls.
 */
package app.api

import com.melnelia.shared.repo.BaseResult
import util.nullable
import serialization.UnknownFieldException
import serialization2.ClassDescriptorBuilder
import serialization2.GeneratedSerializer
import serialization2.StringSerializer

import kotlinx.serialization.KSerializer
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder

@Suppress("DuplicatedCode")
class BaseResultSerializer<T>(private val dataSerializer: KSerializer<T>) : GeneratedSerializer<BaseResult<T>> {

    /**
     * Element indices 0 and 1 must match the order in childSerializers and the branches in
     * deserialize; status is flagged optional and data is not.
     */
    override val descriptor: SerialDescriptor = ClassDescriptorBuilder("com.melnelia.shared.repo.BaseResult", this, 2).apply {
        addElement("status", true)
        addElement("data", false)
    }

    override fun childSerializers(): Array<KSerializer<*>> {
        return arrayOf(StringSerializer.nullable, dataSerializer)
    }

    override fun typeParametersSerializers(): Array<KSerializer<*>> {
        return arrayOf(dataSerializer)
    }

    override fun deserialize(decoder: Decoder): BaseResult<T> {
        val output = decoder.beginStructure(descriptor)
        // Bit 1 marks status and bit 2 marks data; input holding only data leaves the mask at 2.
        var `seen0` = 0
        var `local1` : String? = null
        var `local2` : T? = null
        loop@ while (true) {
            val index = output.decodeElementIndex(descriptor)
            when (index) {
                // no more elements
                -1 -> break@loop
                0 -> {
                    `local1` = output.decodeNullableSerializableElement(descriptor, 0, StringSerializer, `local1`)
                    `seen0` = `seen0` or 1
                }
                1 -> {
                    `local2` = output.decodeSerializableElement(descriptor, 1, dataSerializer, `local2`)
                    `seen0` = `seen0` or 2
                }
                else -> throw UnknownFieldException(index)
            }
        }
        // The structure is closed only after the loop sees -1, so every element has been consumed
        // before the result is built.
        output.endStructure(descriptor)
        // the seen mask lets the serialization constructor apply defaults for absent fields
        return BaseResult(`seen0`, `local1`, `local2`, null)
    }

    override fun serialize(encoder: Encoder, value: BaseResult<T>) {
        val output = encoder.beginStructure(descriptor)
        // The data serializer is passed in so the write routine can encode the generic field.
        BaseResult.`write$Self`(value, output, descriptor, dataSerializer)
        output.endStructure(descriptor)
    }
}
