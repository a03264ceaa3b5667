/*
 * Runs one coloring screen for a single picture. It loads and parses the picture, builds the
 * ColorUiState the view draws, turns each ViewIntent into state changes and one-shot UI effects,
 * and sends progress, load timing and completion events to Analytics. Data moves from
 * downloadAndParse or a task started by LoadData into paletteModel, and onPaintLoaded then
 * publishes the first rendered state. After that, handleIntent and updateProgress react to the
 * user, and most branches do nothing while paletteModel is null. Saving is coordinated through
 * saveJob and the global ColoringFlags.dirty flag: onPaintLoaded clears the flag, updateProgress
 * sets it, and the exit paths check it before writing to ColorCacheStore.
 */
package app.colorgame.stats

import android.media.SoundPool
import analytics.stats.CategoryState
import analytics.stats.PaintAnalytics
import app.ads.AdsUnitIdConfig
import app.analysis.Analytics
import app.analysis.EventBehavior
import app.api.ColorRepository
import app.api.ErrorResult
import app.billing.BillingStore
import app.bribenex.BribeNex
import app.callback.LoadState
import app.callback.ShareViewModel
import app.colorcache.ColorCacheStore
import app.colordata.PaintItem
import app.colordb.open.ColorAttributeManager
import app.coloring.state.ColorRegionTracker
import app.coloring.state.ColoringState
import app.colorparse.PaintParseTask
import app.data.prefs.KeyValueStore
import app.device.Haptics
import app.flags.ColoringFlags
import app.guide.GuideFlags
import app.net.UrlHelper
import app.paletteui.HalfProgressEffect
import app.paletteui.HintTipEffect
import app.paletteui.LocateRegionEffect
import app.paletteui.NoHintsEffect
import app.paletteui.PaletteReadyEffect
import app.paletteui.StrengthenAdEffect
import app.paletteui.ToolsEffect
import app.remoteconfig.RemoteConfig
import app.settings.WinterConfig
import app.tasks3.CacheEntry
import app.tasks3.FlowUtils
import app.tracking.LoadTracker
import app.util.TimeFormat
import com.melnelia.framework.ViewIntent
import com.melnelia.shared.data.db.entity.ColorAttributeEntity
import com.melnelia.shared.main.MainNavigator
import java.util.concurrent.TimeUnit
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.withContext
import pelnoRia.AnimatedZoomBack
import pelnoRia.CheckFirstPlay
import pelnoRia.ColorGuideEnable
import pelnoRia.ColorMode
import pelnoRia.ColorUiState
import pelnoRia.CoroutineDispatcherHolder
import pelnoRia.ExitColoring
import pelnoRia.GroupDismissFinished
import pelnoRia.GroupFinished
import pelnoRia.GroupSelected
import pelnoRia.LoadData
import pelnoRia.RequestCapture
import pelnoRia.RetryLoadData
import pelnoRia.SelectGroup
import pelnoRia.ShadowTypeChange
import pelnoRia.TryExitColoring
import pelnoRia.TryUseTips
import pelnoRia.UpdateGuideState
import pelnoRia.ZoomBack
import time.TimeSource
import ZalriNor.DebugConfig

/**
 * colorDetail is the picture being colored. It supplies the ids and analytics fields, and its
 * ColorAttributeEntity receives progress and flags, which are written back through
 * ColorAttributeManager.
 */
