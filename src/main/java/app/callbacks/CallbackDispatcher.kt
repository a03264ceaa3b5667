/*
 * Runs one of ten unrelated callbacks, chosen by `kind`, behind a single one-argument function
 * type. Each branch casts the four captured slots and the argument to the types that branch
 * expects, so the values captured must match the kind they are paired with or a ClassCastException
 * follows. The branches cover a page-URL check that sets flags, a buffered read into a ByteBuffer,
 * animation and infinite-transition frame steps, mouse-wheel scroll consumption, a navigation
 * step, an init result hand-off, a coloring UI state rebuild, a capped set of names kept in
 * preferences, and graphics layer updates. No state is shared between kinds beyond what the
 * captured objects themselves hold.
 */
package app.callbacks

import app.callback.ConfigHolder
import app.bribenex.BribeNex
import app.coloring.regions.ColorRegionInfo
import app.coloring.state.ColorRegionTracker
import app.coloring.state.ColoringState
import pelnoRia.ColorUiState
import app.coloring.ui.LoadStatus
import com.moloco.sdk.internal.services.init.e
import com.moloco.sdk.internal.services.j
import com.moloco.sdk.internal.services.x
import com.moloco.sdk.publisher.MediationInfo
import coroutines.Jobs
import coroutines.TaskScope
import network.TimeoutErrors
import preferences.PreferenceReader
import requests.RequestData
import sdk.InitResult
import java.io.Serializable
import java.net.SocketTimeoutException
import java.nio.ByteBuffer
import java.util.HashSet
import java.util.concurrent.CancellationException
import kotlin.Unit
import kotlin.jvm.internal.Ref
import okio.BufferedSource
import androidx.compose.animation.core.Animatable
import androidx.compose.animation.core.AnimationState
import androidx.compose.animation.core.AnimationScope
import androidx.compose.animation.core.InfiniteTransition
import androidx.compose.animation.core.iLIIIIilI1ilI
import androidx.compose.animation.core.iLlll1lIIL
import androidx.compose.foundation.gestures.II1IlLi1iL_2
import androidx.compose.foundation.gestures.MouseWheelScrollingLogic
import androidx.compose.foundation.gestures.NestedScrollScope
import androidx.compose.foundation.gestures.i1lLLiILI
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.SnapshotMutableStateImpl
import androidx.compose.runtime.State
import androidx.compose.ui.graphics.GraphicsLayerScope
import androidx.datastore.preferences.core.MutablePreferences
import androidx.datastore.preferences.core.Preferences
import androidx.datastore.preferences.core.i1iL1ILlll1lL
import androidx.navigation.NavBackStackEntry
import androidx.navigation.NavDestination
import androidx.navigation.internal.NavControllerImpl
import android.os.Bundle
import kotlin.coroutines.CoroutineContext

/**
 * Holds four captured values whose meaning depends entirely on `kind`; the branch in invoke that
 * matches `kind` is the only one that reads them.
 */
