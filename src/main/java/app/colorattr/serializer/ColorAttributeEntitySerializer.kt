/*
 * Deserializes and serializes ColorAttributeEntity through kotlinx.serialization with a hand-built
 * descriptor of 17 optional elements. The descriptor's element order sets the index of each
 * property, and childSerializers and the deserialize switch follow the same order. Decoding
 * collects the values and a bitmask of which indices appeared, then passes both to the entity
 * constructor. Encoding hands the entity to its own write function inside one structure.
 */
package app.colorattr.serializer

import com.melnelia.shared.data.db.entity.ColorAttributeEntity
import kotlinx.serialization.KSerializer
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.encoding.CompositeDecoder
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder
import kotlinx.serialization.UnknownFieldException
import kotlinx.serialization.internal.BooleanSerializer
import kotlinx.serialization.internal.GeneratedSerializer
import kotlinx.serialization.internal.PluginGeneratedSerialDescriptor as ClassDescriptorBuilder
import kotlinx.serialization.internal.IntSerializer
import kotlinx.serialization.internal.LongSerializer
import kotlinx.serialization.internal.StringSerializer

object ColorAttributeEntitySerializer: GeneratedSerializer<ColorAttributeEntity> {


    /**
     * Every element is flagged optional, so input may leave any of them out without failing.
     * Position in this list is the element index, for example paintId is 0 and original is 16.
     */
    override val descriptor: SerialDescriptor = ClassDescriptorBuilder("com.melnelia.shared.data.db.entity.ColorAttributeEntity", this, 17).apply {
        addElement("paintId", true)
        addElement("lastModified", true)
        addElement("totalDuration", true)
        addElement("progress", true)
        addElement("finished", true)
        addElement("rewardAd", true)
        addElement("receivedGift", true)
        addElement("waterMark", true)
        addElement("hadPlay", true)
        addElement("strengthenAdProgress", true)
        addElement("strengthenAdShowed", true)
        addElement("other", true)
        addElement("unlock", true)
        addElement("repair", true)
        addElement("hdVideo", true)
        addElement("colorTotal", true)
        addElement("original", true)
    }

    /**
     * Must line up index for index with the descriptor: slot 3 (progress) is IntSerializer and
     * slot 11 (other) is StringSerializer. Reordering either list alone would pair an element with
     * the wrong serializer.
     */
    override fun childSerializers(): Array<KSerializer<*>> {
        val strSerializer = StringSerializer
        val longSerializer = LongSerializer
        val intSerializer = IntSerializer
        val boolSerializer = BooleanSerializer
        return arrayOf(
            /*paintId*/ strSerializer,
            /*lastModified*/ longSerializer,
            /*totalDuration*/ longSerializer,
            /*progress*/ intSerializer,
            /*finished*/ boolSerializer,
            /*rewardAd*/ boolSerializer,
            /*receivedGift*/ boolSerializer,
            /*waterMark*/ boolSerializer,
            /*hadPlay*/ boolSerializer,
            /*strengthenAdProgress*/ intSerializer,
            /*strengthenAdShowed*/ boolSerializer,
            /*other*/ strSerializer,
            /*unlock*/ boolSerializer,
            /*repair*/ boolSerializer,
            /*hdVideo*/ boolSerializer,
            /*colorTotal*/ intSerializer,
            /*original*/ intSerializer,
        )
    }



