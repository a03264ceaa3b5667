/*
 * Adapts one untyped delegate to several roles. The header-style methods treat it as a map from
 * names to string lists, the ad callbacks forward to an AdProcessCallback or log through an
 * ad-form controller, and notifyCallback uses an ItemsCallback. Playback methods cast this to the
 * player type IiiiiI1li, read its timeline and pass the delegate as the window argument.
 * Navigation methods pick a target window and end in updateTimeline or the abstract seekInternal
 * that subclasses supply. The constructor decides the delegate, so each method works only with the
 * matching one; any other makes its cast fail.
 */
package app.ads

import android.os.Bundle
import app.attributes.DeepLinkRouter
import app.attributes.Headers2
import app.attributes.StringValues
import app.blur.ItemsCallback
import compose.ui.DispatchLambda
import io.bidmachine.AdProcessCallback
import io.bidmachine.IIL11IILi_2
import io.bidmachine.media3.common.iIiLLLL1IlL_2
import io.bidmachine.media3.common.illliIIl_2
import io.bidmachine.media3.common.util.Iililli1lI
import io.bidmachine.media3.exoplayer.IiiiiI1li
import io.bidmachine.rendering.internal.controller.i1i1I11iii1_2
import io.bidmachine.rendering.model.II1LlI1i
import io.bidmachine.unified.IIILLlIi1IilI_2
import java.util.ArrayList
import java.util.Collections

abstract class AnimationTicker : Headers2, IIILLlIi1IilI_2, iIiLLLL1IlL_2 {
    /**
     * @return `true` if the timeline is not empty and the current window is live, `false` otherwise
     */
    open fun isLiveWindow(): Boolean {
        val player = this as IiiiiI1li
        val timeline = player.IlLliiiI()
        if (timeline.IILiiIiLIi1i()) {
            return false
        }
        // The delegate must be an illliIIl_2, such as the one built by constructor code 9. It is
        // passed with the current window index, and a flag of the returned window is the result.
        // isSeekableWindow, isDynamicWindow and getDurationMs use the same lookup.
        val window = timeline.Ill1L1lILi1(player.iiIIILl11i(), this.delegate as illliIIl_2, 0L)
        return window.i1lLLiILI()
    }

    /**
     * Null after the no-argument constructor, so every method that casts it fails until it is
     * assigned. Being a public field, it can also be swapped from outside.
     */
    @JvmField
    var delegate: Any? = null

    constructor(source: Any?) {
        delegate = source
    }

    constructor(adProcessCallback: AdProcessCallback) {
        delegate = adProcessCallback
    }

    constructor(callback: ItemsCallback) {
        delegate = callback
    }

    /**
     * Type codes map to delegates: 3 gives a DeepLinkRouter with default mode, source and target,
     * 4 an empty Bundle, and 9 the illliIIl_2 window used by the playback lookups. Any other code,
     * for example 0 or 7, gives a fresh AdSessionState.
     */
    constructor(type: Int) {
        delegate = when (type) {
            3 -> {
                DeepLinkRouter().apply {
                    mode = DeepLinkRouter.MODE_DEFAULT
                    source = DeepLinkRouter.SOURCE_DEFAULT
                    target = DeepLinkRouter.TARGET_DEFAULT
                }
            }
            4 -> Bundle()
            9 -> illliIIl_2()
            else -> AdSessionState()
        }
    }

    constructor()

    /**
     * Drops the key with its whole value list. No hook runs, and for a standard map removing an
     * absent name does nothing.
     */
    open fun remove2(name: String) {
        @Suppress("UNCHECKED_CAST")
        (delegate as MutableMap<String, MutableList<String>>).remove(name)
    }

    open fun notifyCallback() {
        (delegate as ItemsCallback).onItemsChanged()
    }

    /**
     * @return `true` if the timeline is not empty and the current window is seekable, `false` otherwise
     */
    open fun isSeekableWindow(): Boolean {
        val player = this as IiiiiI1li
        val timeline = player.IlLliiiI()
        if (timeline.IILiiIiLIi1i()) {
            return false
        }
        val window = timeline.Ill1L1lILi1(
            player.iiIIILl11i(),
            this.delegate as illliIIl_2,
            0L,
        )
        return window.iLlll1lIIL
    }

