package app.ads.actions

import ads.events.UiStateReducer
import app.ads.reward.RewardNotifier
import app.ads.AdsUnitIdConfig
import app.base.DownloadState
import app.callback.LoadState
import app.callback.ShareViewModel
import app.colordata.ColorRegionTrackerEntry
import app.colordata.PaintItem
import app.colordetail.MultiActionLambda
import app.colorflow.ColorFlowHelper
import app.colorgame.stats.ColorGameStats
import app.colorgame.stats.ColorPaletteViewModel
import app.colorgame.stats.ColorRegionEvent
import app.colorgame.stats.RewardType
import pelnoRia.ColorGuideEnable
import app.coloring.state.ColorGuideEvent
import pelnoRia.ColorMode
import app.coloring.state.GroupSelectedEvent
import app.coloring.state.RegionColorEvent
import app.coloring.state.TimeReportEvent
import app.concurrent.AppScope
import launcher.CoroutineLauncher
import app.concurrent.tasks.SuspendTask
import app.daily.ui.SetupLambda
import app.device.DeviceState
import app.media.MediaUtils
import SyroRel.PaintLoadCoroutine
import app.paintload.PaintLoadViewModel
import app.paintload.state.PaintLoadStateLambda
import app.prefs.AppPrefs
import app.remoteconfig.RemoteConfig
import analytics.stats.CategoryState
import analytics.stats.PaintAnalytics
import app.router.ColorGameRouter
import app.share.event.Failed
import app.time.TimeSource
import app.util.DateHelper
import com.melnelia.color.model.ColoredInfo
import com.melnelia.shared.main.MainEvents

/**
 * Each callback branches on kind and casts target to the type that kind expects: 0 to
 * DeepLinkRouter, 1 to PaintLoadViewModel, 2 to ColorPaletteViewModel. The caller must pair them
 * correctly, because a mismatched or null target makes the cast throw. In setFailed and
 * onComplete2, every kind other than 0 and 1 falls into the ColorPaletteViewModel branch. In the
 * other callbacks, kinds that are not matched do nothing, apart from onIdentified, which defers to
 * super. Because target is a val, the plain cast smart-casts it for the rest of each branch.
 */
