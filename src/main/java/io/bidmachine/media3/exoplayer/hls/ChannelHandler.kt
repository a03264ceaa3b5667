/*
 * Bundles many unrelated callbacks into one class: each instance holds a `target` object and an
 * int `kind`, and each method casts `target` to the one type it needs. The methods cover
 * fullscreen-ad lifecycle events posted through `TaskRunner`, track names built from `Resources`,
 * image format support, HLS wrapper preparation, element and block parsing into an mkv extractor's
 * state, animation start and end states, and screenshot checks for a `BrokenCreativeDetector`.
 * Only `onFail`, `onComplete` and `onSuccess` branch on `kind`; every other method assumes
 * `target` already has its type and throws `ClassCastException` otherwise. So the constructor
 * used, and the `kind` it fixes, decides which methods may be called on an instance.
 */
package io.bidmachine.media3.exoplayer.hls

import action.ActionHandler
import android.content.res.Resources
import android.graphics.Bitmap
import android.text.TextUtils
import android.util.SparseArray
import android.view.View
import android.widget.ImageView
import callbacks.TaskCallback
import io.bidmachine.ads.networks.gam.versions.v21_0_0.GamAdapterTask
import io.bidmachine.media3.common.IlLL1ILilL_2
import io.bidmachine.media3.common.Il1LL1lLLIl_2
import io.bidmachine.media3.common.iilIilLll_2
import io.bidmachine.media3.common.il1I1IlL11_2
import io.bidmachine.media3.common.util.Iililli1lI
import io.bidmachine.media3.exoplayer.source.Ii1L1li1IILi1_2
import io.bidmachine.media3.exoplayer.source.ii11Iii1LII1l_2
import io.bidmachine.media3.exoplayer.source.iiiI1llli_2
import io.bidmachine.media3.extractor.ilLLiIilIIl
import io.bidmachine.media3.extractor.mkv.i1iL1ILlll1lL_2
import io.bidmachine.media3.ui.iIiLLLL1IlL_2
import io.bidmachine.media3.ui.iIll1i11_2
import io.bidmachine.nativead.NativeAdObject
import io.bidmachine.rendering.ResultCallback
import io.bidmachine.rendering.ad.fullscreen.ErrorDispatch
import io.bidmachine.rendering.ad.fullscreen.EventDispatch
import io.bidmachine.rendering.ad.fullscreen.FullscreenAdController
import io.bidmachine.rendering.ad.fullscreen.PayloadDispatch
import io.bidmachine.rendering.ad.view.AdView
import io.bidmachine.rendering.ad.view.AdViewListener
import io.bidmachine.rendering.internal.adform.countdown.CountdownAdForm
import io.bidmachine.rendering.internal.adform.html.HtmlAdForm
import io.bidmachine.rendering.internal.adform.video.player.media.MediaCallback
import io.bidmachine.rendering.internal.animation.AnimationState
import io.bidmachine.rendering.internal.animation.AnimationStateProvider
import io.bidmachine.rendering.internal.detector.brokencreative.BrokenCreativeDetector
import io.bidmachine.rendering.internal.detector.brokencreative.BrokenCreativeTask
import io.bidmachine.rendering.internal.groups.StateGroupController
import io.bidmachine.rendering.internal.meanbackground.MeanBackgroundConfig
import io.bidmachine.rendering.internal.meanbackground.MeanColorConfig
import io.bidmachine.rendering.internal.screenshot.ScreenshotListener
import io.bidmachine.rendering.internal.state.AdState
import io.bidmachine.rendering.internal.view.ViewCallback
import io.bidmachine.rendering.internal.view.ViewController
import io.bidmachine.rendering.model.AnimationEvent
import io.bidmachine.rendering.model.AnimationParams
import io.bidmachine.rendering.model.AnimationType
import io.bidmachine.rendering.model.BrokenCreativeEvent
import io.bidmachine.rendering.model.ContentSource
import io.bidmachine.rendering.model.Direction
import io.bidmachine.rendering.model.EventType
import io.bidmachine.rendering.model.MediaSource
import io.bidmachine.rendering.model.PrivacySheetParams
import io.bidmachine.rendering.model.RenderingError
import io.bidmachine.util.BitmapUtils
import io.bidmachine.util.ClickContext
import io.bidmachine.util.ResultListener
import io.bidmachine.util.TaskRunner
import io.bidmachine.util.Utils
import io.bidmachine.util.VerificationResult
import io.bidmachine.util.viewabilitytracker.model.ActionEvent
import java.util.Arrays
import java.util.Locale
import java.util.Objects
import java.util.UUID
import java.util.concurrent.Executors
import java.util.concurrent.atomic.AtomicBoolean