    /**
     * The key's list is created first, firing onNewKey for a new name. Then onValueAdded runs for
     * every value before all are appended at once. For an empty map, addAll("a", listOf("x", "y"))
     * calls onNewKey("a"), onValueAdded("x") and onValueAdded("y"), and leaves a=[x, y]. Empty
     * values still create the key with an empty list.
     */
    override fun addAll(name: String, values: Iterable<String>) {
        val list = this.getOrCreateValues(name)
        for (value in values) {
            this.onValueAdded(value)
        }
        list.addAll(values)
    }

    /**
     * The offset is the negated player field iIl11IIllIli, so seekWithOffset moves back by it and
     * clamps at zero. At position 3000 with a value of 5000 the seek goes to 0.
     */
    open fun seekBackward() {
        val player = this as IiiiiI1li
        player.IliIILIL1LI()
        this.seekWithOffset(-player.iIl11IIllIli, 11)
    }

    /**
     * @return duration of the current window, or -9223372036854775807 (unset) for an empty timeline
     */
    open fun getDurationMs(): Long {
        val player = this as IiiiiI1li
        val timeline = player.IlLliiiI()
        if (timeline.IILiiIiLIi1i()) {
            return -9223372036854775807L
        }
        val window = timeline.Ill1L1lILi1(
            player.iiIIILl11i(),
            this.delegate as illliIIl_2,
            0L,
        )
        // The window field passes through Iililli1lI.Ii1L1li1IILi1 before returning, while the
        // empty-timeline case returns the unset constant unconverted.
        return Iililli1lI.Ii1L1li1IILi1(window.Ill1L1lILi1)
    }

    /**
     * Requires the AdProcessCallback delegate from the second constructor. onLoadFailed and
     * onExpired forward their events the same way.
     */
    open fun onShowFailed(error: io.bidmachine.utils.i1lLLiILI_2) {
        @Suppress("UNCHECKED_CAST")
        (this.delegate as AdProcessCallback).processShowFail(error)
    }

    /**
     * Empties the whole map without calling any hook.
     */
    override fun clear() {
        @Suppress("UNCHECKED_CAST")
        (this.delegate as MutableMap<String, MutableList<String>>).clear()
    }

    open fun onLoadFailed(error: io.bidmachine.utils.i1lLLiILI_2) {
        @Suppress("UNCHECKED_CAST")
        (this.delegate as AdProcessCallback).processLoadFail(error)
    }

    override fun contains(name: String): Boolean {
        @Suppress("UNCHECKED_CAST")
        return (this.delegate as MutableMap<String, MutableList<String>>).containsKey(name)
    }

    /**
     * Null both for an unknown name and for a name mapped to an empty list, as after addAll with
     * no values.
     */
    override fun get(name: String): String? {
        return this.getAll(name)?.firstOrNull()
    }

    override fun getAll(name: String): List<String>? {
        @Suppress("UNCHECKED_CAST")
        return (this.delegate as MutableMap<String, MutableList<String>>)[name]
    }

    /**
     * Returns entry index of the player's nested i1lLLiILI collection, read after calling
     * IliIILIL1LI as the other player reads here are.
     */
    open fun getFlag(index: Int): Boolean {
        val player = this as IiiiiI1li
        player.IliIILIL1LI()
        return player.il1LI1iI.i1lLLiILI.i1lLLiILI.get(index)
    }

    /**
     * The wrapper rejects adding or removing entries but is a view, so later map changes show
     * through it.
     */
    override fun entries(): Set<Map.Entry<String, List<String>>> {
        @Suppress("UNCHECKED_CAST")
        return Collections.unmodifiableSet(
            (this.delegate as MutableMap<String, MutableList<String>>).entries,
        )
    }

    /**
     * Hands back the map's own key set, so for a standard map removing a name from it removes that
     * key and its values.
     */
    override fun names(): Set<String> {
        @Suppress("UNCHECKED_CAST")
        return (this.delegate as MutableMap<String, MutableList<String>>).keys
    }

    /**
     * onNewKey runs before the new empty list is put, so the hook sees the map without the key. An
     * existing key returns its stored list without calling the hook.
     */
    open fun getOrCreateValues(name: String): MutableList<String> {
        @Suppress("UNCHECKED_CAST")
        val m = (this.delegate as MutableMap<String, MutableList<String>>)
        var values = m[name]
        if (values == null) {
            values = ArrayList<String>()
            this.onNewKey(name)
            m.put(name, values)
        }
        return values
    }

    open fun appendAll(stringValues: StringValues) {
        stringValues.forEach(DispatchLambda(this, 23))
    }