class ColorFillAction(
    @JvmField val target: ShareViewModel?,
    @JvmField val kind: Int,
) : MediaUtils() {

    /**
     * Moves the guide on from the current tip: ColorFillingTips becomes ColorFilling, and
     * RepeatHint or HintArea becomes None. Any other guide is left alone. onComplete applies the
     * same two rules.
     */
    override fun onStart() {
        when (kind) {
            2 -> {
                target as ColorPaletteViewModel
                if (target.colorStateFlow.value.guideTypeNew == ColorMode.ColorFillingTips) {
                    target.updateGuide(ColorMode.ColorFilling)
                } else if (target.colorStateFlow.value.guideTypeNew == ColorMode.RepeatHint || target.colorStateFlow.value.guideTypeNew == ColorMode.HintArea) {
                    target.updateGuide(ColorMode.None)
                }
            }
            else -> { }
        }
    }

    /**
     * Falls back to the NotSelectColor prompt only when all five checks pass. The picture is not
     * fully colored, where a null paletteModel also counts because of != true. No color is
     * selected. The palette has never been changed. The guide is not already FirstSelectColor or
     * NotSelectColor.
     */
    override fun onStop() {
        when (kind) {
            2 -> {
                target as ColorPaletteViewModel
                if ((target.paletteModel?.isFullyColored() != true)
                    && target.colorStateFlow.value.selectedColor == null
                    && !target.paletteChanged
                    && target.colorStateFlow.value.guideTypeNew != ColorMode.FirstSelectColor
                    && target.colorStateFlow.value.guideTypeNew != ColorMode.NotSelectColor
                ) {
                    target.updateGuide(ColorMode.NotSelectColor)
                }
            }
            else -> { }
        }
    }

    override fun onProgress(serialId: Int) {
        when (kind) {
            2 -> {
                target as ColorPaletteViewModel
                val paletteModel = target.paletteModel
                if (paletteModel != null) {
                    // serialId packs more than the color, and ColorFlowHelper.red pulls out the
                    // color group id used as the key in the group maps.
                    val colorId: Int = ColorFlowHelper.red(serialId)
                    val previousGroup: PaintItem? = paletteModel.currentGroup
                    // Only react when a different color group is picked
                    if (previousGroup == null || previousGroup.colorId != colorId) {
                        // The lookup is done in unfinishedGroups, so picking a group that
                        // onMeasured has already removed as completed yields null. That null is
                        // still stored as currentGroup and sent out in both events.
                        val currentGroup: PaintItem? = paletteModel.unfinishedGroups.value[colorId]
                        paletteModel.currentGroup = currentGroup
                        target.updateState(ColorRegionEvent(currentGroup, 2))
                        target.sendEvent(GroupSelectedEvent(currentGroup))
                        ColorPaletteViewModel.onGroupSelected()
                        // The pre-increment means the first long press is logged as 1, and the
                        // counter stays on the view model across selections.
                        PaintAnalytics.logColorSelect(
                            target.paintRef,
                            ++target.longPressCount,
                            "long_press"
                        )
                        target.guideShowing = false
                        target.paletteChanged = true
                        target.sendEvent(ColorGuideEvent(false))
                        // The long-press guide is one-shot. Clearing the flag before showing it
                        // means later picks skip this branch, and while the flag is set it takes
                        // priority over the other guide transitions.
                        val longPressTipsShown: Boolean = ColorGameStats.showLongPressGuide
                        if (longPressTipsShown) {
                            ColorGameStats.showLongPressGuide = false
                            target.updateGuide(ColorMode.LongPress)
                        } else if (target.colorStateFlow.value.guideTypeNew == ColorMode.FirstSelectColor) {
                            target.updateGuide(ColorMode.ColorFillingTips)
                        } else if (target.colorStateFlow.value.guideTypeNew == ColorMode.ColorFillingTips || target.colorStateFlow.value.guideTypeNew == ColorMode.ColorFilling || target.colorStateFlow.value.guideTypeNew == ColorMode.RepeatHint || target.colorStateFlow.value.guideTypeNew == ColorMode.HintArea || target.colorStateFlow.value.guideTypeNew == ColorMode.NotSelectColor) {
                            target.updateGuide(ColorMode.None)
                        }
                    }
                }
            }
            else -> { }
        }
    }

    override fun onComplete() {
        when (kind) {
            2 -> {
                target as ColorPaletteViewModel
                if (target.colorStateFlow.value.guideTypeNew == ColorMode.ColorFillingTips) {
                    target.updateGuide(ColorMode.ColorFilling)
                } else if (target.colorStateFlow.value.guideTypeNew == ColorMode.RepeatHint || target.colorStateFlow.value.guideTypeNew == ColorMode.HintArea) {
                    target.updateGuide(ColorMode.None)
                }
            }
            else -> { }
        }
    }

    override fun setFailed() {
        when (kind) {
            0 -> {
                // Kinds 0 and 1 report failure through both a state update and updateLoadState.
                // The palette branch below logs a "texture error" failure and assigns loadState
                // directly instead.
                target as DeepLinkRouter
                target.updateState(SetupLambda(23))
                target.updateLoadState(LoadState.Failed)
            }
            1 -> {
                target as PaintLoadViewModel
                target.updateState(PaintLoadStateLambda(24))
                target.updateLoadState(LoadState.Failed)
            }
            else -> {
                target as ColorPaletteViewModel
                target.updateState(UiStateReducer(25))
                CategoryState.logFailure(
                    target.paintRef,
                    "texture error"
                )
                target.loadState = LoadState.Failed
            }
        }
    }

    override fun onComplete2() {
        when (kind) {
            0 -> {
                target as DeepLinkRouter
                // For kinds 0 and 1, completion only starts the next step as a coroutine through
                // ShareViewModel.launch, passing target as both the scope owner and the task's
                // argument.
                ShareViewModel.launch(
                    target,
                    null,
                    PaintAnalyticsAction(target, null, 2),
                    3
                )
            }
            1 -> {
                target as PaintLoadViewModel
                ShareViewModel.launch(
                    target,
                    null,
                    PaintLoadCoroutine(target, null, 2),
                    3
                )
            }
            else -> {
                target as ColorPaletteViewModel
                // For the palette, finishing the load enables the guide, applies a state update
                // and marks the load as successful.
                target.sendEvent(ColorGuideEnable)
                target.updateState(UiStateReducer(24))
                target.updateLoadState(LoadState.Success)
            }
        }
    }

    override fun onMeasured(normalized: Int, normalizedHeight: Int, fillMode: Int) {
        when (kind) {
            2 -> {
                target as ColorPaletteViewModel
                // Any guide that is showing is hidden first, so every fill clears tips even when
                // the group lookup below fails.
                target.guideShowing = false
                target.sendEvent(ColorGuideEvent(false))
                target.updateGuide(ColorMode.None)
                val colorId: Int = ColorFlowHelper.red(normalized)
                // allGroups is used here instead of unfinishedGroups, so fills in a group that is
                // already complete still resolve an item.
                val item: PaintItem? = target.paletteModel?.allGroups?.value?.get(colorId)
                if (item != null) {
                    val colorNumber: Int = item.colorNumber
                    // The same packed value also carries the region's fill index. That index
                    // becomes the key for coloredInfos, uncoloredRegions and regions.
                    val colorFillIndex: Int = ColorFlowHelper.fillIndex(normalized)
                    target.paletteModel?.let { paletteModel ->
                        val info = ColoredInfo(colorFillIndex, colorNumber, normalizedHeight, fillMode)
                        // Bookkeeping runs only the first time a region is colored, so a repeated
                        // fill does not mark the group twice. The progress refresh, the event, the
                        // stats and the save below still run on every fill.
                        if (!paletteModel.coloredInfos.value.containsKey(info.index)) {
                            // Lock-free updates: retry until the swap succeeds
                            val coloredInfos = paletteModel.coloredInfos
                            do {
                                val current = coloredInfos.value
                            } while (!coloredInfos.compareAndSet(current, current.put(info.index, info)))
                            // Each map is swapped with its own retry loop rather than all of them
                            // at once, so between steps the maps can briefly disagree. Order here:
                            // record the colored info, then drop the region from uncolored, then
                            // mark the group.
                            val uncoloredRegions = paletteModel.uncoloredRegions
                            do {
                                val current = uncoloredRegions.value
                            } while (!uncoloredRegions.compareAndSet(current, current.remove(info.index)))
                            val group: PaintItem? = paletteModel.findGroup(info.index)
                            if (group != null) {
                                group.markColored(info.index)
                                // Removing a completed group from unfinishedGroups is what makes
                                // later onProgress lookups of that color return null.
                                if (group.isCompleted()) {
                                    val unfinishedGroups = paletteModel.unfinishedGroups
                                    do {
                                        val current = unfinishedGroups.value
                                    } while (!unfinishedGroups.compareAndSet(current, current.remove(group.colorId)))
                                }
                            }
                        }
                        paletteModel.refreshProgress()
                    }
                    val showEffect: Boolean =
                        AppPrefs.fillEffectEnabled() == true && !DeviceState.isLowEnd()
                    target.sendEvent(
                        RegionColorEvent(
                            normalizedHeight,
                            fillMode,
                            colorFillIndex,
                            colorNumber,
                            showEffect
                        )
                    )
                    target.paletteModel?.let { paletteModel ->
                        val regionTrackerEntry: ColorRegionTrackerEntry? =
                            paletteModel.regions[ColorFlowHelper.fillIndex(normalized)]
                        // Only small regions, with area 2.0 or less, can trigger a time report.
                        // These are throttled to one per timeReportInterval seconds. For example,
                        // an interval of 30 means now must be at least 30000 ms past
                        // lastTimeReport.
                        if (regionTrackerEntry != null && regionTrackerEntry.area() <= 2.0f) {
                            val now: Long = TimeSource.clock().currentMillis()
                            if (now - target.lastTimeReport >= RemoteConfig.timeReportInterval * 1000L) {
                                target.lastTimeReport = TimeSource.clock().currentMillis()
                                // The id is pre-incremented, so each report carries a new,
                                // increasing number.
                                val nextTimeReportId: Int = ++target.timeReportId
                                target.sendEvent(TimeReportEvent(nextTimeReportId))
                            }
                        }
                    }
                    if (item.isCompleted()) {
                        target.onGroupCompleted()
                    }
                    val newFillingStartCount: Int = ColorGameStats.totalFillCount + 1
                    ColorGameStats.totalFillCount = newFillingStartCount
                    // The daily counter resets on the first fill of a new day. If lastFillTime is
                    // not today, it is stamped with the current time and the count restarts at 1.
                    // Later fills that day only increment the count, so lastFillTime keeps the
                    // time of that day's first fill.
                    if (DateHelper.isToday(ColorGameStats.lastFillTime)) {
                        ColorGameStats.todayFillCount = ColorGameStats.todayFillCount + 1
                    } else {
                        ColorGameStats.lastFillTime = TimeSource.clock().currentMillis()
                        ColorGameStats.todayFillCount = 1
                    }
                    PaintAnalytics.logFill(
                        ++target.fillCount, target.paintRef
                    )
                    // Progress is saved after every fill, including repeats of an already-colored
                    // region.
                    target.saveProgress(false)
                }
            }
            else -> { }
        }
    }

    override fun onIdentified(id: String) {
        when (kind) {
            2 -> {
                target as ColorPaletteViewModel
                // The callback only matters for the picture currently open, and ids of other
                // pictures are ignored. rewardReceived is set first and then cleared again only
                // for GiftUnlimit.
                if (id == target.paletteModel?.picture?.uid) {
                    target.rewardReceived = true
                    when (target.pendingReward) {
                        RewardType.GiftUnlimit -> {
                            // The pending reward is reset before the notification, so a second
                            // identical callback finds None and does nothing more.
                            target.rewardReceived = false
                            target.pendingReward = RewardType.None
                            try {
                                val rewardCallback = AdsUnitIdConfig.rewardCallback
                                if (rewardCallback != null) {
                                    val notifier = RewardNotifier(rewardCallback, 0)
                                    // The notifier runs on the app-wide scope, so it is not tied
                                    // to this view model. Because of the catch, a failure in
                                    // building or launching it still lets the claim log and the
                                    // unlock event below go out.
                                    CoroutineLauncher.launch(AppScope, SuspendTask(notifier, null, 8), 2)
                                }
                            } catch (e: Exception) {
                                // a failing reward notification is ignored
                            }
                            CategoryState.logRewardClaimed()
                            ColorGameRouter.post(MainEvents.rewardUnlocked)
                        }
                        RewardType.ColorPiece -> {
                            // ColorPiece rewards are handled entirely by the view model's
                            // companion, and rewardReceived stays true in this case.
                            ColorPaletteViewModel.applyColorPieceReward(target)
                        }
                        RewardType.None -> {
                        }
                    }
                }
            }
            else -> super.onIdentified(id)
        }
    }

    override fun onRelease() {
        when (kind) {
            0 -> {
                target as DeepLinkRouter
                // On release, the deep-link kind emits a failure event and the paint-load kind
                // emits a download state. The palette kind does nothing.
                target.sendEvent(Failed)
            }
            1 -> {
                target as PaintLoadViewModel
                target.sendEvent(DownloadState)
            }
            else -> Unit
        }
    }

    override fun onVisibilityChanged(isVisible: Boolean) {
        when (kind) {
            2 -> {
                target as ColorPaletteViewModel
                // The state is only touched when the visibility actually differs from showZoom, so
                // repeated callbacks with the same value are no-ops.
                if (isVisible != target.colorStateFlow.value.showZoom) {
                    target.updateState(MultiActionLambda(isVisible, 5))
                    // When zoom hides while its guide is enabled, an extra state update is
                    // applied. zoomGuideEnable is read after the update above has been applied.
                    if (target.colorStateFlow.value.zoomGuideEnable && !isVisible) {
                        target.updateState(UiStateReducer(23))
                    }
                }
            }
            else -> { }
        }
    }
}
