/*
 * Holds the player's state for one picture: timestamps, play time, percent progress, reward and
 * unlock flags, the ad trigger point, extra text and counters. Callers change it in place.
 * createRandomsAd picks the ad point, while updateProgress and clearProgress move progress and
 * stamp lastModified. The companion writer emits all seventeen properties as elements 0 to 16.
 */
package com.melnelia.shared.data.db.entity

import kotlinx.serialization.descriptors.SerialDescriptor
import kotlin.random.Random
import kotlinx.serialization.encoding.CompositeEncoder

/** A row of ColorAttributeEntity: what the player did with one picture (time, progress, flags). */
data class ColorAttributeEntity(
    var paintId: String = "",
    var lastModified: Long = 0L,
    var totalDuration: Long = 0L,
    var progress: Int = 0,
    var finished: Boolean = false,
    var rewardAd: Boolean = false,
    var receivedGift: Boolean = false,
    var waterMark: Boolean = true,
    var hadPlay: Boolean = false,
    var strengthenAdProgress: Int = 0,
    var strengthenAdShowed: Boolean = false,
    var other: String = "",
    var unlock: Boolean = false,
    var repair: Boolean = false,
    var hdVideo: Boolean = false,
    var colorTotal: Int = 0,
    var original: Int = 0,
) {
    /**
     * 0x80 is bit 7, the position of waterMark, so waterMark is taken only when that bit is set
     * and otherwise keeps its default true. A null paintId or other becomes an empty string.
     */
    constructor(
        seen: Int, paintId: String?, lastModified: Long, totalDuration: Long, progress: Int, finished: Boolean,
        rewardAd: Boolean, receivedGift: Boolean, waterMark: Boolean, hadPlay: Boolean, strengthenAdProgress: Int,
        strengthenAdShowed: Boolean, other: String?, unlock: Boolean, repair: Boolean, hdVideo: Boolean,
        colorTotal: Int, original: Int, marker: Any?,
    ) : this(
        paintId ?: "", lastModified, totalDuration, progress, finished, rewardAd, receivedGift,
        if (seen and 0x80 != 0) waterMark else true, hadPlay, strengthenAdProgress, strengthenAdShowed, other ?: "",
        unlock, repair, hdVideo, colorTotal, original,
    )

    /** A new picture gets the progress (30..70 %) at which its strengthened ad shows. */
    fun createRandomsAd() {
        // The upper bound 71 is exclusive, so results run from 30 to 70 inclusive.
        strengthenAdProgress = Random.nextInt(30, 71)
    }

    /** progress is in percent; 100 finishes the picture. */
    fun updateProgress(value: Int) {
        // Any value is stored unclamped, and 100 or more sets finished. So 99 leaves finished
        // false, while 120 marks the picture finished with progress 120.
        progress = value
        finished = value >= 100
        // lastModified is wall-clock milliseconds, stamped on every change.
        lastModified = System.currentTimeMillis()
    }

    /**
     * Resets only progress, finished and play time; the unlock, reward, watermark and ad fields
     * are kept.
     */
    fun clearProgress() {
        progress = 0
        finished = false
        totalDuration = 0L
        lastModified = System.currentTimeMillis()
    }

    /** original is 0 until a list first shows the picture (1 library, 2 daily). */
    fun hasOriginal() = original != 0

    companion object {
        @JvmStatic
        fun `write$Self$shared_gpRelease`(self: ColorAttributeEntity, output: CompositeEncoder, desc: SerialDescriptor) {
            // Elements follow property order, and every field is non-null, so only primitive
            // writers are needed.
            output.encodeStringElement(desc, 0, self.paintId)
            output.encodeLongElement(desc, 1, self.lastModified)
            output.encodeLongElement(desc, 2, self.totalDuration)
            output.encodeIntElement(desc, 3, self.progress)
            output.encodeBooleanElement(desc, 4, self.finished)
            output.encodeBooleanElement(desc, 5, self.rewardAd)
            output.encodeBooleanElement(desc, 6, self.receivedGift)
            output.encodeBooleanElement(desc, 7, self.waterMark)
            output.encodeBooleanElement(desc, 8, self.hadPlay)
            output.encodeIntElement(desc, 9, self.strengthenAdProgress)
            output.encodeBooleanElement(desc, 10, self.strengthenAdShowed)
            output.encodeStringElement(desc, 11, self.other)
            output.encodeBooleanElement(desc, 12, self.unlock)
            output.encodeBooleanElement(desc, 13, self.repair)
            output.encodeBooleanElement(desc, 14, self.hdVideo)
            output.encodeIntElement(desc, 15, self.colorTotal)
            output.encodeIntElement(desc, 16, self.original)
        }
    }
}