    /**
     * @return `true` if the timeline is not empty and the current window is dynamic, `false` otherwise
     */
    open fun isDynamicWindow(): Boolean {
        val player = this as IiiiiI1li
        val timeline = player.IlLliiiI()
        if (timeline.IILiiIiLIi1i()) {
            return false
        }
        val window = timeline.Ill1L1lILi1(
            player.iiIIILl11i(),
            this.delegate as illliIIl_2,
            0L,
        )
        return window.iLIIIIilI1ilI
    }

    /**
     * Seeks to the adjacent window reported by the timeline, or back to the start of the
     * current window when no such seek applies.
     */
    open fun seekToPreviousWindow() {
        val player = this as IiiiiI1li
        // An empty timeline or a true Ii1L1li1IILi1 on the player ends in updateTimeline with no
        // seek.
        if (player.IlLliiiI().IILiiIiLIi1i() || player.Ii1L1li1IILi1()) {
            this.updateTimeline()
            return
        }
        var skip = false
        val player2 = this as IiiiiI1li
        val timeline = player2.IlLliiiI()
        val nextWindow = if (timeline.IILiiIiLIi1i()) {
            -1
        } else {
            val index = player2.iiIIILl11i()
            player2.IliIILIL1LI()
            val repeatModeReference = player2.i1l1I1ili1li
            // Repeat mode 1 is passed to the timeline as 0, while other values, for example 2,
            // pass unchanged. The same mapping is applied before every timeline query in this
            // class.
            val num = if (repeatModeReference == 1) 0 else repeatModeReference
            player2.IliIILIL1LI()
            timeline.IIiLLLI1IIi11(
                index,
                num,
                player2.II11I1iI,
            )
        }
        // skip only records whether any window was reported. The index itself is queried again
        // where it is used.
        if (nextWindow != -1) {
            skip = true
        }
        // A live window that is not seekable either moves to the reported window or just updates.
        // The restart-at-zero branches below are reached only when that test fails.
        if (this.isLiveWindow() && !this.isSeekableWindow()) {
            if (skip) {
                val player3 = this as IiiiiI1li
                val timeline2 = player3.IlLliiiI()
                val nextWindow2 = if (timeline2.IILiiIiLIi1i()) {
                    -1
                } else {
                    val index2 = player3.iiIIILl11i()
                    player3.IliIILIL1LI()
                    val repeatModeReference2 = player3.i1l1I1ili1li
                    val num2 = if (repeatModeReference2 == 1) 0 else repeatModeReference2
                    player3.IliIILIL1LI()
                    timeline2.IIiLLLI1IIi11(
                        index2,
                        num2,
                        player3.II11I1iI,
                    )
                }
                // If the repeated query gives -1, the method falls back to updateTimeline. A
                // target equal to the current index seeks with forceSeek true and any other with
                // false, both at the unset position.
                if (nextWindow2 == -1) {
                    this.updateTimeline()
                } else if (nextWindow2 == (this as IiiiiI1li).iiIIILl11i()) {
                    this.seekInternal(-9223372036854775807L, nextWindow2, true)
                } else {
                    this.seekInternal(-9223372036854775807L, nextWindow2, false)
                }
            } else {
                this.updateTimeline()
            }
        } else {
            if (skip) {
                val player4 = this as IiiiiI1li
                val position = player4.iilIilLll()
                val player5 = this as IiiiiI1li
                player5.IliIILIL1LI()
                // Up to the player's iiill11iILl limit the reported window is chosen; beyond it
                // the current window restarts at 0. With a limit of 3000, position 2000 goes to
                // the reported window and position 5000 to seekInternal(0, current, false).
                if (position <= player5.iiill11iILl) {
                    val player6 = this as IiiiiI1li
                    val timeline3 = player6.IlLliiiI()
                    val nextWindow3 = if (timeline3.IILiiIiLIi1i()) {
                        -1
                    } else {
                        val index3 = player6.iiIIILl11i()
                        player6.IliIILIL1LI()
                        val repeatModeReference3 = player6.i1l1I1ili1li
                        val num3 = if (repeatModeReference3 == 1) 0 else repeatModeReference3
                        player6.IliIILIL1LI()
                        timeline3.IIiLLLI1IIi11(
                            index3,
                            num3,
                            player6.II11I1iI,
                        )
                    }
                    if (nextWindow3 == -1) {
                        this.updateTimeline()
                    } else if (nextWindow3 == (this as IiiiiI1li).iiIIILl11i()) {
                        this.seekInternal(-9223372036854775807L, nextWindow3, true)
                    } else {
                        this.seekInternal(-9223372036854775807L, nextWindow3, false)
                    }
                } else {
                    this.seekInternal(0L, (this as IiiiiI1li).iiIIILl11i(), false)
                }
            } else {
                // Outside the live-not-seekable case, a missing reported window always restarts
                // the current window at 0.
                this.seekInternal(0L, (this as IiiiiI1li).iiIIILl11i(), false)
            }
        }
    }