class ColorPaletteViewModel(
    val colorDetail: PaintItem
) : ShareViewModel<ColorUiState>() {

    /**
     * Holds the deferred save started by updateProgress. A non-null value means a save is already
     * scheduled, so further fills do not start another. The exit and completion paths cancel it
     * and set it back to null before saving directly.
     */
    var saveJob: Job? = null
    /**
     * Set to true by SelectGroup whenever the selection changes. Nothing in this class resets it.
     */
    var paletteChanged: Boolean = false
    /**
     * Seeded in onPaintLoaded from KeyValueStore under "picture_palette_choose" plus paintId. It
     * is incremented before each logPaletteChoose, so a stored 4 makes the next pick log as 5.
     */
    var paletteChooseCount = 0
    var timestamp = 0L
    /**
     * Size of the session's coloredInfos when the picture finished loading.
     */
    var totalColorCount = 0
    /**
     * finishPending and paletteState must both be set before tryFinishColor starts
     * FinishColorTask.
     */
    var finishPending: Boolean = false
    /**
     * Stays null until PaintParseTask returns a session. Most intents and updateProgress are
     * no-ops before that.
     */
    var paletteModel: ColoringState? = null
    /**
     * Becomes true after a hint is spent on the current group. The next TryUseTips for that group
     * then shows RepeatHint and locates the region again without spending another hint. Every
     * group change clears it.
     */
    var repeatHintShown = false
    var colorIndex = 0
    /**
     * Set to TryExit on a dirty exit. tryFinishColor checks it for FinishColor and resets it to
     * None.
     */
    var paletteState: ColorPaletteState = ColorPaletteState.None

    /**
     * Progress thresholds already announced. Because 50 is recorded here the first time half is
     * reached, HalfProgressEffect fires once per view model, even though progress is recomputed on
     * every fill.
     */
    val progressMarks = ArrayList<Int>()

    init {
        // Starts ColorPaletteTask with code 0 as soon as the view model is created, before any
        // intent arrives.
        launchSafely(block = ColorPaletteTask(this, null, 0))
    }

    /**
     * Finishes a successful load: logs the enter event, closes and resets the LoadTracker timings,
     * picks a starting group and publishes RenderSuccess. It acts only when paletteModel already
     * holds a session, as downloadAndParse guarantees before calling it.
     */
    fun onPaintLoaded() {
        val session = paletteModel
        if (session != null) {
            ColoringFlags.dirty = false
            // recordPicPlay runs before playPicCount is read below, so numeric_value reflects the
            // stats after this play is recorded.
            ColorGameStats.recordPicPlay()
            val detail = colorDetail

            val enterParams = LinkedHashMap<String, Any?>()
            enterParams["id"] = detail.paintId
            enterParams["numeric_value"] = ColorGameStats.playPicCount
            enterParams["content_information"] = detail.source.type
            enterParams["geographic_location"] = detail.source.location
            enterParams["all_categories_sort"] = detail.colorBean.categoryNames
            enterParams["sorting_operation"] = detail.source.category
            // onlineDate is multiplied by 1000, treating it as seconds, before it is formatted.
            enterParams["online_duration"] = TimeFormat.formatDate(detail.colorBean.onlineDate * 1000)
            Analytics.logEvent("picture_loading_enter", enterParams)

            // time spent in the background does not count towards the load time
            if (LoadTracker.inBackground && LoadTracker.backgroundStart != 0L) {
                // The open background interval counts as paused time. Example: backgroundStart
                // 2,000 ms ago plus 500 ms already paused gives 2,500. A negative interval, such
                // as after a clock change, adds 0.
                val paused = LoadTracker.totalPausedDuration
                val elapsed = TimeSource.system().nowMillis() - LoadTracker.backgroundStart
                LoadTracker.totalPausedDuration = paused + (if (elapsed < 0L) 0L else elapsed)
            }
            LoadTracker.loading = false
            LoadTracker.loadEnd = TimeSource.system().nowMillis()

            // The step events are sent only when downloadStart is non-zero, that is, when a
            // download was timed since the last reset below.
            if (LoadTracker.downloadStart != 0L) {
                val loadParams = LinkedHashMap<String, Any?>()
                val downloadDuration = LoadTracker.downloadEnd - LoadTracker.downloadStart -
                    LoadTracker.downloadPausedDuration
                // Each step is end minus start minus paused time, clamped to 0..10,000 ms. A
                // 12,500 ms download with 1,000 ms paused logs 10,000, and a step that never ran
                // (start and end both 0) logs 0. ad_duration subtracts no paused time.
                val stepLimit = TimeUnit.SECONDS.toMillis(10)
                loadParams["loading_duration"] = (downloadDuration).coerceIn(0L, stepLimit)
                loadParams["decompression_duration"] = (LoadTracker.decompressEnd - LoadTracker.decompressStart - LoadTracker.decompressPausedDuration).coerceIn(0L, stepLimit)
                loadParams["analysis_duration"] = (LoadTracker.parseEnd - LoadTracker.parseStart - LoadTracker.parsePausedDuration).coerceIn(0L, stepLimit)
                loadParams["ad_duration"] = (LoadTracker.adEnd - LoadTracker.adStart).coerceIn(0L, stepLimit)
                // The whole load is capped at 30 s here, but at 1 minute in the gallery event
                // below.
                loadParams["total_duration"] = (LoadTracker.loadEnd - LoadTracker.loadStart - LoadTracker.totalPausedDuration).coerceIn(0L, TimeUnit.SECONDS.toMillis(30))
                Analytics.logEvent("picture_first_start_load", loadParams)
            }

            val galleryParams = LinkedHashMap<String, Any?>()
            // currentPaint was set to colorDetail by LoadData or RetryLoadData, so this id
            // normally matches this picture.
            val currentDetail = CategoryState.currentPaint
            galleryParams["id"] = currentDetail?.paintId
            galleryParams["ad_duration"] = (LoadTracker.adEnd - LoadTracker.adStart).coerceIn(0L, TimeUnit.MINUTES.toMillis(1))
            galleryParams["total_duration"] = (LoadTracker.loadEnd - LoadTracker.loadStart - LoadTracker.totalPausedDuration).coerceIn(0L, TimeUnit.MINUTES.toMillis(1))
            Analytics.logEvent("gallery_image_load", galleryParams)

            // Resets every LoadTracker field so the next picture's timing starts from zero. This
            // has to come after all three events above, because they read these values.
            LoadTracker.loadStart = 0L
            LoadTracker.loading = false
            LoadTracker.totalPausedDuration = 0L
            LoadTracker.downloadStart = 0L
            LoadTracker.downloadEnd = 0L
            LoadTracker.downloading = false
            LoadTracker.downloadPausedDuration = 0L
            LoadTracker.decompressStart = 0L
            LoadTracker.decompressEnd = 0L
            LoadTracker.decompressing = false
            LoadTracker.decompressPausedDuration = 0L
            LoadTracker.parseStart = 0L
            LoadTracker.parseEnd = 0L
            LoadTracker.parsing = false
            LoadTracker.parsePausedDuration = 0L
            LoadTracker.loadEnd = 0L
            LoadTracker.adShowing = false
            LoadTracker.adStart = 0L
            LoadTracker.adEnd = 0L

            session.getColoredPercent()
            totalColorCount = session.coloredInfos.size
            // Restores the stored pick count so logged pick numbers continue across visits to the
            // same picture.
            paletteChooseCount = KeyValueStore()
                .getInt("picture_palette_choose" + detail.paintId, 0)

            // With auto color enabled, the session's next group becomes both the initial selection
            // and currentGroup. Otherwise lastColor stays null and the user must pick a group.
            val lastColor = paletteModel
                .takeIf { WinterConfig.isAutoColorEnable == true }
                ?.findNextGroup()
            if (lastColor != null) {
                session.currentGroup = lastColor
            }

            // Only incomplete groups go into the palette list, so finished colors are hidden from
            // the start.
            val (_, unfinished) = session.groupsInView.partition { it.isComplete() }
            val paletteColors = ArrayList<ColorRegionTracker>()
            paletteColors.addAll(unfinished)
            updateState {
                (it as ColorUiState).copy(
                    state = CoroutineDispatcherHolder.RenderSuccess,
                    colorData = session,
                    selectedGroupItem = lastColor,
                    groupList = paletteColors,
                    progress = session.getColoredPercent(),
                    enableGift = BribeNex.shouldShowColorHint(detail, session)
                )
            }
            // Sent after the state holds RenderSuccess, so the view can rely on the session being
            // present.
            sendUiEvent(PaletteReadyEffect)

            // A colorTotal of 0 is filled with the parsed group count and persisted, so later
            // reads see the real total.
            if (detail.colorAttribute.colorTotal == 0) {
                val colorAttribute: ColorAttributeEntity = detail.colorAttribute
                val size = session.detailData.groupList.size
                colorAttribute.colorTotal = size
                ColorAttributeManager.saveColorAttribute(colorAttribute)
            }

            val current = paletteModel
            // A picture already marked finished or fully colored hands off to PaletteLoadTask with
            // code 2 and returns.
            if (current != null &&
                (detail.colorAttribute.finished || current.isFullyColored())
            ) {
                launchSafely(block = PaletteLoadTask(current, this, null, 2))
                return
            }
        }
    }

    /**
     * Idle state with no selection, an empty group list, progress 0 and ColorMode.None. The only
     * outside input is DebugConfig.anyDebugState, passed in the tenth position.
     */
    override fun initialState(): ColorUiState {
        val enableEffects = DebugConfig.anyDebugState.value
        return ColorUiState(
            CoroutineDispatcherHolder.Idle,
            null,
            false,
            null,
            emptyList(),
            null,
            0,
            false,
            false,
            enableEffects,
            false,
            ColorMode.None,
            false
        )
    }

    /**
     * Single entry point for view intents. A branch whose precondition fails falls through and the
     * intent is ignored without any signal.
     */
    fun handleIntent(intent: ViewIntent) {
        when (intent) {
            is LoadData -> {
                val loading = LoadState.Loading
                // The LoadState check ignores a LoadData that arrives while a load is running, so
                // repeated requests cannot start two loads. Failed leaves the door open for a
                // later attempt.
                if (state != loading) {
                    state = loading
                    CategoryState.currentPaint = colorDetail
                    LoadTracker.loading = true
                    LoadTracker.loadStart = TimeSource.system().nowMillis()
                    val paintId = colorDetail.colorBean.paintId
                    // A blank id fails at once with Error and the reason "id empty", without
                    // starting a task.
                    if (paintId.isBlank()) {
                        updateState { (it as ColorUiState).copy(state = CoroutineDispatcherHolder.Error) }
                        CategoryState.reportPictureFailure(colorDetail, "id empty")
                        state = LoadState.Failed
                        return
                    }
                    launchSafely(block = PaletteLoadTask(this, paintId, null, 3))
                    return
                }
            }

            is RetryLoadData -> {
                // A retry goes straight to DownloadTask. It needs a non-null, non-blank
                // downloadUrl and a non-blank paintId; otherwise it ends in Error with the reason
                // "zip url empty".
                val loading = LoadState.Loading
                if (state != loading) {
                    state = loading
                    CategoryState.currentPaint = colorDetail
                    LoadTracker.loading = true
                    LoadTracker.loadStart = TimeSource.system().nowMillis()
                    val paintId = colorDetail.colorBean.paintId
                    val downloadUrl = colorDetail.colorBean.downloadUrl
                    if (downloadUrl != null && !downloadUrl.isBlank() && !paintId.isBlank()) {
                        updateState { (it as ColorUiState).copy(state = CoroutineDispatcherHolder.Loading) }
                        launchSafely(block = DownloadTask(this, paintId, downloadUrl, null, 0))
                        return
                    }
                    updateState { (it as ColorUiState).copy(state = CoroutineDispatcherHolder.Error) }
                    CategoryState.reportPictureFailure(colorDetail, "zip url empty")
                    state = LoadState.Failed
                    return
                }
            }

            is CheckFirstPlay -> {
                // The first-play guide runs only for users with no finished pictures and only when
                // remote config enables it. It starts at FirstSelectColor if nothing is selected,
                // otherwise at ColorFillingTips.
                if (ColorGameStats.finishedPicCount == 0 && RemoteConfig.newUserEventTrace) {
                    if ((stateFlow.value as ColorUiState).selectedGroupItem == null) {
                        changeGuide(ColorMode.FirstSelectColor)
                        return
                    }
                    changeGuide(ColorMode.ColorFillingTips)
                    return
                }
            }

            is SelectGroup -> {
                val color = intent.info
                val store = stateFlow
                val current = (store.value as ColorUiState).selectedGroupItem
                // Picking the group already selected (same groupIndex, or null twice) does
                // nothing. A null pick clears the UI selection but leaves
                // paletteModel.currentGroup unchanged.
                if (current?.groupIndex != color?.groupIndex) {
                    if (color != null) {
                        paletteModel?.currentGroup = color
                    }
                    updateState { (it as ColorUiState).copy(selectedGroupItem = color) }
                    sendUiEvent(GroupSelected(color))
                    // The increment happens before the call, so the first pick after a stored 0
                    // logs as 1.
                    PaintAnalytics.logPaletteChoose(colorDetail, ++paletteChooseCount, "palette")
                    paletteChanged = true
                    repeatHintShown = false
                    sendUiEvent(ColorGuideEnable(false))
                    // store.value already holds the new selection here. FirstSelectColor advances
                    // to ColorFillingTips, the selection-related guides listed below close, and
                    // any other guide stays.
                    if ((store.value as ColorUiState).guideTypeNew == ColorMode.FirstSelectColor) {
                        changeGuide(ColorMode.ColorFillingTips)
                        return
                    }
                    if ((store.value as ColorUiState).guideTypeNew == ColorMode.ColorFillingTips ||
                        (store.value as ColorUiState).guideTypeNew == ColorMode.ColorFilling ||
                        (store.value as ColorUiState).guideTypeNew == ColorMode.RepeatHint ||
                        (store.value as ColorUiState).guideTypeNew == ColorMode.HintArea ||
                        (store.value as ColorUiState).guideTypeNew == ColorMode.NotSelectColor
                    ) {
                        changeGuide(ColorMode.None)
                        return
                    }
                }
            }

            is ZoomBack -> {
                Analytics.logClick("img_reset_click")
                val store = stateFlow
                // Resetting the zoom advances ColorFillingTips to ColorFilling and completes the
                // PressZoom guide.
                if ((store.value as ColorUiState).guideTypeNew == ColorMode.ColorFillingTips) {
                    changeGuide(ColorMode.ColorFilling)
                } else if ((store.value as ColorUiState).guideTypeNew == ColorMode.PressZoom) {
                    changeGuide(ColorMode.None)
                }
                updateState { (it as ColorUiState).copy(showZoom = false, zoomGuideEnable = false) }
                sendUiEvent(AnimatedZoomBack())
                return
            }

            is ExitColoring -> {
                val session = paletteModel
                if (session != null) {
                    // With a session present, zoom and guides always close. Only unsaved fills
                    // cause the scheduled save to be cancelled, a capture to be requested with
                    // RequestCapture(true, false), and the coloring to be saved immediately.
                    updateState { (it as ColorUiState).copy(showZoom = false, zoomGuideEnable = false, guideTypeNew = ColorMode.None) }
                    if (ColoringFlags.dirty) {
                        saveJob?.cancel(null)
                        saveJob = null
                        sendUiEvent(RequestCapture(true, false))
                        ColorCacheStore.saveColoredInfo(session.detailData.uid, session.coloredInfos)
                        ColorAttributeManager.updateColorProgress(session.getColoredPercent(), colorDetail)
                        return
                    }
                }
            }

            is TryExitColoring -> {
                val session = paletteModel
                if (session != null) {
                    // The pending save is cancelled whether or not anything is dirty.
                    saveJob?.cancel(null)
                    saveJob = null
                    // With unsaved fills, the exit is deferred: paletteState becomes TryExit, a
                    // capture is requested with the second flag true, the data is saved, and
                    // ColorPaletteTask with code 1 continues. Only a clean session navigates back
                    // directly.
                    if (ColoringFlags.dirty) {
                        paletteState = ColorPaletteState.TryExit
                        sendUiEvent(RequestCapture(true, true))
                        ColorCacheStore.saveColoredInfo(session.detailData.uid, session.coloredInfos)
                        ColorAttributeManager.updateColorProgress(session.getColoredPercent(), colorDetail)
                        launchSafely(block = ColorPaletteTask(this, null, 1))
                        return
                    }
                    try {
                        AdsUnitIdConfig.launchAdsManagerDispatch()
                    } catch (e: Exception) {
                        // leaving the screen must not fail because of the ad
                    }
                    CategoryState.reportColorDuration()
                    MainNavigator.navigateBack()
                    return
                }
            }

            is TryUseTips -> {
                val locateRegion = LocateRegionEffect
                val session = paletteModel
                // Hints are ignored once the picture is fully colored.
                if (session == null || !session.isFullyColored()) {
                    // With no group selected, the NotSelectColor guide is shown, unless
                    // FirstSelectColor or NotSelectColor is already up.
                    if ((stateFlow.value as ColorUiState).selectedGroupItem == null) {
                        if ((stateFlow.value as ColorUiState).guideTypeNew != ColorMode.FirstSelectColor) {
                            val step = (stateFlow.value as ColorUiState).guideTypeNew
                            val notSelect = ColorMode.NotSelectColor
                            if (step != notSelect) {
                                changeGuide(notSelect)
                                return
                            }
                        }
                    } else {
                        val current = paletteModel
                        if (current != null) {
                            val selected = current.currentGroup
                            val regions = selected?.remainingRegions
                            // A selected group with no remaining regions does nothing.
                            if (!regions.isNullOrEmpty()) {
                                if (repeatHintShown) {
                                    changeGuide(ColorMode.RepeatHint)
                                    sendUiEvent(locateRegion)
                                    return
                                }
                                // BribeNex counts the hint; premium users have unlimited hints.
                                if (BribeNex.getTotalHints() > 0) {
                                    // Spends one hint. repeatHintShown makes the next request for
                                    // this group free, and LoadTracker.hintCount counts the use.
                                    // During the ColorScale guide this advances to
                                    // ColorFillingTips, first enabling the color guide if the zoom
                                    // tip has not been shown; otherwise HintArea is shown.
                                    repeatHintShown = true
                                    BribeNex.onHintUsed()
                                    LoadTracker.hintCount++
                                    sendUiEvent(locateRegion)
                                    if ((stateFlow.value as ColorUiState).guideTypeNew == ColorMode.ColorScale) {
                                        if (!GuideFlags.isZoomTipShown()) {
                                            sendUiEvent(ColorGuideEnable(true))
                                        }
                                        changeGuide(ColorMode.ColorFillingTips)
                                        return
                                    }
                                    changeGuide(ColorMode.HintArea)
                                    return
                                }
                                // No hints left: the view is told, and nothing is consumed.
                                sendUiEvent(NoHintsEffect)
                                return
                            }
                        }
                    }
                }
            }

            is ShadowTypeChange -> {
                // Only forwards the tool change to the view; no state changes.
                sendUiEvent(ToolsEffect)
                return
            }

            is GroupDismissFinished -> {
                // Runs after a finished group's dismissal. The list is rebuilt from incomplete
                // groups. Setting session to null skips auto selection when auto color is off,
                // which leaves the selection null. With auto color on, the findNextGroup result,
                // possibly null, is selected, and it becomes currentGroup only if non-null.
                var session = paletteModel
                if (session != null) {
                    val unfinished = session.groupsInView.filter { !it.isComplete() }
                    if (WinterConfig.isAutoColorEnable != true) {
                        session = null
                    }
                    var lastColor: ColorRegionTracker? = null
                    if (session != null) {
                        val restored = session.findNextGroup()
                        if (restored != null) {
                            paletteModel?.currentGroup = restored
                            lastColor = restored
                        }
                    }
                    updateState { (it as ColorUiState).copy(selectedGroupItem = lastColor, groupList = unfinished) }
                    sendUiEvent(GroupSelected(lastColor))
                    return
                }
            }

            is UpdateGuideState -> {
                changeGuide(intent.state)
                return
            }
        }
    }

    /**
     * All guide changes go through here. Entering ColorFillingTips also locates the region and,
     * until the zoom tip has been shown, starts ColorPaletteTask with code 2. The effect is sent
     * before the state holds the new guide.
     */
    fun changeGuide(step: ColorMode) {
        if (step == ColorMode.ColorFillingTips) {
            sendUiEvent(LocateRegionEffect)
            if (!GuideFlags.isZoomTipShown()) {
                launchSafely(block = ColorPaletteTask(this, null, 2))
            }
        }
        updateState { (it as ColorUiState).copy(guideTypeNew = step) }
    }

    /**
     * Called after fills change the session. isSwitch true suppresses the hint tip and the
     * strengthen-ad prompt, but half progress, completion and saving still run. Completion saves
     * at once and returns; any other change marks the session dirty and starts at most one
     * deferred save.
     */
    fun updateProgress(isSwitch: Boolean) {
        val model = paletteModel
        if (model != null) {
            val progress = model.getColoredPercent()
            val detail = colorDetail
            detail.colorAttribute.updateProgress(progress)
            updateState { (it as ColorUiState).copy(progress = progress) }

            // Example: the first call at 50 or more finds no 50 in progressMarks, fires
            // HalfProgressEffect and records 50. A later call at 73 finds it and stays quiet.
            val halfMark = 50
            val reachedHalf: Boolean
            if (progress >= 50) {
                val marks = progressMarks
                reachedHalf = !marks.contains(halfMark)
                marks.add(halfMark)
            } else {
                reachedHalf = false
            }
            if (reachedHalf) {
                sendUiEvent(HalfProgressEffect)
            }

            if (!isSwitch) {
                // The flag is cleared before the effect, so the hint tip fires only while
                // firstShowUseHintTips is still true. Showing it also turns off enableGift.
                if (ColorGameStats.firstShowUseHintTips && progress >= RemoteConfig.hintTipProgress) {
                    ColorGameStats.firstShowUseHintTips = false
                    updateState { (it as ColorUiState).copy(enableGift = false) }
                    sendUiEvent(HintTipEffect)
                }
            }

            if (!isSwitch) {
                // Fires only when progress equals the stored strengthenAdProgress exactly. With a
                // stored 30, progress going from 29 to 31 never matches. strengthenAdShowed is
                // persisted so the prompt does not repeat for this picture.
                if (RemoteConfig.GP &&
                    !detail.colorAttribute.strengthenAdShowed &&
                    progress == detail.colorAttribute.strengthenAdProgress
                ) {
                    sendUiEvent(StrengthenAdEffect)
                    val colorAttribute = detail.colorAttribute
                    colorAttribute.strengthenAdShowed = true
                    ColorAttributeManager.saveColorAttribute(colorAttribute)
                }
            }

            if (model.isFullyColored()) {
                // Reached on every updateProgress call where the model reports fully colored.
                val original = detail.colorAttribute.original
                ColorGameStats.recordPicFinished(original)

                val lifeParams = LinkedHashMap<String, Any?>()
                lifeParams["id"] = detail.paintId
                // Milestone events cover only the first four finished pictures; any higher count
                // logs nothing here.
                when (ColorGameStats.finishedPicCount) {
                    1 -> Analytics.logEvent("picture_life_completion_1", lifeParams, EventBehavior.AppLifecycle)
                    2 -> Analytics.logEvent("picture_life_completion_2", lifeParams, EventBehavior.AppLifecycle)
                    3 -> Analytics.logEvent("picture_life_completion_3", lifeParams, EventBehavior.AppLifecycle)
                    4 -> Analytics.logEvent("picture_life_completion_4", lifeParams, EventBehavior.AppLifecycle)
                }

                val successParams = LinkedHashMap<String, Any?>()
                successParams["id"] = detail.paintId
                successParams["numeric_value"] = ColorGameStats.finishedPicCount
                successParams["content_information"] = detail.source.type
                successParams["geographic_location"] = detail.source.location
                successParams["all_categories_sort"] = detail.colorBean.categoryNames
                successParams["sorting_operation"] = detail.source.category
                successParams["online_duration"] = TimeFormat.formatDate(detail.colorBean.onlineDate * 1000)
                Analytics.logEvent("picture_completion_success", successParams)

                // Time since CategoryState.colorStartMillis, with a negative clock difference
                // treated as 0.
                var elapsed = TimeSource.system().nowMillis() - CategoryState.colorStartMillis
                if (elapsed < 0L) {
                    elapsed = 0L
                }
                // Total coloring time is the stored totalDuration plus this visit, capped at one
                // hour. For example, 50 min stored plus 15 min now logs 60 min. It is logged only
                // when CategoryState.activePaint is set.
                val coloringDetail = CategoryState.activePaint
                if (coloringDetail != null) {
                    val completionParams = LinkedHashMap<String, Any?>()
                    completionParams["id"] = coloringDetail.paintId
                    completionParams["total_duration"] = (coloringDetail.colorAttribute.totalDuration + elapsed).coerceIn(0L, TimeUnit.HOURS.toMillis(1))
                    completionParams["img_number"] = ColorGameStats.playPicCount
                    Analytics.logEvent("picture_completion", completionParams)
                }

                // The deferred save is cancelled and dirty is cleared because the full save
                // follows right here.
                saveJob?.cancel(null)
                saveJob = null
                ColoringFlags.dirty = false
                ColorCacheStore.saveColoredInfo(model.detailData.uid, model.coloredInfos)
                ColorAttributeManager.updateColorProgress(model.getColoredPercent(), detail)
                val colorAttribute = detail.colorAttribute
                colorAttribute.hadPlay = true
                ColorAttributeManager.saveColorAttribute(colorAttribute)
                // Returns after ColorPaletteTask with code 4, so a completed picture is never
                // marked dirty below.
                launchSafely(block = ColorPaletteTask(this, null, 4))
                return
            }

            // Progress that does not finish the picture only marks the session unsaved. While
            // saveJob is non-null, later fills just set the flag, and only the first starts
            // ColorPaletteTask with code 3.
            ColoringFlags.dirty = true
            if (saveJob == null) {
                saveJob = launchSafely(block = ColorPaletteTask(this, null, 3))
            }
        }
    }

    /** Subscription changes can make hints unlimited, so the hint total is pushed again. */
    fun onSubscribedDetails(details: Map<String, *>) {
        BribeNex.pushTotalHints()
    }

    /**
     * Runs when the selected group is complete and does nothing without a selection. The group is
     * stored as dismissingGroup, and GroupFinished tells the view which group to dismiss.
     */
    fun onColorFinished() {
        val color = (stateFlow.value as ColorUiState).selectedGroupItem ?: return
        updateState { (it as ColorUiState).copy(dismissingGroup = color) }
        sendUiEvent(GroupFinished(color))
        playFinishSound()
    }

    companion object {

        /**
         * Starts FinishColorTask only when finishPending and paletteState FinishColor are both
         * set. It clears both first, so a second call cannot start the task twice.
         */
        @JvmStatic
        fun tryFinishColor(viewModel: ColorPaletteViewModel) {
            if (viewModel.finishPending && viewModel.paletteState == ColorPaletteState.FinishColor) {
                viewModel.finishPending = false
                viewModel.paletteState = ColorPaletteState.None
                viewModel.launchSafely(block = FinishColorTask(viewModel, null))
            }
        }

        /**
         * Plays the region sound and vibrates, each controlled by its own setting, so vibration
         * does not depend on sound. A loadSound result of 0 means there is nothing to play. Any
         * error while loading or playing is swallowed so completion goes on.
         */
        @JvmStatic
        fun playFinishSound() {
            if (WinterConfig.isSoundEnable == true) {
                val type = CacheEntry.Region
                if (WinterConfig.isSoundEnable == true) {
                    try {
                        val player = FlowUtils.soundPoolLoader
                        if (player != null) {
                            val soundId = player.loadSound(type.name, type.localPath)
                            if (soundId != 0) {
                                (player.soundPool as SoundPool).play(soundId, 1.0f, 1.0f, 1, 0, 1.0f)
                            }
                        }
                    } catch (e: Throwable) {
                        // a failing sound is ignored
                    }
                }
            }
            if (WinterConfig.isVibrationEnable == true) {
                Haptics.vibrate()
            }
        }

        /**
         * Download, unzip and parse pipeline. Each failing stage publishes ErrorRetry, reports its
         * reason and sets state to Failed, then stops. On success the parsed session goes into
         * paletteModel and onPaintLoaded finishes the load.
         */
        @JvmStatic
        suspend fun downloadAndParse(viewModel: ColorPaletteViewModel, paintId: String, downloadUrl: String) {
            val url = UrlHelper.normalize(downloadUrl)
            val zipPath = ColorCacheStore.zipPath(paintId)
            LoadTracker.downloading = true
            // downloadStart being non-zero is what later lets onPaintLoaded log the step timings.
            LoadTracker.downloadStart = TimeSource.system().nowMillis()
            when (val result = ColorRepository.downloadToFile(url, zipPath)) {
                is ErrorResult -> {
                    viewModel.updateState { (it as ColorUiState).copy(state = CoroutineDispatcherHolder.ErrorRetry) }
                    CategoryState.reportPictureFailure(viewModel.colorDetail, "download error:" + result.error)
                    viewModel.state = LoadState.Failed
                    return
                }

                else -> Unit
            }

            // time spent in the background does not count towards the download time
            if (LoadTracker.inBackground) {
                // For example, a background stay that began 3,000 ms ago and is still going adds
                // 3,000 to downloadPausedDuration.
                val backgroundStart = LoadTracker.backgroundStart
                if (backgroundStart != 0L) {
                    val paused = LoadTracker.downloadPausedDuration
                    val elapsed = TimeSource.system().nowMillis() - LoadTracker.backgroundStart
                    LoadTracker.downloadPausedDuration = paused + (if (elapsed >= 0L) elapsed else 0L)
                }
            }
            LoadTracker.downloading = false
            LoadTracker.downloadEnd = TimeSource.system().nowMillis()

            // Unzip and parse run on the IO dispatcher.
            val unzipped = withContext(Dispatchers.IO) { ColorCacheStore.unzip(paintId) }
            // A failed unzip never reaches parsing and is reported as "parse data error", the same
            // reason as a failed parse.
            if (!unzipped) {
                viewModel.updateState { (it as ColorUiState).copy(state = CoroutineDispatcherHolder.ErrorRetry) }
                CategoryState.reportPictureFailure(viewModel.colorDetail, "parse data error")
                viewModel.state = LoadState.Failed
                return
            }

            val model = withContext(Dispatchers.IO) { PaintParseTask.load(paintId) }
            // paletteModel is replaced only on success, so a failed parse keeps any earlier
            // session.
            if (model != null) {
                viewModel.paletteModel = model
            }
            val parsed = model != null
            if (parsed) {
                // onPaintLoaded needs paletteModel set, which the assignment above ensures.
                viewModel.onPaintLoaded()
            } else {
                viewModel.updateState { (it as ColorUiState).copy(state = CoroutineDispatcherHolder.ErrorRetry) }
                CategoryState.reportPictureFailure(viewModel.colorDetail, "parse data error")
                viewModel.state = LoadState.Failed
            }
        }
    }
}