class ChannelHandler(target: Any?, kind: Int) : iiiI1llli_2, io.bidmachine.media3.exoplayer.image.IIILLlIi1IilI_2,
    io.bidmachine.media3.exoplayer.text.IIILLlIi1IilI_2, iIll1i11_2, ResultListener, AdViewListener<AdView>,
    ViewCallback, ResultCallback, MediaCallback, AnimationStateProvider, ScreenshotListener {

    // Selects which of the callbacks below this instance serves.
    @JvmField
    val kind: Int = kind

    /**
     * Set once by the primary constructor. Each method casts it to its own expected type, so one
     * instance serves only the methods that match the object passed in.
     */
    @JvmField
    val target: Any? = target

    /**
     * Each typed secondary constructor pairs its argument with a fixed `kind`; for example, a
     * `StateGroupController` always gets 23.
     */
    constructor(stateGroupController: StateGroupController) : this(stateGroupController, 23)

    constructor(config: MeanColorConfig) : this(config, 25)

    constructor(config: MeanBackgroundConfig) : this(config, 26)

    constructor(params: AnimationParams) : this(params, 20)

    constructor(source: MediaSource) : this(source, 28)

    constructor(source: ContentSource) : this(source, 29)

    constructor(params: Map<*, *>) : this(params, 19)

    constructor(resources: Resources) : this(resources, 12)

    /**
     * Only `uuid` is kept, as `target` with `kind` 11; `version`, `data` and `keyIds` are not
     * stored.
     */
    constructor(uuid: UUID?, version: Int, data: ByteArray?, keyIds: Array<UUID>?) : this(uuid, 11)

    /**
     * Builds `target` from `kind` alone: 3 gives an empty `SparseArray`, 24 a single-thread
     * executor, 4 and 6 fixed helper objects, and any other value (for example 0) falls to
     * `iilLiILi_2(5, 1.0f, false)`.
     */
    constructor(kind: Int) : this(
        when (kind) {
            3 -> SparseArray<Any>()
            4 -> io.bidmachine.media3.exoplayer.analytics.IlLL11iiiIlLL_2(18)
            6 -> GamAdapterTask(17)
            24 -> Executors.newSingleThreadExecutor()
            else -> iilLiILi_2(5, 1.0f, false)
        },
        kind
    )

    override fun onAdShowFailed(adView: AdView, error: RenderingError) {
        val controller = target as FullscreenAdController
        // Posts `ErrorDispatch` code 0 without consulting the state tracker, so every show failure
        // is forwarded.
        TaskRunner.post(ErrorDispatch(controller, error, 0))
    }

    /**
     * Returns a capability from `i1iL1ILlll1lL` whose first argument is 4 (handled), 1 (a type
     * `Ill1L1lILi1` accepts but not handled here) or 0 (null or rejected mime type); the other
     * three arguments are always 0.
     */
    fun imageFormatSupport(format: IlLL1ILilL_2): Int {
        val mimeType = format.ilLLiIilIIl
        if (mimeType != null && Il1LL1lLLIl_2.Ill1L1lILi1(mimeType)) {
            val sdkInt = Iililli1lI.i1lLLiILI
            // A branch whose SDK check fails yields nothing and falls through to the value 1
            // below; for example, "image/heic" on SDK 25 returns 1, while "image/png" returns 4 on
            // any SDK.
            when (mimeType) {
                "image/avif" -> if (sdkInt >= 34) {
                    return io.bidmachine.media3.exoplayer.IIILLlIi1IilI_2.i1iL1ILlll1lL(4, 0, 0, 0)
                }
                "image/heic", "image/heif" -> if (sdkInt >= 26) {
                    return io.bidmachine.media3.exoplayer.IIILLlIi1IilI_2.i1iL1ILlll1lL(4, 0, 0, 0)
                }
                "image/jpeg", "image/webp", "image/bmp", "image/png" ->
                    return io.bidmachine.media3.exoplayer.IIILLlIi1IilI_2.i1iL1ILlll1lL(4, 0, 0, 0)
            }
            return io.bidmachine.media3.exoplayer.IIILLlIi1IilI_2.i1iL1ILlll1lL(1, 0, 0, 0)
        }
        return io.bidmachine.media3.exoplayer.IIILLlIi1IilI_2.i1iL1ILlll1lL(0, 0, 0, 0)
    }

    // Collects the track groups of all wrappers once the last of them is prepared.
    fun onWrapperPrepared() {
        val mediaPeriod = target as iILLIILii_2
        // `IIL11iiiI1` counts wrappers still pending. Each call decrements it, and only the call
        // that brings it to zero or below goes on to build the groups.
        if (--mediaPeriod.IIL11iiiI1 > 0) {
            return
        }
        // The first pass only sums group counts so the array can be sized exactly; wrappers with 2
        // and 3 groups give 5 slots.
        var trackGroupCount = 0
        for (wrapper in mediaPeriod.iiIIILl11i) {
            wrapper.IIiLLLI1IIi11()
            trackGroupCount += wrapper.iIiIi1lLIl1.i1lLLiILI
        }
        val trackGroups = arrayOfNulls<iilIilLll_2>(trackGroupCount)
        var index = 0
        // The second pass copies groups in wrapper order; with 2 and 3 groups, slots 0–1 come from
        // the first wrapper and slots 2–4 from the second.
        for (wrapper in mediaPeriod.iiIIILl11i) {
            wrapper.IIiLLLI1IIi11()
            val groupCount = wrapper.iIiIi1lLIl1.i1lLLiILI
            for (groupIndex in 0 until groupCount) {
                wrapper.IIiLLLI1IIi11()
                trackGroups[index] = wrapper.iIiIi1lLIl1.i1lLLiILI(groupIndex)
                index++
            }
        }
        // Publishes the combined groups on the media period before notifying its callback, so the
        // callback reads the completed set.
        mediaPeriod.illliIIl = ii11Iii1LII1l_2(*trackGroups)
        mediaPeriod.iiIliILiIL.IIILLlIi1IilI(mediaPeriod)
    }

    override fun onFail(error: RenderingError) {
        // Only `kind` 16 reacts to a failure; any other `kind` ignores it.
        when (kind) {
            16 -> (target as HtmlAdForm).onLoadFailed(error)
            else -> {
            }
        }
    }

    fun buildLanguageString(format: IlLL1ILilL_2): String {
        val language = format.IlLL11iiiIlLL
        val label = format.i1iL1ILlll1lL
        var displayName: String
        // A null, empty or "und" language yields an empty display name, leaving the role and label
        // to name the track.
        if (!TextUtils.isEmpty(language) && "und" != language) {
            val locale = Locale.forLanguageTag(language)
            // On SDK 24 and above, the locale used for display names is used; older releases use
            // the default locale.
            val displayLocale = if (Iililli1lI.i1lLLiILI >= 24) {
                Locale.getDefault(Locale.Category.DISPLAY)
            } else {
                Locale.getDefault()
            }
            displayName = locale.getDisplayName(displayLocale)
            if (!TextUtils.isEmpty(displayName)) {
                // Capitalizes the first code point; on failure the name is kept as it is.
                try {
                    val offset = displayName.offsetByCodePoints(0, 1)
                    displayName = displayName.substring(0, offset).uppercase(displayLocale) +
                        displayName.substring(offset)
                } catch (e: IndexOutOfBoundsException) {
                }
            } else {
                displayName = ""
            }
        } else {
            displayName = ""
        }
        // The capitalised language name is joined with the role text. For example, "fr" with the
        // alternate role flag gives "French" and the alternate string, combined by
        // `exo_item_list`.
        val joined = joinWithSeparator(displayName, buildRoleString(format))
        // When both language and role are empty, the format's label is returned, or "" when the
        // label is empty too.
        return if (TextUtils.isEmpty(joined)) (if (TextUtils.isEmpty(label)) "" else label) else joined
    }

    override fun IIiLLLI1IIi11(source: Ii1L1li1IILi1_2) {
        val mediaPeriod = target as iILLIILii_2
        // Ignores `source` and forwards the media period itself to its callback.
        mediaPeriod.iiIliILiIL.IIiLLLI1IIi11(mediaPeriod)
    }

    fun buildRoleString(format: IlLL1ILilL_2): String {
        val resources = target as Resources
        val roleFlags = format.II1IlLi1iL
        // Checks the role bits 2, 4 and 8 in order, then 0x440, and joins each matching resource
        // string. For example, flags 6 give the alternate string joined with the supplementary
        // one.
        var role = if ((roleFlags and 2) != 0) {
            resources.getString(iIiLLLL1IlL_2.exo_track_role_alternate)
        } else {
            ""
        }
        if ((roleFlags and 4) != 0) {
            role = joinWithSeparator(role, resources.getString(iIiLLLL1IlL_2.exo_track_role_supplementary))
        }
        if ((roleFlags and 8) != 0) {
            role = joinWithSeparator(role, resources.getString(iIiLLLL1IlL_2.exo_track_role_commentary))
        }
        // Either bit of 0x440 adds closed captions. Returning here gives the same result as
        // appending last.
        if ((roleFlags and 0x440) != 0) {
            return joinWithSeparator(role, resources.getString(iIiLLLL1IlL_2.exo_track_role_closed_captions))
        }
        return role
    }

    override fun onAdLoadFailed(adView: AdView, error: RenderingError) {
        val controller = target as FullscreenAdController
        // Failure is posted as code 1 only when the tracker's `IlLL11iiiIlLL(false)` returns true;
        // otherwise the event is dropped.
        if (!controller.stateTracker.IlLL11iiiIlLL(false)) {
            return
        }
        TaskRunner.post(ErrorDispatch(controller, error, 1))
    }

    override fun onAdImpression(adView: AdView) {
        val controller = target as FullscreenAdController
        // The impression is posted as event 1 only when `IliiL1LliI1i()` returns true.
        if (!controller.stateTracker.IliiL1LliI1i()) {
            return
        }
        TaskRunner.post(EventDispatch(controller, 1))
    }

    override fun onAdClicked(adView: AdView, clickContext: ClickContext?) {
        val controller = target as FullscreenAdController
        val stateTracker = controller.stateTracker
        // `compareAndSet` moves the state to `Clicked` only the first time this flag flips. The
        // click payload below is still posted on every click.
        if ((stateTracker.iLIIL1IiL1i as AtomicBoolean).compareAndSet(false, true)) {
            stateTracker.i1lLLiILI(AdState.Clicked)
        }
        TaskRunner.post(PayloadDispatch(1, controller, clickContext))
    }

    fun buildTrackName(format: IlLL1ILilL_2): String {
        val resources = target as Resources
        val mimeType = format.ilLLiIilIIl
        val bitrate = format.iLIIL1IiL1i_3
        val channelCount = format.Il1LL1lLLIl
        val height = format.IiLlLiL
        val width = format.Iililli1lI_2
        val codecs = format.IIiLLLI1IIi11
        var trackType = Il1LL1lLLIl_2.iLIIIIilI1ilI(mimeType)
        // A mime type that gives no track type (-1) is classified from the other fields. Codecs
        // recognised by `iLIIL1IiL1i` give 2; otherwise codecs recognised by `i1iL1ILlll1lL` give
        // 1; otherwise a known width or height gives 2; otherwise a known channel count or
        // `il1I1IlL11` gives 1; otherwise the type stays -1.
        if (trackType == -1) {
            trackType = if (Il1LL1lLLIl_2.iLIIL1IiL1i(codecs) == null) {
                if (Il1LL1lLLIl_2.i1iL1ILlll1lL(codecs) == null) {
                    if (width != -1 || height != -1) {
                        2
                    } else if (channelCount == -1 && format.il1I1IlL11 == -1) {
                        -1
                    } else {
                        1
                    }
                } else {
                    1
                }
            } else {
                2
            }
        }
        // Type 2 joins role, resolution and bitrate in millions, so a bitrate of 2500000 is
        // formatted as 2.5. Type 1 joins language, channel layout and bitrate. Any other type uses
        // only the language string. A value of -1 means the field is unset, and unset parts become
        // empty and are skipped by `joinWithSeparator`.
        val trackName = when (trackType) {
            2 -> joinWithSeparator(
                buildRoleString(format),
                if (width != -1 && height != -1) {
                    resources.getString(iIiLLLL1IlL_2.exo_track_resolution, width, height)
                } else {
                    ""
                },
                if (bitrate != -1) resources.getString(iIiLLLL1IlL_2.exo_track_bitrate, bitrate / 1E06f) else ""
            )
            1 -> joinWithSeparator(
                buildLanguageString(format),
                if (channelCount != -1 && channelCount >= 1) {
                    // Channel counts map as follows: 1 is mono, 2 is stereo, 6 or 7 is 5.1, 8 is
                    // 7.1, and any other count of 3 or more uses the generic surround string.
                    when (channelCount) {
                        1 -> resources.getString(iIiLLLL1IlL_2.exo_track_mono)
                        2 -> resources.getString(iIiLLLL1IlL_2.exo_track_stereo)
                        6, 7 -> resources.getString(iIiLLLL1IlL_2.exo_track_surround_5_point_1)
                        8 -> resources.getString(iIiLLLL1IlL_2.exo_track_surround_7_point_1)
                        else -> resources.getString(iIiLLLL1IlL_2.exo_track_surround)
                    }
                } else {
                    ""
                },
                if (bitrate != -1) resources.getString(iIiLLLL1IlL_2.exo_track_bitrate, bitrate / 1E06f) else ""
            )
            else -> buildLanguageString(format)
        }
        // When no part produced text, the fallback names the track as unknown. The language is
        // included only when it has non-blank text, for example "unknown" with "de".
        if (trackName.length != 0) {
            return trackName
        }
        val language = format.IlLL11iiiIlLL
        if (language != null && !language.trim { it <= ' ' }.isEmpty()) {
            return resources.getString(iIiLLLL1IlL_2.exo_track_unknown_name, language)
        }
        return resources.getString(iIiLLLL1IlL_2.exo_track_unknown)
    }

    @Throws(il1I1IlL11_2::class)
    fun integerElement(id: Int, value: Long) {
        val extractor = target as io.bidmachine.media3.extractor.mkv.IIILLlIi1IilI_2
        // Dispatches one integer element by id onto extractor state. Most ids first call
        // `iilLiILi(id)` and then write into the current track object `iIlIi1LIli`; ids 179 and
        // 241 call `IlLL11iiiIlLL(id)` and add to other collections; ids not listed are ignored.
        when (id) {
            // Validation ids accept exactly one value and otherwise throw `il1I1IlL11_2` with the
            // element named. Id 17029 is the exception and accepts 1 or 2.
            20529 -> if (value != 0L) {
                throw il1I1IlL11_2.i1lLLiILI("ContentEncodingOrder $value not supported", null)
            }
            20530 -> if (value != 1L) {
                throw il1I1IlL11_2.i1lLLiILI("ContentEncodingScope $value not supported", null)
            }
            131 -> {
                extractor.iilLiILi(id)
                extractor.iIlIi1LIli.iilLiILi = value.toInt()
            }
            136 -> {
                extractor.iilLiILi(id)
                // The flag is true only for a value of exactly 1; 0, 2 or any other value gives
                // false.
                extractor.iIlIi1LIli.II1LlIll1lL = value == 1L
            }
            155 -> extractor.iIiLLLL1IlL = extractor.iLIIL1IiL1i(value)
            159 -> {
                extractor.iilLiILi(id)
                extractor.iIlIi1LIli.iilIilLll = value.toInt()
            }
            176 -> {
                extractor.iilLiILi(id)
                extractor.iIlIi1LIli.ilLLiIilIIl = value.toInt()
            }
            179 -> {
                extractor.IlLL11iiiIlLL(id)
                extractor.iILlIl1IilI1i.IlLL11iiiIlLL(extractor.iLIIL1IiL1i(value))
            }
            186 -> {
                extractor.iilLiILi(id)
                extractor.iIlIi1LIli.IlLL1ILilL = value.toInt()
            }
            215 -> {
                extractor.iilLiILi(id)
                extractor.iIlIi1LIli.IlLL11iiiIlLL = value.toInt()
            }
            231 -> extractor.il1I1IlL11 = extractor.iLIIL1IiL1i(value)
            238 -> extractor.IlLliiiI = value.toInt()
            // Only the first 241 value is recorded while `iL1IlIiI` is false. Once it is set,
            // later 241 values are ignored.
            241 -> if (!extractor.iL1IlIiI) {
                extractor.IlLL11iiiIlLL(id)
                extractor.IlILI1li.IlLL11iiiIlLL(value)
                extractor.iL1IlIiI = true
            }
            251 -> extractor.iiill11iILl = true
            16871 -> {
                extractor.iilLiILi(id)
                extractor.iIlIi1LIli.iLlll1lIIL = value.toInt()
            }
            16980 -> if (value != 3L) {
                throw il1I1IlL11_2.i1lLLiILI("ContentCompAlgo $value not supported", null)
            }
            17029 -> if (value < 1L || value > 2L) {
                throw il1I1IlL11_2.i1lLLiILI("DocTypeReadVersion $value not supported", null)
            }
            17143 -> if (value != 1L) {
                throw il1I1IlL11_2.i1lLLiILI("EBMLReadVersion $value not supported", null)
            }
            18401 -> if (value != 5L) {
                throw il1I1IlL11_2.i1lLLiILI("ContentEncAlgo $value not supported", null)
            }
            18408 -> if (value != 1L) {
                throw il1I1IlL11_2.i1lLLiILI("AESSettingsCipherMode $value not supported", null)
            }
            // The value is stored offset by `ILIi1L11I1l`; for example, a value of 100 with an
            // offset of 40 stores 140.
            21420 -> extractor.II1LlI1i = value + extractor.ILIi1L11I1l
            21432 -> {
                val mode = value.toInt()
                extractor.iilLiILi(id)
                // Modes map 0→0, 1→2, 3→1 and 15→3. Any other mode leaves the field at its
                // previous value.
                when (mode) {
                    0 -> extractor.iIlIi1LIli.I1iIIilLII1ii = 0
                    1 -> extractor.iIlIi1LIli.I1iIIilLII1ii = 2
                    3 -> extractor.iIlIi1LIli.I1iIIilLII1ii = 1
                    15 -> extractor.iIlIi1LIli.I1iIIilLII1ii = 3
                }
            }
            21680 -> {
                extractor.iilLiILi(id)
                extractor.iIlIi1LIli.I11iLlLIiIi1l = value.toInt()
            }
            21682 -> {
                extractor.iilLiILi(id)
                extractor.iIlIi1LIli.ILIi1L11I1l = value.toInt()
            }
            21690 -> {
                extractor.iilLiILi(id)
                extractor.iIlIi1LIli.IliiL1LliI1i = value.toInt()
            }
            21930 -> {
                extractor.iilLiILi(id)
                extractor.iIlIi1LIli.iIll1i11 = value == 1L
            }
            21938 -> {
                extractor.iilLiILi(id)
                val track = extractor.iIlIi1LIli
                track.I1IIilIii1l = true
                track.IILiiIiLIi1i = value.toInt()
            }
            21998 -> {
                extractor.iilLiILi(id)
                extractor.iIlIi1LIli.ILill1111LIIi = value.toInt()
            }
            22186 -> {
                extractor.iilLiILi(id)
                extractor.iIlIi1LIli.iiill11iILl = value
            }
            22203 -> {
                extractor.iilLiILi(id)
                extractor.iIlIi1LIli.iIiLlilIi = value
            }
            25188 -> {
                extractor.iilLiILi(id)
                extractor.iIlIi1LIli.iIl11IIllIli = value.toInt()
            }
            30114 -> extractor.iIiLlilIi = value
            30321 -> {
                extractor.iilLiILi(id)
                // Values 0 to 3 are stored unchanged. Any other value keeps the previous one.
                when (value.toInt()) {
                    0 -> extractor.iIlIi1LIli.IiiiiI1li = 0
                    1 -> extractor.iIlIi1LIli.IiiiiI1li = 1
                    2 -> extractor.iIlIi1LIli.IiiiiI1li = 2
                    3 -> extractor.iIlIi1LIli.IiiiiI1li = 3
                }
            }
            2352003 -> {
                extractor.iilLiILi(id)
                extractor.iIlIi1LIli.II1IlLi1iL = value.toInt()
            }
            2807729 -> extractor.IiiiiI1li = value
            21945 -> {
                extractor.iilLiILi(id)
                when (value.toInt()) {
                    // Swaps 1 and 2; any other value leaves the field unchanged.
                    1 -> extractor.iIlIi1LIli.Il1iIlL1L = 2
                    2 -> extractor.iIlIi1LIli.Il1iIlL1L = 1
                }
            }
            21946 -> {
                extractor.iilLiILi(id)
                // The mapping returns -1 for values it does not know, and the previous transfer
                // value is then kept.
                val transfer = io.bidmachine.media3.common.ILill1111LIIi.ILill1111LIIi(value.toInt())
                if (transfer != -1) {
                    extractor.iIlIi1LIli.i1i1I11iii1 = transfer
                }
            }
            21947 -> {
                extractor.iilLiILi(id)
                // The flag is set even when the mapping below fails and the color space stays
                // unchanged.
                extractor.iIlIi1LIli.I1IIilIii1l = true
                val colorSpace = io.bidmachine.media3.common.ILill1111LIIi.II1IlLi1iL(value.toInt())
                if (colorSpace != -1) {
                    extractor.iIlIi1LIli.II1LlI1i = colorSpace
                }
            }
            21948 -> {
                extractor.iilLiILi(id)
                extractor.iIlIi1LIli.Il1LL1lLLIl = value.toInt()
            }
            21949 -> {
                extractor.iilLiILi(id)
                extractor.iIlIi1LIli.il1I1IlL11 = value.toInt()
            }
        }
    }

    override fun startState(view: View, eventType: AnimationEvent): AnimationState {
        // `Appear` starts from the hidden state of the configured animation. A missing direction
        // defaults to `Left`, and with no `Appear` animation the type is null, so `hiddenState`
        // returns the view's current state.
        return when (eventType) {
            AnimationEvent.Appear -> {
                val animation = (target as AnimationParams).animations[eventType]
                var direction: Direction? = null
                val animationType = animation?.type
                if (animation != null) {
                    direction = animation.direction ?: Direction.Left
                }
                hiddenState(view, animationType, direction)
            }
            // `Disappear` begins from the view's current state; its hidden end state comes from
            // `endState`.
            AnimationEvent.Disappear -> AnimationState(view)
        }
    }

    @Throws(il1I1IlL11_2::class)
    fun binaryElement(id: Int, contentSize: Int, input: ilLLiIilIIl) {
        val extractor = target as io.bidmachine.media3.extractor.mkv.IIILLlIi1IilI_2
        val varintReader = extractor.i1iL1ILlll1lL
        val tracks = extractor.IIILLlIi1IilI
        val idBytes = extractor.IIiLLLI1IIi11
        val scratch = extractor.iLIIIIilI1ilI
        // Ids 161 and 163 are block elements handled by a state machine in `ILILilI1l1ll`. State 0
        // means the track number is not read yet, 1 means it is read but the header is not, and 2
        // means the lace sizes are known and samples are being written.
        if (id == 161 || id == 163) {
            // Reads the track-number varint (at most 8 bytes) and keeps its byte length in
            // `iilIilLll`, so later size arithmetic can subtract it.
            if (extractor.ILILilI1l1ll == 0) {
                extractor.iiIIILl11i = varintReader.i1iL1ILlll1lL(input, false, true, 8).toInt()
                extractor.iilIilLll = varintReader.IIILLlIi1IilI
                extractor.iIiLLLL1IlL = -9223372036854775807L
                extractor.ILILilI1l1ll = 1
                scratch.Il1iIlL1L(0)
            }
            // A block for an unregistered track skips the rest of the element (`contentSize` minus
            // the track-number bytes) and resets to state 0.
            val track = tracks.get(extractor.iiIIILl11i) as i1iL1ILlll1lL_2?
            if (track == null) {
                input.skipFully(contentSize - extractor.iilIilLll)
                extractor.ILILilI1l1ll = 0
                return
            }
            Objects.requireNonNull(track.iiiI1llli)
            // `iLlll1lIIL(input, n)` fills scratch up to n bytes: bytes 0–1 hold the timecode and
            // byte 2 the flags. Lacing is bits 1–2, so a flags byte of 0x86 gives lacing 3.
            if (extractor.ILILilI1l1ll == 1) {
                extractor.iLlll1lIIL(input, 3)
                val lacing = (scratch.i1lLLiILI[2].toInt() and 6) shr 1
                // Without lacing there is one sample, whose size is what remains after the track
                // number and the 3 header bytes; for example, 500 − 1 − 3 = 496.
                if (lacing == 0) {
                    extractor.IIL11iiiI1 = 1
                    val current = extractor.illliIIl
                    val sizes = if (current == null) {
                        IntArray(1)
                    } else if (current.size < 1) {
                        IntArray(Math.max(current.size * 2, 1))
                    } else {
                        current
                    }
                    extractor.illliIIl = sizes
                    sizes[0] = contentSize - extractor.iilIilLll - 3
                } else {
                    extractor.iLlll1lIIL(input, 4)
                    // Byte 3 stores the lace count minus one, so 0x02 means 3 laces.
                    val laceCount = (scratch.i1lLLiILI[3].toInt() and 0xff) + 1
                    extractor.IIL11iiiI1 = laceCount
                    val current = extractor.illliIIl
                    // The sizes array is reused when large enough; otherwise it grows to the
                    // larger of double its size and the count needed, so 4 slots needing 6 become
                    // 8.
                    val sizes = if (current == null) {
                        IntArray(laceCount)
                    } else if (current.size < laceCount) {
                        IntArray(Math.max(current.size * 2, laceCount))
                    } else {
                        current
                    }
                    extractor.illliIIl = sizes
                    if (lacing != 2) {
                        if (lacing == 1) {
                            // Xiph lacing: each size is a run of 255 bytes closed by a smaller byte.
                            var laceIndex = 0
                            var totalSize = 0
                            var headerSize = 4
                            while (laceIndex < extractor.IIL11iiiI1 - 1) {
                                // Each size sums bytes until one below 255; for example, 255, 255,
                                // 10 gives 520. The last lace takes whatever is left of the
                                // element.
                                extractor.illliIIl[laceIndex] = 0
                                do {
                                    val nextHeaderSize = headerSize + 1
                                    extractor.iLlll1lIIL(input, nextHeaderSize)
                                    val byteValue = scratch.i1lLLiILI[headerSize].toInt() and 0xff
                                    extractor.illliIIl[laceIndex] += byteValue
                                    headerSize = nextHeaderSize
                                } while (byteValue == 255)
                                totalSize += extractor.illliIIl[laceIndex]
                                laceIndex++
                            }
                            extractor.illliIIl[extractor.IIL11iiiI1 - 1] =
                                contentSize - extractor.iilIilLll - headerSize - totalSize
                        } else {
                            if (lacing != 3) {
                                throw il1I1IlL11_2.i1lLLiILI("Unexpected lacing value: $lacing", null)
                            }
                            // EBML lacing: sizes after the first are stored as signed differences.
                            var laceIndex = 0
                            var totalSize = 0
                            var headerSize = 4
                            while (laceIndex < extractor.IIL11iiiI1 - 1) {
                                extractor.illliIIl[laceIndex] = 0
                                var readPosition = headerSize + 1
                                extractor.iLlll1lIIL(input, readPosition)
                                // A first byte of zero has no length marker bit, so the varint
                                // length cannot be found.
                                if (scratch.i1lLLiILI[headerSize].toInt() == 0) {
                                    throw il1I1IlL11_2.i1lLLiILI("No valid varint length mask found", null)
                                }
                                var readValue = 0L
                                var nextHeaderSize = readPosition
                                // The position of the first set bit gives the varint length: bit
                                // index `lengthBits` means `lengthBits + 1` bytes. That marker bit
                                // is masked off, and the following bytes are appended big-endian.
                                for (lengthBits in 0 until 8) {
                                    val lengthMask = 1 shl (7 - lengthBits)
                                    if ((scratch.i1lLLiILI[headerSize].toInt() and lengthMask) != 0) {
                                        nextHeaderSize = readPosition + lengthBits
                                        extractor.iLlll1lIIL(input, nextHeaderSize)
                                        readValue = (scratch.i1lLLiILI[headerSize].toInt() and 0xff and lengthMask.inv()).toLong()
                                        while (readPosition < nextHeaderSize) {
                                            readValue = (readValue shl 8) or
                                                (scratch.i1lLLiILI[readPosition].toInt() and 0xff).toLong()
                                            readPosition++
                                        }
                                        if (laceIndex > 0) {
                                            // Sizes after the first are signed, so a bias is
                                            // subtracted: (1 shl (7·`lengthBits` + 6)) − 1. A
                                            // one-byte 0xC6 reads 70 and becomes 70 − 63 = +7
                                            // relative to the previous lace.
                                            readValue -= (1L shl (lengthBits * 7 + 6)) - 1L
                                        }
                                        break
                                    }
                                }
                                // Rejects values outside `Int` range before they are narrowed to
                                // `Int`.
                                if (readValue < Int.MIN_VALUE || readValue > Int.MAX_VALUE) {
                                    throw il1I1IlL11_2.i1lLLiILI("EBML lacing sample size out of range.", null)
                                }
                                var laceSize = readValue.toInt()
                                val laceSizes = extractor.illliIIl
                                if (laceIndex != 0) {
                                    // Later laces store a difference, so the previous size is
                                    // added; for example, a previous size of 100 and +7 gives 107.
                                    laceSize += laceSizes[laceIndex - 1]
                                }
                                laceSizes[laceIndex] = laceSize
                                totalSize += laceSize
                                laceIndex++
                                headerSize = nextHeaderSize
                            }
                            extractor.illliIIl[extractor.IIL11iiiI1 - 1] =
                                contentSize - extractor.iilIilLll - headerSize - totalSize
                        }
                    } else {
                        // Fixed-size lacing: every lace has the same size.
                        val laceSize = contentSize - extractor.iilIilLll - 4
                        val count = extractor.IIL11iiiI1
                        // Integer division gives each lace an equal share; 900 bytes over 3 laces
                        // gives 300 each.
                        Arrays.fill(sizes, 0, count, laceSize / count)
                    }
                }
                val blockBytes = scratch.i1lLLiILI
                // The timecode is a signed 16-bit big-endian value. Byte 0 keeps its sign and byte
                // 1 is masked, so 0xFF, 0xF6 gives −10, which is converted and added to the
                // cluster time.
                val timecode = (blockBytes[1].toInt() and 0xff) or (blockBytes[0].toInt() shl 8)
                val clusterTimecode = extractor.il1I1IlL11
                extractor.I1ilLlllLLLL = extractor.iLIIL1IiL1i(timecode.toLong()) + clusterTimecode
                // The sample flag is 1 when the track's `iilLiILi` is 2, or when a 163 block has
                // flag bit 0x80 set; otherwise it is 0.
                extractor.iIl11IIllIli =
                    if (track.iilLiILi != 2 && (id != 163 || (scratch.i1lLLiILI[2].toInt() and 0x80) != 128)) 0 else 1
                extractor.ILILilI1l1ll = 2
                extractor.iiIliILiIL = 0
            }
            // Because the state and the lace index live on the extractor, a call that finds state
            // 2 skips the header and continues from the stored lace index.
            if (id == 163) {
                while (extractor.iiIliILiIL < extractor.IIL11iiiI1) {
                    val sampleSize = extractor.IIiLLLI1IIi11(input, track, extractor.illliIIl[extractor.iiIliILiIL], false)
                    val blockTimeUs = extractor.I1ilLlllLLLL
                    // Each lace is committed at the block time plus index × `II1IlLi1iL` / 1000;
                    // index 2 with 20000 adds 40.
                    extractor.II1IlLi1iL(
                        track,
                        extractor.iiIliILiIL * track.II1IlLi1iL / 1000 + blockTimeUs,
                        extractor.iIl11IIllIli,
                        sampleSize,
                        0
                    )
                    extractor.iiIliILiIL++
                }
                extractor.ILILilI1l1ll = 0
                return
            }
            // For id 161, each lace is written with flag true and its size is replaced by the
            // returned value. No sample is committed here and the state stays 2.
            while (extractor.iiIliILiIL < extractor.IIL11iiiI1) {
                val index = extractor.iiIliILiIL
                val sizes = extractor.illliIIl
                sizes[index] = extractor.IIiLLLI1IIi11(input, track, sizes[index], true)
                extractor.iiIliILiIL++
            }
            return
        }
        when (id) {
            // Acts only while a block is in state 2. It reads the data into the supplemental
            // buffer only for block add id 4 on a "V_VP9" track, and skips it otherwise.
            165 -> if (extractor.ILILilI1l1ll == 2) {
                val track = tracks.get(extractor.iiIIILl11i) as i1iL1ILlll1lL_2
                val blockAddId = extractor.IlLliiiI
                val supplementalData = extractor.IILiiIiLIi1i_2
                if (blockAddId == 4 && "V_VP9" == track.IIILLlIi1IilI) {
                    supplementalData.Il1iIlL1L(contentSize)
                    input.readFully(supplementalData.i1lLLiILI, 0, contentSize)
                    return
                }
                input.skipFully(contentSize)
            }
            16877 -> {
                extractor.iilLiILi(id)
                val track = extractor.iIlIi1LIli
                val mappingType = track.iLlll1lIIL
                // Data is kept only for the two accepted mapping types; elements with any other
                // type are skipped unread.
                if (mappingType != 1685485123 && mappingType != 1685480259) {
                    input.skipFully(contentSize)
                    return
                }
                val data = ByteArray(contentSize)
                track.iiIIILl11i = data
                input.readFully(data, 0, contentSize)
            }
            16981 -> {
                extractor.iilLiILi(id)
                val data = ByteArray(contentSize)
                extractor.iIlIi1LIli.iLIIL1IiL1i = data
                input.readFully(data, 0, contentSize)
            }
            18402 -> {
                val keyId = ByteArray(contentSize)
                input.readFully(keyId, 0, contentSize)
                extractor.iilLiILi(id)
                extractor.iIlIi1LIli.IIiLLLI1IIi11 = io.bidmachine.media3.extractor.il1I1IlL11_2(1, keyId, 0, 0)
            }
            21419 -> {
                // The bytes are right-aligned in a zeroed 4-byte buffer and read back from
                // position 0, so a 2-byte id keeps two leading zero bytes.
                Arrays.fill(idBytes.i1lLLiILI, 0.toByte())
                input.readFully(idBytes.i1lLLiILI, 4 - contentSize, contentSize)
                idBytes.iILlIl1IilI1i(0)
                extractor.I1IIilIii1l = idBytes.IiLlLiL().toInt()
            }
            25506 -> {
                extractor.iilLiILi(id)
                val data = ByteArray(contentSize)
                extractor.iIlIi1LIli.iILLIILii = data
                input.readFully(data, 0, contentSize)
            }
            30322 -> {
                extractor.iilLiILi(id)
                val data = ByteArray(contentSize)
                extractor.iIlIi1LIli.iIlIi1LIli = data
                input.readFully(data, 0, contentSize)
            }
            else -> throw il1I1IlL11_2.i1lLLiILI("Unexpected id: $id", null)
        }
    }

    override fun onAdFinished(adView: AdView) {
        val controller = target as FullscreenAdController
        controller.visibilityTracker.stop()
        val stateTracker = controller.stateTracker
        if (stateTracker.iLlll1lIIL(false)) {
            // The same hidden transition as `onAdHidden` is posted first, as event 0, when
            // `iLlll1lIIL(false)` accepts it.
            TaskRunner.post(EventDispatch(controller, 0))
        }
        // Only the call that flips the finished flag sets `Finished` and posts event 2; repeated
        // calls post nothing more.
        val finished = (stateTracker.IIiLLLI1IIi11 as AtomicBoolean).compareAndSet(false, true)
        if (finished) {
            stateTracker.i1lLLiILI(AdState.Finished)
        }
        if (!finished) {
            return
        }
        TaskRunner.post(EventDispatch(controller, 2))
    }

    override fun onAdAction(adView: AdView, actionEvent: ActionEvent, handler: ActionHandler?) {
        val controller = target as FullscreenAdController
        // Actions are dropped once the tracker's `iilLiILi` flag is set.
        if ((controller.stateTracker.iilLiILi as AtomicBoolean).get()) {
            return
        }
        TaskRunner.post(io.appmetrica.analytics.impl.i1iL1ILlll1lL_2(controller, actionEvent, handler, 12))
    }

    override fun onComplete() {
        when (kind) {
            // `kind` 15 completes a countdown form and `kind` 22 reports a detector result unless
            // it was released; any other `kind` is treated as a `ViewController`.
            15 -> (target as CountdownAdForm).eventDispatcher.dispatch(EventType.OnComplete)
            22 -> {
                val detector = target as BrokenCreativeDetector
                if (!detector.released.get()) {
                    detector.callback.invoke(detector.result)
                }
            }
            else -> {
                val viewController = target as ViewController
                // The pending task is cancelled before the resource is released.
                Utils.cancel(viewController.task)
                Utils.release(viewController.resource)
            }
        }
    }

    override fun onResult(value: Any?) {
        val result = value as VerificationResult
        val nativeAd = target as NativeAdObject
        // Only a verified result reaches `processClickVerified`, but `onClickProcessed` runs
        // either way.
        if (result.isVerified) {
            nativeAd.adProcessCallback.processClickVerified(result.data)
        }
        NativeAdObject.onClickProcessed(nativeAd)
    }

    /**
     * Empty items are skipped. The first non-empty item is used as is, and each later one is
     * combined with the text so far through the `exo_item_list` format. For example, ("", "A", "",
     * "B") gives format("A", "B"), and no items give "".
     */
    fun joinWithSeparator(vararg items: String): String {
        var joinedText = ""
        for (text in items) {
            if (text.length > 0) {
                joinedText = if (TextUtils.isEmpty(joinedText)) {
                    text
                } else {
                    (target as Resources).getString(iIiLLLL1IlL_2.exo_item_list, joinedText, text)
                }
            }
        }
        return joinedText
    }

    override fun onAdShown(adView: AdView) {
        val controller = target as FullscreenAdController
        // The shown event is posted as 3 only when `iLlll1lIIL(true)` returns true.
        if (!controller.stateTracker.iLlll1lIIL(true)) {
            return
        }
        TaskRunner.post(EventDispatch(controller, 3))
    }

    override fun onPrivacySheetRequested(adView: AdView, privacySheetParams: PrivacySheetParams) {
        val controller = target as FullscreenAdController
        // Posted without any state check, so every request reaches the controller.
        TaskRunner.post(PayloadDispatch(0, controller, privacySheetParams))
    }

    override fun onAdHidden(adView: AdView) {
        val controller = target as FullscreenAdController
        // The hidden event is posted as 0 only when `iLlll1lIIL(false)` returns true.
        if (!controller.stateTracker.iLlll1lIIL(false)) {
            return
        }
        TaskRunner.post(EventDispatch(controller, 0))
    }

    override fun endState(view: View, eventType: AnimationEvent): AnimationState {
        return when (eventType) {
            // `Appear` ends fully opaque (alpha 1) with zero translation, matching the alpha-first
            // order used in `hiddenState`.
            AnimationEvent.Appear -> AnimationState(1.0f, 0.0f, 0.0f)
            AnimationEvent.Disappear -> {
                val animation = (target as AnimationParams).animations[eventType]
                var direction: Direction? = null
                val animationType = animation?.type
                if (animation != null) {
                    // `Disappear` slides out opposite to the configured direction, or opposite to
                    // `Left` when none is set.
                    direction = (animation.direction ?: Direction.Left).opposite()
                }
                hiddenState(view, animationType, direction)
            }
        }
    }

    override fun onBrokenCreative(adView: AdView, brokenCreativeEvent: BrokenCreativeEvent) {
        val controller = target as FullscreenAdController
        // Broken-creative reports are dropped once the tracker's `iilLiILi` flag is set.
        if ((controller.stateTracker.iilLiILi as AtomicBoolean).get()) {
            return
        }
        TaskRunner.post(PayloadDispatch(2, controller, brokenCreativeEvent))
    }

    override fun onAdExpired(adView: AdView) {
        val controller = target as FullscreenAdController
        val stateTracker = controller.stateTracker
        // Only the first expiry flips the flag, sets `Expired` and posts event 5.
        val expired = (stateTracker.Ill1L1lILi1 as AtomicBoolean).compareAndSet(false, true)
        if (expired) {
            stateTracker.i1lLLiILI(AdState.Expired)
        }
        if (!expired) {
            return
        }
        TaskRunner.post(EventDispatch(controller, 5))
    }

    override fun onAdLoaded(adView: AdView) {
        val controller = target as FullscreenAdController
        // The loaded event is posted as 4 only when `IlLL11iiiIlLL(true)` returns true.
        if (!controller.stateTracker.IlLL11iiiIlLL(true)) {
            return
        }
        TaskRunner.post(EventDispatch(controller, 4))
    }

    override fun onSuccess(value: Any?) {
        when (kind) {
            // `kind` 16 delivers a `String` to an `HtmlAdForm`. Any other `kind` expects a
            // `Bitmap` and a `CountdownAdForm` target.
            16 -> {
                val result = value as String
                (target as HtmlAdForm).onLoaded(result)
            }
            else -> {
                val bitmap = value as Bitmap
                ((target as CountdownAdForm).imageView as ImageView).setImageBitmap(bitmap)
            }
        }
    }

    override fun onScreenshot(bitmap: Bitmap) {
        val detector = target as BrokenCreativeDetector
        val pendingTasks = detector.pendingTasks
        val released = detector.released
        // A screenshot arriving after release is recycled at once and starts no analysis.
        if (released.get()) {
            BitmapUtils.recycle(bitmap)
            return
        }
        val scaleFactor = detector.scaleFactor
        // Downscales the screenshot; the original is used when scaling is not needed or fails.
        val scaledBitmap: Bitmap = if (scaleFactor > 1.0) {
            var scaled: Bitmap? = null
            try {
                // Width and height are divided and truncated; 1080×1920 with a factor of 2.0 gives
                // 540×960. Any throwable leaves `scaled` null.
                scaled = Bitmap.createScaledBitmap(
                    bitmap,
                    (bitmap.width / scaleFactor).toInt(),
                    (bitmap.height / scaleFactor).toInt(),
                    true
                )
            } catch (e: Throwable) {
            }
            scaled ?: bitmap
        } else {
            bitmap
        }
        // Once a scaled copy exists, the original is recycled, so only `scaledBitmap` stays alive.
        if (scaledBitmap != bitmap) {
            BitmapUtils.recycle(bitmap)
        }
        // Release is checked again after scaling, so a detector released meanwhile gets the bitmap
        // recycled instead of new tasks.
        if (released.get()) {
            BitmapUtils.recycle(scaledBitmap)
        } else {
            val tasks = detector.algorithms.map { algorithm ->
                BrokenCreativeTask(algorithm, scaledBitmap, TaskCallback(detector, 1))
            }
            // All tasks are registered before any is submitted, so an early rejected submit cannot
            // find the pending set empty while later tasks still wait.
            pendingTasks.addAll(tasks)
            for (task in tasks) {
                if (!detector.executor.submit(task)) {
                    pendingTasks.remove(task)
                    // A rejected task is removed. The result is delivered only when that leaves
                    // nothing pending and the detector is not released; for example, if all tasks
                    // are rejected, only the last removal triggers the callback.
                    if (!pendingTasks.isEmpty() || released.get()) {
                        continue
                    }
                    detector.callback.invoke(detector.result)
                }
            }
        }
    }

    companion object {

        // Returns the state a view takes when it is hidden by the given animation.
        @JvmStatic
        fun hiddenState(view: View, animationType: AnimationType?, direction: Direction?): AnimationState {
            // `Fade` keeps the translation and sets alpha to 0. `Slide` moves the view off by its
            // measured size: `Right` gives +width, `Left` −width, `Bottom` +height and `Top`
            // −height, and the other axis keeps its translation; a 300 px wide view sliding `Left`
            // gets x = −300. A null direction or any other type returns the view's current state.
            return when (animationType) {
                AnimationType.Fade -> AnimationState(0.0f, view.translationX, view.translationY)
                AnimationType.Slide -> {
                    if (direction != null) {
                        val x = when (direction) {
                            Direction.Right -> view.measuredWidth.toFloat()
                            Direction.Left -> -view.measuredWidth.toFloat()
                            else -> view.translationX
                        }
                        val y = when (direction) {
                            Direction.Bottom -> view.measuredHeight.toFloat()
                            Direction.Top -> -view.measuredHeight.toFloat()
                            else -> view.translationY
                        }
                        AnimationState(view.alpha, x, y)
                    } else {
                        AnimationState(view)
                    }
                }
                else -> AnimationState(view)
            }
        }
    }
}