    /**
     * @return `true` if the playback state is 3, the player is set to play and nothing suppresses it,
     * `false` otherwise
     */
    open fun isPlaybackReady(): Boolean {
        val player = this as IiiiiI1li
        if (player.II1LlIll1lL() == 3) {
            val player2 = this as IiiiiI1li
            if (player2.iIll1i11()) {
                (this as IiiiiI1li).IliIILIL1LI()
                // Readiness also needs the player's ilLLiIilIIl field to be 0. State 3 with play
                // set but a nonzero value returns false.
                return (this as IiiiiI1li).iILlLlLIiLI1I.ilLLiIilIIl == 0
            }
        }
        return false
    }

    abstract fun onPrepare()

    abstract fun onSessionIdChanged(sessionId: String)

    /**
     * Seeks to the window the timeline reports as next; without one, restarts a live dynamic
     * window in place.
     */
    open fun skipToNextWindow() {
        val player = this as IiiiiI1li
        // The guard is the same as in seekToPreviousWindow, but this method asks the timeline
        // through iilLiILi instead of IIiLLLI1IIi11.
        if (player.IlLliiiI().IILiiIiLIi1i() || player.Ii1L1li1IILi1()) {
            this.updateTimeline()
            return
        }
        val player2 = this as IiiiiI1li
        val timeline = player2.IlLliiiI()
        val nextWindow = if (timeline.IILiiIiLIi1i()) {
            -1
        } else {
            val index = player2.iiIIILl11i()
            player2.IliIILIL1LI()
            val repeatModeReference = player2.i1l1I1ili1li
            val num = if (repeatModeReference ==
                1
            ) {
                0
            } else {
                repeatModeReference
            }
            player2.IliIILIL1LI()
            timeline.iilLiILi(
                index,
                num,
                player2.II11I1iI,
            )
        }
        // A reported window triggers the query again, and only that second result is used. When it
        // is -1 the method just updates the timeline.
        if (nextWindow != -1) {
            val player3 = this as IiiiiI1li
            val timeline2 = player3.IlLliiiI()
            val nextWindow2 = if (timeline2.IILiiIiLIi1i()) {
                -1
            } else {
                val index2 = player3.iiIIILl11i()
                player3.IliIILIL1LI()
                val repeatModeReference2 = player3.i1l1I1ili1li
                val num2 = if (repeatModeReference2 == 1) 0 else repeatModeReference2
                player3.IliIILIL1LI()
                timeline2.iilLiILi(
                    index2,
                    num2,
                    player3.II11I1iI,
                )
            }
            if (nextWindow2 == -1) {
                this.updateTimeline()
                return
            }
            // Same forceSeek rule as the previous-window path. With current index 2, target 2
            // seeks with true and target 3 with false.
            if (nextWindow2 == (this as IiiiiI1li).iiIIILl11i()) {
                this.seekInternal(-9223372036854775807L, nextWindow2, true)
            } else {
                this.seekInternal(-9223372036854775807L, nextWindow2, false)
            }
            return
        }
        // With no reported window, only a window that is both live and dynamic is re-entered,
        // at the unset position and without forceSeek.
        if (this.isLiveWindow() && this.isDynamicWindow()) {
            this.seekInternal(-9223372036854775807L, (this as IiiiiI1li).iiIIILl11i(), false)
            return
        }
        this.updateTimeline()
    }

    /**
     * Every seek in this class ends here. positionMs is the unset constant, 0 or a clamped offset
     * result, and forceSeek is true only when the target window equals the current index.
     */
    abstract fun seekInternal(positionMs: Long, windowIndex: Int, forceSeek: Boolean)

    override fun IIILLlIi1IilI(): Boolean {
        return true
    }

    override fun isEmpty(): Boolean {
        @Suppress("UNCHECKED_CAST")
        return (this.delegate as MutableMap<String, MutableList<String>>).isEmpty()
    }

    /**
     * Fallback used by both navigation methods whenever no seek applies. It only calls IliIILIL1LI
     * on the player, and subclasses may override it.
     */
    open fun updateTimeline() {
        (this as IiiiiI1li).IliIILIL1LI()
    }