    override fun deserialize(decoder: Decoder): ColorAttributeEntity {
        val descriptor: SerialDescriptor = this.descriptor
        // Every beginStructure is closed by the endStructure after the loop, so the decoder sees
        // one balanced structure.
        val dec: CompositeDecoder = decoder.beginStructure(descriptor)
        // one bit per element index that was present in the input
        var mask = 0
        // The strings start as null and the numbers and flags start at 0 or false, so an element
        // missing from the input keeps that value.
        var paintId: String? = null
        var lastModified = 0L
        var totalDuration = 0L
        var progress = 0
        var finished = false
        var rewardAd = false
        var receivedGift = false
        var waterMark = false
        var hadPlay = false
        var strengthenAdProgress = 0
        var strengthenAdShowed = false
        var other: String? = null
        var unlock = false
        var repair = false
        var hdVideo = false
        // Stays true until the decoder reports DECODE_DONE, which ends the loop.
        var branch = true
        var colorTotal = 0
        var original = 0
        while (branch) {
            // Indices come in whatever order the input holds them. A repeated key decodes again,
            // overwrites the earlier value and sets the same bit a second time.
            val howElement = dec.decodeElementIndex(descriptor)
            when (howElement) {
                CompositeDecoder.DECODE_DONE -> {
                    branch = false
                }
                0 -> {
                    paintId = dec.decodeStringElement(descriptor,0)
                    // Each branch sets bit (1 shl index). For example, input with only paintId and
                    // progress ends with mask = 1 or 8 = 9.
                    mask = mask or 1
                }
                1 -> {
                    lastModified = dec.decodeLongElement(descriptor,1)
                    mask = mask or 2
                }
                2 -> {
                    totalDuration = dec.decodeLongElement(descriptor,2)
                    mask = mask or 4
                }
                3 -> {
                    progress = dec.decodeIntElement(descriptor,3)
                    mask = mask or 8
                }
                4 -> {
                    finished = dec.decodeBooleanElement(descriptor,4)
                    mask = mask or 0x10
                }
                5 -> {
                    rewardAd = dec.decodeBooleanElement(descriptor,5)
                    mask = mask or 0x20
                }
                6 -> {
                    receivedGift = dec.decodeBooleanElement(descriptor,6)
                    mask = mask or 0x40
                }
                7 -> {
                    waterMark = dec.decodeBooleanElement(descriptor,7)
                    mask = mask or 0x80
                }
                8 -> {
                    hadPlay = dec.decodeBooleanElement(descriptor,8)
                    mask = mask or 0x100
                }
                9 -> {
                    strengthenAdProgress = dec.decodeIntElement(descriptor,9)
                    mask = mask or 0x200
                }
                10 -> {
                    strengthenAdShowed = dec.decodeBooleanElement(descriptor,10)
                    mask = mask or 0x400
                }
                11 -> {
                    other = dec.decodeStringElement(descriptor,11)
                    mask = mask or 0x800
                }
                12 -> {
                    unlock = dec.decodeBooleanElement(descriptor,12)
                    mask = mask or 0x1000
                }
                13 -> {
                    repair = dec.decodeBooleanElement(descriptor,13)
                    mask = mask or 0x2000
                }
                14 -> {
                    hdVideo = dec.decodeBooleanElement(descriptor,14)
                    mask = mask or 0x4000
                }
                15 -> {
                    colorTotal = dec.decodeIntElement(descriptor,15)
                    // 32768 is 1 shl 15 and 65536 is 1 shl 16, which continues the pattern used
                    // for the lower indices.
                    mask = mask or 32768
                }
                16 -> {
                    original = dec.decodeIntElement(descriptor,16)
                    mask = mask or 65536
                }
                else -> {
                    // Any index outside 0 to 16 aborts decoding with UnknownFieldException instead
                    // of skipping the element.
                    throw UnknownFieldException(howElement)
                }

            }
        }
        dec.endStructure(descriptor)
        // The mask goes first and the values follow in descriptor order, so the constructor also
        // receives which elements were present. The final argument is always null here.
        val result = ColorAttributeEntity(
            mask,
            paintId,
            lastModified,
            totalDuration,
            progress,
            finished,
            rewardAd,
            receivedGift,
            waterMark,
            hadPlay,
            strengthenAdProgress,
            strengthenAdShowed,
            other,
            unlock,
            repair,
            hdVideo,
            colorTotal,
            original,
            null,
        )
        return result
    }

    override fun serialize(encoder: Encoder, value: ColorAttributeEntity) {
        val newValue = value as ColorAttributeEntity
        val descriptor: SerialDescriptor = this.descriptor
        val encoder = encoder.beginStructure(descriptor)
        // Writing the properties is left to the entity's write$Self$shared_gpRelease function,
        // which receives the already-opened composite encoder and the descriptor.
        ColorAttributeEntity.`write$Self$shared_gpRelease`(newValue, encoder, descriptor);
        encoder.endStructure(descriptor);
    }
}