class CallbackDispatcher(
    @JvmField val kind: Int,
    @JvmField val capturedFirst: Any?,
    @JvmField val capturedSecond: Any?,
    @JvmField val capturedThird: Any?,
    @JvmField val capturedFourth: Any?,
) : (Any?) -> Any? {

    /**
     * Reorders its arguments before delegating: its `first` becomes capturedFirst and
     * `serializable` becomes capturedThird, so a call with (k, s, b, a, d) stores (a, b, s, d).
     */
    constructor(
        kind: Int,
        serializable: Serializable?,
        second: Any?,
        first: Any?,
        fourth: Any?,
    ) : this(kind, first, second, serializable, fourth)

    /**
     * Returns Unit for most kinds, null for kind 8, the copied ColorUiState for kind 7, and
     * whatever e.a returns for kind 6.
     */
    override fun invoke(p: Any?): Any? {
        return when (kind) {
            0 -> {
                val expected = capturedFirst as String
                val flagA = capturedSecond as MutableState<Boolean?>
                val flagB = capturedThird as MutableState<Boolean?>
                val flagC = capturedFourth as MutableState<Boolean?>
                val pageUrl = p as String

                // A URL that passes the check against the expected string sets flagA and flagB and
                // returns early, so the form checks below are skipped for it.
                if (expected.IlLL1ILilL(pageUrl, true)) {
                    flagA.value = true
                    flagB.value = true
                    return Unit
                }
                // Otherwise a URL passing illliIIl with "formResponse" or "submit" sets flagC;
                // flagB is set on both paths, flagA only on the first.
                if (pageUrl != null && (pageUrl.illliIIl("formResponse", true) ||
                            pageUrl.illliIIl("submit", true))
                ) {
                    flagC.value = true
                    flagB.value = true
                }
                Unit
            }

            1 -> {
                val counter = capturedFirst as kotlin.jvm.internal.Ref.IntRef
                val stream = capturedSecond as okio.BufferedSource
                val request = capturedThird as RequestData
                val supervisor = capturedFourth as CoroutineContext
                val buffer = p as ByteBuffer
                try {
                    // The byte count from read is handed back through the shared IntRef rather
                    // than the return value; BufferedSource is a ReadableByteChannel, so this
                    // count can be -1 when the source is exhausted.
                    counter.element = stream.read(buffer)
                } catch (failure: Throwable) {
                    // A pending cancellation of the job takes precedence over the read failure.
                    val cancellation = runCatching { Jobs.getJob(supervisor).getCancellationException() }
                        .getOrNull() as CancellationException?
                    throw cancellation ?: when (failure) {
                        is SocketTimeoutException -> TimeoutErrors.wrapSocketTimeout(request, failure)
                        else -> failure
                    }
                }
                Unit
            }

            2 -> {
                val base = capturedFirst as Animatable<Any?, *>
                val velocity = capturedSecond as AnimationState<Any?, *>
                val onRunning = capturedThird as ((Animatable<Any?, *>) -> Unit)?
                val collided = capturedFourth as kotlin.jvm.internal.Ref.BooleanRef
                val target = p as AnimationScope<Any?, *>
                val snapshot = base.IIILLlIi1IilI
                iLIIIIilI1ilI(target, snapshot)
                val aimTo = target.iilLiILi as SnapshotMutableStateImpl<Any?>
                val aligned = Animatable.i1lLLiILI(base, aimTo.value)
                // A result that differs from the scope's value is written into both the snapshot
                // state and the velocity state; onRunning still runs, then target.i1lLLiILI() is
                // called and collided records it for the caller. Either branch runs onRunning
                // exactly once.
                if (aligned != aimTo.value) {
                    (snapshot.iIlIi1LIli as SnapshotMutableStateImpl<Any?>).value = aligned
                    (velocity.iIlIi1LIli as SnapshotMutableStateImpl<Any?>).value = aligned
                    if (onRunning != null) onRunning(base)
                    target.i1lLLiILI()
                    collided.element = true
                } else {
                    onRunning?.invoke(base)
                }
                Unit
            }

            3 -> {
                val startTime = capturedSecond as MutableState<State<*>?>
                val transition = capturedFirst as InfiniteTransition
                val prevScale = capturedThird as kotlin.jvm.internal.Ref.FloatRef
                val scope = capturedFourth as TaskScope
                val frame = p as Long
                val offsetState = startTime.value
                // The start time comes from the offset state when one is set, otherwise it is this
                // frame's time.
                val startTimeNanos = if (offsetState != null) (offsetState.value as Number).toLong() else frame
                val transitionState = transition.IIILLlIi1IilI
                val anims = transition.i1lLLiILI
                // The start is reset when it still holds the Long.MIN_VALUE sentinel or when the
                // scale read from the coroutine context differs from the last one, for example 1.0
                // before and 0.5 now; each animation is then flagged so it rebases on the next
                // pass.
                if (transitionState == Long.MIN_VALUE ||
                    prevScale.element != iLlll1lIIL(scope.coroutineContext)
                ) {
                    transition.IIILLlIi1IilI = frame
                    val content = anims.ILIlLiLl1I
                    val size = anims.I1iIIilLII1ii
                    for (i in 0 until size) {
                        (content[i] as InfiniteTransition.TransitionAnimationState<*, *>).Il1LL1lLLIl = true
                    }
                    prevScale.element = iLlll1lIIL(scope.coroutineContext)
                }
                // A zero scale sets each animation straight to the value from
                // i1i1I11iii1.IIILLlIi1IilI and flags it again; no play time is computed, so the
                // division below never sees zero.
                if (prevScale.element == 0.0f) {
                    val content = anims.ILIlLiLl1I
                    val size = anims.I1iIIilLII1ii
                    for (i in 0 until size) {
                        val anim = content[i] as InfiniteTransition.TransitionAnimationState<*, *>
                        (anim.I1IIilIii1l as SnapshotMutableStateImpl<Any?>).value =
                            anim.i1i1I11iii1.IIILLlIi1IilI
                        anim.Il1LL1lLLIl = true
                    }
                } else {
                    val durationScale = prevScale.element
                    // Worked example: start 2,000,000, transition start 1,000,000, scale 0.5 gives
                    // a play time of 2,000,000 ns.
                    var playTimeNanos = ((startTimeNanos - transition.IIILLlIi1IilI) / durationScale).toLong()
                    // Stays true only if every animation has Il1iIlL1L set after this pass; its
                    // negation is written to the transition's IlLL11iiiIlLL state.
                    var allFinished = true
                    val content = anims.ILIlLiLl1I
                    val size = anims.I1iIIilLII1ii
                    for (i in 0 until size) {
                        val anim = content[i] as InfiniteTransition.TransitionAnimationState<*, *>
                        // Animations already marked by Il1iIlL1L are skipped and keep their last
                        // value.
                        if (!anim.Il1iIlL1L) {
                            (anim.`this$0`.i1iL1ILlll1lL as SnapshotMutableStateImpl<Any?>).value = false
                            // A flagged animation stores the current play time as its own start,
                            // so its elapsed time begins at zero.
                            if (anim.Il1LL1lLLIl) {
                                anim.Il1LL1lLLIl = false
                                anim.il1I1IlL11 = playTimeNanos
                            }
                            val elapsed = playTimeNanos - anim.il1I1IlL11
                            val value = anim.i1i1I11iii1.iilLiILi(elapsed)
                            (anim.I1IIilIii1l as SnapshotMutableStateImpl<Any?>).value = value
                            // Il1iIlL1L is recomputed from the same elapsed time, so a finished
                            // animation is skipped on later frames.
                            anim.Il1iIlL1L = anim.i1i1I11iii1.i1iL1ILlll1lL(elapsed)
                        }
                        if (!anim.Il1iIlL1L) {
                            allFinished = false
                        }
                    }
                    (transition.IlLL11iiiIlLL as SnapshotMutableStateImpl<Any?>).value = !allFinished
                }
                Unit
            }

            4 -> {
                val consume = capturedFirst as kotlin.jvm.internal.Ref.FloatRef
                val lastValue = capturedSecond as MouseWheelScrollingLogic
                val dispatcher = capturedThird as NestedScrollScope
                val cont = capturedFourth as II1IlLi1iL_2
                val anim = p as AnimationScope<Float, *>
                // consume.element holds what has already been applied, so delta is only the new
                // part; a value of 30 with 10 consumed gives 20.
                val delta = ((anim.iilLiILi as SnapshotMutableStateImpl<*>).value as Number).toFloat() -
                        consume.element
                if (!i1lLLiILI(delta)) {
                    // leftover is delta minus what lastValue.IIILLlIi1IilI returned for it; when
                    // i1lLLiILI rejects the leftover, the animation is stopped and the return
                    // skips adding delta to the total.
                    val leftover = delta - lastValue.IIILLlIi1IilI(dispatcher, delta)
                    if (!i1lLLiILI(leftover)) {
                        anim.i1lLLiILI()
                        return Unit
                    }
                    consume.element += delta
                }
                // cont receives the running total, and a true result also stops the animation.
                if (cont.invoke(consume.element) as Boolean) {
                    anim.i1lLLiILI()
                }
                Unit
            }

            5 -> {
                val shouldOpen = capturedFirst as Ref.BooleanRef
                val self = capturedSecond as NavControllerImpl
                val route = capturedThird as NavDestination
                val options = capturedFourth as Bundle?
                val node = p as NavBackStackEntry
                // The flag is set before the navigation call, so it already reads true if that
                // call throws.
                shouldOpen.element = true
                self.i1lLLiILI(route, options, node, emptyList())
                Unit
            }

            6 -> {
                val baseScheme = capturedFirst as e
                val baseState = capturedSecond as x
                val baseListener = capturedThird as MediationInfo
                val baseConfig = capturedFourth as j
                val baseLogger = p as InitResult
                // Forwards the four captured values and the init result to e.a and returns its
                // result unchanged.
                e.a(baseScheme, baseState, baseListener, baseConfig, baseLogger)
            }

            7 -> {
                val viewModel = capturedFirst as ColoringState
                val regions = capturedSecond as ColorRegionTracker
                val regionInfo = capturedThird as ColorRegionInfo
                val palette = capturedFourth as ArrayList<*>
                val current = p as ColorUiState
                // The hint is worked out from the selected color index and the tracker before the
                // copy.
                val tapHint = BribeNex.shouldShowColorHint(viewModel.selectedColorIndex, regions)
                // Builds the new state from the current one with LoadSuccess, the tracker, region
                // info, palette and colored percent; the other arguments are passed as written.
                ColorUiState.copyWith(
                    current,
                    LoadStatus.LoadSuccess,
                    regions,
                    regionInfo,
                    palette,
                    null,
                    regions.getColoredPercent(),
                    tapHint,
                    false,
                    null,
                    7712,
                )
            }

            8 -> {
                val updatedName = capturedFirst as String
                val stateConfig = capturedSecond as ConfigHolder
                val previousName = capturedThird as String
                val favoritesKey = capturedFourth as Preferences.Key<Set<String>>
                val prefs = p as MutablePreferences
                // The stored name is compared with the new one to choose between the two paths
                // below.
                val currentName = PreferenceReader.readPref(prefs, ConfigHolder.namePref, "") as String

                // Same name as stored: only when findKey finds an entry whose i1lLLiILI differs
                // from previousName is the key removed and the name added back into the set. This
                // path returns null without touching the counter or the stored name.
                if (currentName.equals(updatedName)) {
                    val existing = stateConfig.findKey(prefs, updatedName)
                    if (existing != null && existing.i1lLLiILI != previousName) {
                        synchronized(stateConfig) {
                            stateConfig.removeKey(prefs, updatedName)
                            val entries = HashSet<String>(
                                PreferenceReader.readPref(prefs, favoritesKey, HashSet<String>()) as Collection<String>
                            )
                            entries.add(updatedName)
                            prefs.II1IlLi1iL(favoritesKey, entries)
                        }
                    }
                    return null
                }

                val counterKey = ConfigHolder.countPref
                var entriesCount = PreferenceReader.readPref(prefs, counterKey, 0L) as Long
                // A name this set already holds adds no entry, so it neither evicts nor counts.
                val alreadyStored = (PreferenceReader.readPref(prefs, favoritesKey, HashSet<String>()) as Collection<String>)
                    .contains(updatedName)
                // On reaching 30 entries, the lowest-sorting name in any set-valued preference is evicted.
                if (!alreadyStored && entriesCount + 1 == 30L) {
                    // The count is read again inside the lock, so the eviction works from the
                    // value current at that point.
                    synchronized(stateConfig) {
                        entriesCount = PreferenceReader.readPref(prefs, counterKey, 0L) as Long
                        var chosenKey = ""
                        var chosenName: String? = null
                        var chosenSet: Set<String> = HashSet()
                        // Scans every set-valued preference for the lowest-sorting name; the
                        // strict comparison keeps the first one found on a tie. With {"b","d"}
                        // under one key and {"a"} under another, "a" and its key are chosen.
                        for ((key, value) in prefs.i1lLLiILI().entries) {
                            if (value !is Set<*>) continue
                            val set = value as Set<String>
                            for (candidate in set) {
                                if (chosenName == null || chosenName.compareTo(candidate) > 0) {
                                    chosenKey = key.i1lLLiILI
                                    chosenName = candidate
                                    chosenSet = set
                                }
                            }
                        }
                        // A trimmed copy is written back under the chosen key rather than changing
                        // the stored set, and the counter drops by one.
                        val trimmed = HashSet<String?>(chosenSet)
                        trimmed.remove(chosenName)
                        prefs.II1IlLi1iL(i1iL1ILlll1lL(chosenKey), trimmed)
                        entriesCount -= 1
                        prefs.iilLiILi(ConfigHolder.countPref, entriesCount)
                    }
                }

                // A fresh set is built and then written, so the set read from prefs is never
                // changed in place.
                val current = HashSet<String>(
                    PreferenceReader.readPref(prefs, favoritesKey, HashSet<String>()) as Collection<String>
                )
                current.add(updatedName)
                prefs.II1IlLi1iL(favoritesKey, current)
                // A new name at count 29 evicts one name (28) and then writes 29, so the count
                // stays below 30; a name already stored leaves the count as it was.
                prefs.iilLiILi(ConfigHolder.countPref, if (alreadyStored) entriesCount else entriesCount + 1)
                // The name is stored last, so a later call with the same name takes the early path
                // above.
                prefs.iilLiILi(ConfigHolder.namePref, updatedName)
                null
            }

            else -> {
                val zoom = capturedFirst as State<Number>
                val spin = capturedSecond as State<Number>
                val moveX = capturedThird as State<Number>
                val moveY = capturedFourth as State<Number>
                val layer = p as GraphicsLayerScope
                // Values are read on each call, so the layer follows the current states; spin
                // feeds both I1IIilIii1l and Il1LL1lLLIl, while moveX and moveY go to the last two
                // setters.
                layer.IIILLlIi1IilI(zoom.value.toFloat())
                layer.I1IIilIii1l(spin.value.toFloat())
                layer.Il1LL1lLLIl(spin.value.toFloat())
                layer.IiIIL11IIlL1l(moveX.value.toFloat())
                layer.ILill1111LIIi(moveY.value.toFloat())
                Unit
            }
        }
    }
}