    open fun seekToSavedPosition() {
        val player = this as IiiiiI1li
        player.IliIILIL1LI()
        // seekWithOffset adds this value to the current position rather than seeking to it, so
        // 10000 at position 2000 targets 12000 before clamping.
        val positionMs = player.IlLliiiI
        this.seekWithOffset(positionMs, 12)
    }

    /**
     * Logs the loaded ad form and removes it from the controller's pending forms.
     */
    open fun onAdFormLoaded(adForm: io.bidmachine.rendering.internal.adform.i1lLLiILI_2) {
        val controller = this.delegate as i1i1I11iii1_2
        IIL11IILi_2.i1iL1ILlll1lL(controller.i1iL1ILlll1lL, "AdsElement (" + adForm + ") - onAdFormLoaded")
        // Loaded and failed-to-load forms leave the controller's IlLL1ILilL collection. Shown,
        // expired and failed-to-show forms are only logged and stay in it.
        controller.IlLL1ILilL.remove(adForm)
    }

    open fun onExpired() {
        @Suppress("UNCHECKED_CAST")
        (this.delegate as AdProcessCallback).processExpired()
    }

    /**
     * onValueAdded fires before getOrCreateValues, so for a new key the hooks run as onValueAdded
     * then onNewKey, the reverse of addAll.
     */
    override fun put(name: String, value: String) {
        this.onValueAdded(value)
        this.getOrCreateValues(name).add(value)
    }

    /**
     * Only logs through the controller's i1iL1ILlll1lL; the form stays in IlLL1ILilL.
     */
    open fun onAdFormShown(adForm: io.bidmachine.rendering.internal.adform.i1lLLiILI_2) {
        IIL11IILi_2.i1iL1ILlll1lL(
            (this.delegate as i1i1I11iii1_2).i1iL1ILlll1lL,
            "AdsElement (" + adForm + ") - onAdFormShown",
        )
    }

    open fun onAdFormExpired(adForm: io.bidmachine.rendering.internal.adform.i1lLLiILI_2, error: II1LlI1i) {
        IIL11IILi_2.i1iL1ILlll1lL(
            (this.delegate as i1i1I11iii1_2).i1iL1ILlll1lL,
            "AdsElement (" + adForm + ") - onAdFormExpired - " + error,
        )
    }

    /**
     * Logs the failure and removes the ad form from the controller's pending forms.
     */
    open fun onAdFormFailedToLoad(adForm: io.bidmachine.rendering.internal.adform.i1lLLiILI_2, error: II1LlI1i) {
        val controller = this.delegate as i1i1I11iii1_2
        IIL11IILi_2.i1iL1ILlll1lL(
            controller.i1iL1ILlll1lL,
            "AdsElement (" + adForm + ") - onAdFormFailToLoad - " + error,
        )
        controller.IlLL1ILilL.remove(adForm)
    }

    open fun onAdFormFailedToShow(adForm: io.bidmachine.rendering.internal.adform.i1lLLiILI_2, error: II1LlI1i) {
        IIL11IILi_2.i1iL1ILlll1lL(
            (this.delegate as i1i1I11iii1_2).i1iL1ILlll1lL,
            "AdsElement (" + adForm + ") - onAdFormFailToShow - " + error,
        )
    }

    // Hook for subclasses; called when a key gets its first value list.
    open fun onNewKey(name: String) {
    }

    // Hook for subclasses; called for every value before it is stored.
    open fun onValueAdded(value: String) {
    }

    /**
     * Seeks within the current window by the given offset, clamped to the duration (when set) and to zero.
     */
    open fun seekWithOffset(offsetMs: Long, command: Int) {
        val player = this as IiiiiI1li
        val positionMs = player.iilIilLll() + offsetMs
        val contentPosition = player.Il1LLLiiILiL1()
        val player2 = this as IiiiiI1li
        val windowIndex = player2.iiIIILl11i()
        // Il1LLLiiILiL1 bounds the target from above unless it is the unset constant. With
        // position 4000 and a bound of 10000, an offset of 15000 lands on 10000, and an offset of
        // -6000 gives -2000, which the next line raises to 0.
        val position = if (contentPosition !=
            -9223372036854775807L
        ) {
            Math.min(positionMs, contentPosition)
        } else {
            positionMs
        }
        // The window index is read before seeking and kept, so an offset never moves to another
        // window.
        this.seekInternal(Math.max(position, 0L), windowIndex, false)
    }
}
