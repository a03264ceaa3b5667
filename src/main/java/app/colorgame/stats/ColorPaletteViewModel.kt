package app.colorgame.stats

import android.media.SoundPool
import app.adcache.AdManager
import app.ads.AdAction
import app.ads.GuideReducer
import app.analysis.Analytics
import app.analysis.EventBehavior
import app.async.TaskHandle
import app.async.Tasks
import app.callback.LoadStatus
import app.callback.ShareViewModel
import app.callback.UiState
import app.callback.ViewModelTask
import app.colordata.PaintItem
import app.colordetail.PaintUnzipTask
import app.colordetail.ProgressCallback
import app.coloring.PaintKit
import app.coloring.PaletteColor
import app.colorparse.PaintParseTask
import app.colorstore.ColorAttributeStore
import app.config.ColoringConfig
import app.download.DownloadFailed
import app.download.DownloadSuccess
import app.download.ZipDownloader
import app.events.EventBus
import app.flags.ColoringFlags
import app.guide.GuideFlags
import app.hints.HintStore
import app.hints.ProgressReducer
import app.loading.StatusReducer
import app.net.TaskLauncher
import app.net.UrlHelper
import app.paintfile.PaintFileStore
import app.palettetasks.PaletteLoadTask
import app.paletteui.ChangeGuideIntent
import app.paletteui.CheckGuideIntent
import app.paletteui.ColorFinishedEffect
import app.paletteui.ColorSelectedEffect
import app.paletteui.DownloadIntent
import app.paletteui.ExitIntent
import app.paletteui.GuideStep
import app.paletteui.HalfProgressEffect
import app.paletteui.HintTipEffect
import app.paletteui.LoadLocalIntent
import app.paletteui.LocateRegionEffect
import app.paletteui.NoHintsEffect
import app.paletteui.PaletteReadyEffect
import app.paletteui.PaletteUiState
import app.paletteui.RefreshColorsIntent
import app.paletteui.ResetEffect
import app.paletteui.ResetIntent
import app.paletteui.SaveEffect
import app.paletteui.SaveIntent
import app.paletteui.ScreenStatus
import app.paletteui.SelectColorIntent
import app.paletteui.StrengthenAdEffect
import app.paletteui.ToolsEffect
import app.paletteui.ToolsIntent
import app.paletteui.UseHintIntent
import app.paletteui.ZoomTipEffect
import app.reducers.PaletteStateReducer
import app.remoteconfig.RemoteConfig
import app.scheduler.IoScheduler
import app.scope.AppScope
import app.session.SessionReducer
import app.sound.SoundManager
import app.sound.SoundType
import app.tasks.MainThreadTask
import app.time.TimeProvider
import app.tracking.LoadTracker
import analytics.stats.PaintAnalytics
import app.device.Haptics
import app.util.TimeFormat
import app.settings.UserSettings
import app.vip.VipManager
import com.melnelia.shared.data.db.entity.ColorAttributeEntity
import com.melnelia.shared.main.MainNavigator
import com.facebook.appevents.iLIIL1IiL1i_2
import io.bidmachine.IIL11IILi_2

class ColorPaletteViewModel(
    val colorDetail: PaintItem
) : ShareViewModel() {

    var saveJob: TaskHandle? = null
    var paletteChanged: Boolean = false
    var paletteChooseCount = 0
    var timestamp = 0L
    var totalColorCount = 0
    var finishPending: Boolean = false
    var paletteModel: PaintKit? = null
    var repeatHintShown = false
    var colorIndex = 0
    var exitState: PlaylistPlayer = PlaylistPlayer.None

    val progressTracker = ProgressCallback(this, 2)

    /**
     * Holds progress marks already announced. Because 50 is checked for before it is added,
     * HalfProgressEffect fires once per view model even though progress stays at or above 50.
     */
    val progressMarks = ArrayList<Int>()

    init {
        launch(block = ViewModelTask(1, null, 1))
        launch(block = ColorPaletteTask(this, null, 0))
    }

    /**
     * Does nothing until paletteModel is set. The enter event is logged first, then load timings
     * are reported, and then the tracker is reset.
     */
    fun onPaintLoaded() {
        val session = paletteModel
        if (session != null) {
            ColoringFlags.dirty = false
            PlayStats.onPictureEntered()
            val detail = colorDetail

            val enterParams = LinkedHashMap<String, Any?>()
            enterParams["id"] = detail.getPaintId()
            enterParams["numeric_value"] = PlayStats.enterCount
            enterParams["content_information"] = detail.getSource().entrance.label
            enterParams["geographic_location"] = detail.getSource().location
            enterParams["all_categories_sort"] = detail.getColorBean().getCategoryNames()
            enterParams["sorting_operation"] = detail.getSource().sortType
            enterParams["online_duration"] = TimeFormat.formatDate(detail.getColorBean().getOnlineDate() * 1000)
            Analytics.logEvent("picture_loading_enter", enterParams)

            // time spent in the background does not count towards the load time
            if (LoadTracker.inBackground && LoadTracker.backgroundStart != 0L) {
                val paused = LoadTracker.totalPausedDuration
                val elapsed = TimeProvider.instance.clock().now() - LoadTracker.backgroundStart
                LoadTracker.totalPausedDuration = paused + (if (elapsed < 0L) 0L else elapsed)
            }
            LoadTracker.loading = false
            LoadTracker.loadEnd = TimeProvider.instance.clock().now()

            // downloadStart is set only by downloadAndParse and cleared below, so a picture loaded
            // from local files skips this event.
            if (LoadTracker.downloadStart != 0L) {
                val loadParams = LinkedHashMap<String, Any?>()
                // Each phase subtracts its own paused time. For example, a download from 1000 to
                // 4000 with 500 paused gives 2500.
                val downloadDuration = LoadTracker.downloadEnd - LoadTracker.downloadStart -
                    LoadTracker.downloadPausedDuration
                // The four phase durations share one limit, while the total uses its own.
                val stepLimit = IIL11IILi_2.IiiiiI1li(10)
                loadParams["loading_duration"] = IIL11IILi_2.II1LlI1i(2, downloadDuration, stepLimit, 0L)
                loadParams["decompression_duration"] = IIL11IILi_2.II1LlI1i(
                    2,
                    LoadTracker.decompressEnd - LoadTracker.decompressStart - LoadTracker.decompressPausedDuration,
                    stepLimit,
                    0L
                )
                loadParams["analysis_duration"] = IIL11IILi_2.II1LlI1i(
                    2,
                    LoadTracker.parseEnd - LoadTracker.parseStart - LoadTracker.parsePausedDuration,
                    stepLimit,
                    0L
                )
                loadParams["ad_duration"] = IIL11IILi_2.II1LlI1i(
                    2,
                    LoadTracker.adEnd - LoadTracker.adStart,
                    stepLimit,
                    0L
                )
                loadParams["total_duration"] = IIL11IILi_2.II1LlI1i(
                    2,
                    LoadTracker.loadEnd - LoadTracker.loadStart - LoadTracker.totalPausedDuration,
                    IIL11IILi_2.IiiiiI1li(30),
                    0L
                )
                Analytics.logEvent("picture_first_start_load", loadParams)
            }

            val galleryParams = LinkedHashMap<String, Any?>()
            val currentDetail = LoadTracker.currentDetail
            galleryParams["id"] = currentDetail?.getPaintId()
            galleryParams["ad_duration"] = IIL11IILi_2.II1LlI1i(
                3,
                LoadTracker.adEnd - LoadTracker.adStart,
                0L,
                0L
            )
            galleryParams["total_duration"] = IIL11IILi_2.II1LlI1i(
                3,
                LoadTracker.loadEnd - LoadTracker.loadStart - LoadTracker.totalPausedDuration,
                0L,
                0L
            )
            Analytics.logEvent("gallery_image_load", galleryParams)

            // Every tracker field is cleared so the next load starts from zero. This must stay
            // after both events above, because they read these fields.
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

            session.getProgress()
            totalColorCount = session.filledRegions.size
            // The preference key appends the paint id, so the choose count is kept per picture and
            // grows with each new selection.
            paletteChooseCount = PaintAnalytics.prefs.value
                .getInt("picture_palette_choose" + detail.getPaintId(), 0)

            // The last used color is restored only when the user setting is on.
            val lastColor = paletteModel
                .takeIf { UserSettings.rememberLastColor() == true }
                ?.lastUsedColor()
            if (lastColor != null) {
                session.selectedColor = lastColor
            }

            // Only colors not yet finished are offered in the palette.
            val (_, unfinished) = session.colors.partition { it.isFinished() }
            val paletteColors = ArrayList<PaletteColor>()
            paletteColors.addAll(unfinished)
            updateState(SessionReducer(7, this, session, lastColor, paletteColors))
            sendEffect(PaletteReadyEffect)

            // A color total of zero means it was never recorded. It is filled once from the number
            // of color groups and persisted.
            if (detail.getColorAttribute().getColorTotal() == 0) {
                val colorAttribute: ColorAttributeEntity = detail.getColorAttribute()
                val size = session.paintData.colorGroups().size
                colorAttribute.setColorTotal(size)
                ColorAttributeStore.saveColorAttribute(colorAttribute)
            }

            // A picture already marked finished or fully colored goes straight to a further load
            // task and skips the rest.
            val current = paletteModel
            if (current != null &&
                (detail.getColorAttribute().getFinished() || current.isFullyColored())
            ) {
                launch(block = PaletteLoadTask(current, this, null, 2))
                return
            }
        }
    }

    override fun initialState(): UiState {
        val enableEffects = ColoringConfig.enableEffects.value
        return PaletteUiState(
            ScreenStatus.Idle,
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
            GuideStep.None,
            false
        )
    }

    fun handleIntent(intent: iLIIL1IiL1i_2) {
        when (intent) {
            LoadLocalIntent -> {
                val loading = LoadStatus.Loading
                // A load already in progress is not started again, while a Failed status allows a
                // retry. The status is set to Loading before validation, and each failure sets it
                // back to Failed.
                if (loadStatus != loading) {
                    loadStatus = loading
                    LoadTracker.currentDetail = colorDetail
                    LoadTracker.loading = true
                    LoadTracker.loadStart = TimeProvider.instance.clock().now()
                    val paintId = colorDetail.getColorBean().getPaintId()
                    if (paintId.isBlank()) {
                        updateState(StatusReducer(16))
                        LoadTracker.reportLoadFailed(colorDetail, "id empty")
                        loadStatus = LoadStatus.Failed
                        return
                    }
                    launch(block = PaletteLoadTask(this, paintId, null, 3))
                    return
                }
            }

            DownloadIntent -> {
                val loading = LoadStatus.Loading
                if (loadStatus != loading) {
                    loadStatus = loading
                    LoadTracker.currentDetail = colorDetail
                    LoadTracker.loading = true
                    LoadTracker.loadStart = TimeProvider.instance.clock().now()
                    val paintId = colorDetail.getColorBean().getPaintId()
                    val downloadUrl = colorDetail.getColorBean().getDownloadUrl()
                    // Both a non-blank URL and a paint id are required. A blank id is also
                    // reported as "zip url empty".
                    if (downloadUrl != null && !downloadUrl.isBlank() && !paintId.isBlank()) {
                        updateState(StatusReducer(9))
                        launch(block = DownloadTask(this, paintId, downloadUrl, null, 0))
                        return
                    }
                    updateState(StatusReducer(17))
                    LoadTracker.reportLoadFailed(colorDetail, "zip url empty")
                    loadStatus = LoadStatus.Failed
                    return
                }
            }

            CheckGuideIntent -> {
                // The first-color guide is offered only to users with no completed picture and
                // only when remote config enables it.
                if (PlayStats.completedCount() == 0 && RemoteConfig.firstColorGuideEnabled) {
                    if ((colorState.state.value as PaletteUiState).selectedColor == null) {
                        changeGuide(GuideStep.FirstSelectColor)
                        return
                    }
                    changeGuide(GuideStep.ColorFillingTips)
                    return
                }
            }

            is SelectColorIntent -> {
                val color = intent.color
                val store = colorState
                // Selections are compared by index, so picking the color already selected does
                // nothing, and two nulls count as equal. A null selection clears the UI state but
                // leaves the model's selected color as it was.
                val current = (store.state.value as PaletteUiState).selectedColor
                if (current?.index != color?.index) {
                    if (color != null) {
                        paletteModel?.selectedColor = color
                    }
                    updateState(SelectionReducer(color, 0))
                    sendEffect(ColorSelectedEffect(color))
                    PaintAnalytics.logPaletteChoose(colorDetail, ++paletteChooseCount, "palette")
                    paletteChanged = true
                    repeatHintShown = false
                    sendEffect(ZoomTipEffect(false))
                    if ((store.state.value as PaletteUiState).guideStep == GuideStep.FirstSelectColor) {
                        changeGuide(GuideStep.ColorFillingTips)
                        return
                    }
                    // Choosing a color ends any of these guide steps.
                    if ((store.state.value as PaletteUiState).guideStep == GuideStep.ColorFillingTips ||
                        (store.state.value as PaletteUiState).guideStep == GuideStep.ColorFilling ||
                        (store.state.value as PaletteUiState).guideStep == GuideStep.RepeatHint ||
                        (store.state.value as PaletteUiState).guideStep == GuideStep.HintArea ||
                        (store.state.value as PaletteUiState).guideStep == GuideStep.NotSelectColor
                    ) {
                        changeGuide(GuideStep.None)
                        return
                    }
                }
            }

            ResetIntent -> {
                Analytics.logClick("img_reset_click")
                val store = colorState
                if ((store.state.value as PaletteUiState).guideStep == GuideStep.ColorFillingTips) {
                    changeGuide(GuideStep.ColorFilling)
                } else if ((store.state.value as PaletteUiState).guideStep == GuideStep.PressZoom) {
                    changeGuide(GuideStep.None)
                }
                updateState(StatusReducer(10))
                sendEffect(ResetEffect())
                return
            }

            SaveIntent -> {
                val session = paletteModel
                if (session != null) {
                    updateState(StatusReducer(14))
                    // Nothing is written unless there are unsaved changes. The pending autosave is
                    // cancelled first so it cannot write the same data again.
                    if (ColoringFlags.dirty) {
                        saveJob?.cancel(null)
                        saveJob = null
                        sendEffect(SaveEffect(true, false))
                        PaintFileStore.saveProgress(session.paintData.getUid(), session.filledRegions)
                        ColorAttributeStore.saveProgress(session.getProgress(), colorDetail)
                        return
                    }
                }
            }

            ExitIntent -> {
                val session = paletteModel
                if (session != null) {
                    // The pending autosave is cancelled even when nothing is dirty. With unsaved
                    // changes, the state moves to TryExit and the save runs before the exit task.
                    // Otherwise the screen exits at once.
                    saveJob?.cancel(null)
                    saveJob = null
                    if (ColoringFlags.dirty) {
                        exitState = PlaylistPlayer.TryExit
                        sendEffect(SaveEffect(true, true))
                        PaintFileStore.saveProgress(session.paintData.getUid(), session.filledRegions)
                        ColorAttributeStore.saveProgress(session.getProgress(), colorDetail)
                        launch(block = ColorPaletteTask(this, null, 1))
                        return
                    }
                    // Any exception from showing the pending ad is swallowed so the exit still
                    // proceeds.
                    try {
                        val ad = AdManager.pendingAd
                        if (ad != null) {
                            val action = AdAction(ad, 0)
                            TaskLauncher.launch(AppScope.instance, block = MainThreadTask(action, null, 8))
                        }
                    } catch (e: Exception) {
                        // leaving the screen must not fail because of the ad
                    }
                    LoadTracker.reportExit()
                    EventBus.post(MainNavigator.exitEvent)
                    return
                }
            }

            UseHintIntent -> {
                val locateRegion = LocateRegionEffect
                val session = paletteModel
                if (session == null || !session.isFullyColored()) {
                    // With no color selected, the NotSelectColor guide is shown, unless the
                    // first-color guide is active or that guide is already showing.
                    if ((colorState.state.value as PaletteUiState).selectedColor == null) {
                        if ((colorState.state.value as PaletteUiState).guideStep != GuideStep.FirstSelectColor) {
                            val step = (colorState.state.value as PaletteUiState).guideStep
                            val notSelect = GuideStep.NotSelectColor
                            if (step != notSelect) {
                                changeGuide(notSelect)
                                return
                            }
                        }
                    } else {
                        val current = paletteModel
                        if (current != null) {
                            val selected = current.selectedColor
                            val regions = selected?.regions
                            if (!regions.isNullOrEmpty()) {
                                // A second hint request for the same color only shows the
                                // RepeatHint guide and locates the region again, without spending
                                // a hint. The flag is cleared whenever another color is selected.
                                if (repeatHintShown) {
                                    changeGuide(GuideStep.RepeatHint)
                                    sendEffect(locateRegion)
                                    return
                                }
                                // A VIP spends through useVipHint. Otherwise a paid hint is used
                                // first, and a free one only when no paid hints are left.
                                if (HintStore.totalHints() > 0) {
                                    repeatHintShown = true
                                    if (VipManager.instance.isVip()) {
                                        HintStore.useVipHint()
                                    } else {
                                        // paid hints are spent before free ones
                                        val paidHints = HintStore.paidHintCount
                                        if (paidHints > 0) {
                                            HintStore.paidHintCount = paidHints - 1
                                            HintStore.notifyHintsChanged()
                                        } else {
                                            val freeHints = HintStore.freeHintCount
                                            if (freeHints > 0) {
                                                HintStore.freeHintCount = freeHints - 1
                                                HintStore.notifyHintsChanged()
                                            }
                                        }
                                    }
                                    LoadTracker.hintCount++
                                    sendEffect(locateRegion)
                                    if ((colorState.state.value as PaletteUiState).guideStep == GuideStep.ColorScale) {
                                        if (!GuideFlags.isZoomTipShown()) {
                                            sendEffect(ZoomTipEffect(true))
                                        }
                                        changeGuide(GuideStep.ColorFillingTips)
                                        return
                                    }
                                    changeGuide(GuideStep.HintArea)
                                    return
                                }
                                sendEffect(NoHintsEffect)
                                return
                            }
                        }
                    }
                }
            }

            ToolsIntent -> {
                sendEffect(ToolsEffect)
                return
            }

            RefreshColorsIntent -> {
                var session = paletteModel
                if (session != null) {
                    val unfinished = session.colors.filter { !it.isFinished() }
                    // With the remember setting off the session is dropped, so no color is
                    // restored and a null selection is sent.
                    if (UserSettings.rememberLastColor() != true) {
                        session = null
                    }
                    var lastColor: PaletteColor? = null
                    if (session != null) {
                        val restored = session.lastUsedColor()
                        if (restored != null) {
                            paletteModel?.selectedColor = restored
                            lastColor = restored
                        }
                    }
                    updateState(PaletteStateReducer(4, lastColor, unfinished))
                    sendEffect(ColorSelectedEffect(lastColor))
                    return
                }
            }

            is ChangeGuideIntent -> {
                changeGuide(intent.step)
                return
            }
        }
    }

    /**
     * Entering ColorFillingTips also locates a region, and schedules the zoom tip task while that
     * tip has not been shown.
     */
    fun changeGuide(step: GuideStep) {
        if (step == GuideStep.ColorFillingTips) {
            sendEffect(LocateRegionEffect)
            if (!GuideFlags.isZoomTipShown()) {
                launch(block = ColorPaletteTask(this, null, 2))
            }
        }
        updateState(GuideReducer(step, 1))
    }

    fun updateProgress(isSwitch: Boolean) {
        val model = paletteModel
        if (model != null) {
            val progress = model.getProgress()
            val detail = colorDetail
            detail.getColorAttribute().updateProgress(progress)
            updateState(ProgressReducer(progress, 5))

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
                sendEffect(HalfProgressEffect)
            }

            if (!isSwitch) {
                // The tip flag is cleared before showing, so the hint tip appears only once. Tip
                // and ad checks are skipped when isSwitch is true.
                if (HintStore.showHintTip && progress >= RemoteConfig.hintTipProgress) {
                    HintStore.showHintTip = false
                    updateState(StatusReducer(15))
                    sendEffect(HintTipEffect)
                }
            }

            if (!isSwitch) {
                // The strengthen ad fires only when progress equals the stored threshold exactly,
                // so a jump past it never triggers it. The shown flag is persisted so it fires
                // once per picture.
                if (RemoteConfig.strengthenAdEnabled &&
                    !detail.getColorAttribute().getStrengthenAdShowed() &&
                    progress == detail.getColorAttribute().getStrengthenAdProgress()
                ) {
                    sendEffect(StrengthenAdEffect)
                    val colorAttribute = detail.getColorAttribute()
                    colorAttribute.setStrengthenAdShowed(true)
                    ColorAttributeStore.saveColorAttribute(colorAttribute)
                }
            }

            // On completion the autosave is cancelled and progress is written at once with dirty
            // cleared. The early return keeps the dirty flag and a new autosave below from being
            // set again.
            if (model.isFullyColored()) {
                val original = detail.getColorAttribute().getOriginal()
                PlayStats.onPictureCompleted(original)

                val lifeParams = LinkedHashMap<String, Any?>()
                lifeParams["id"] = detail.getPaintId()
                // Only completion indices 1 through 4 are logged; any other value logs nothing.
                when (PlayStats.lifeCompletionIndex()) {
                    1 -> Analytics.logEvent("picture_life_completion_1", lifeParams, EventBehavior.AppLifecycle)
                    2 -> Analytics.logEvent("picture_life_completion_2", lifeParams, EventBehavior.AppLifecycle)
                    3 -> Analytics.logEvent("picture_life_completion_3", lifeParams, EventBehavior.AppLifecycle)
                    4 -> Analytics.logEvent("picture_life_completion_4", lifeParams, EventBehavior.AppLifecycle)
                }

                val successParams = LinkedHashMap<String, Any?>()
                successParams["id"] = detail.getPaintId()
                successParams["numeric_value"] = PlayStats.completionCount()
                successParams["content_information"] = detail.getSource().entrance.label
                successParams["geographic_location"] = detail.getSource().location
                successParams["all_categories_sort"] = detail.getColorBean().getCategoryNames()
                successParams["sorting_operation"] = detail.getSource().sortType
                successParams["online_duration"] = TimeFormat.formatDate(detail.getColorBean().getOnlineDate() * 1000)
                Analytics.logEvent("picture_completion_success", successParams)

                // Time since coloring started, with a clock step back taken as zero. It is added
                // to the stored total duration of the picture being colored.
                var elapsed = TimeProvider.instance.clock().now() - LoadTracker.colorStart
                if (elapsed < 0L) {
                    elapsed = 0L
                }
                val coloringDetail = LoadTracker.coloringDetail
                if (coloringDetail != null) {
                    val completionParams = LinkedHashMap<String, Any?>()
                    completionParams["id"] = coloringDetail.getPaintId()
                    completionParams["total_duration"] = IIL11IILi_2.II1LlI1i(
                        1,
                        coloringDetail.getColorAttribute().getTotalDuration() + elapsed,
                        0L,
                        IIL11IILi_2.ILIi1L11I1l(1)
                    )
                    completionParams["img_number"] = PlayStats.imageCount()
                    Analytics.logEvent("picture_completion", completionParams)
                }

                saveJob?.cancel(null)
                saveJob = null
                ColoringFlags.dirty = false
                PaintFileStore.saveProgress(model.paintData.getUid(), model.filledRegions)
                ColorAttributeStore.saveProgress(model.getProgress(), detail)
                val colorAttribute = detail.getColorAttribute()
                colorAttribute.setHadPlay(true)
                ColorAttributeStore.saveColorAttribute(colorAttribute)
                launch(block = ColorPaletteTask(this, null, 4))
                return
            }

            // Any progress short of completion marks the picture dirty and schedules at most one
            // autosave, because a non-null saveJob means one is already pending.
            ColoringFlags.dirty = true
            if (saveJob == null) {
                saveJob = launch(block = ColorPaletteTask(this, null, 3))
            }
        }
    }

    fun onColorFinished() {
        // Does nothing when no color is selected.
        val color = (colorState.state.value as PaletteUiState).selectedColor ?: return
        updateState(SelectionReducer(color, 1))
        sendEffect(ColorFinishedEffect(color))
        playFinishSound()
    }

    companion object {

        /**
         * Runs only when a finish is pending and the exit state is FinishColor. Both are reset
         * before launching, so the finish task starts once per request.
         */
        @JvmStatic
        fun tryFinishColor(viewModel: ColorPaletteViewModel) {
            if (viewModel.finishPending && viewModel.exitState == PlaylistPlayer.FinishColor) {
                viewModel.finishPending = false
                viewModel.exitState = PlaylistPlayer.None
                viewModel.launch(block = FinishColorTask(viewModel, null))
            }
        }

        @JvmStatic
        fun playFinishSound() {
            if (UserSettings.soundEnabled() == true) {
                val type = SoundType.Region
                if (UserSettings.soundEnabled() == true) {
                    try {
                        val player = SoundManager.player
                        if (player != null) {
                            val soundId = player.load(type.name, type.localPath)
                            // A zero id is not played. The arguments give full volume on both
                            // channels, priority 1, no loop and normal rate.
                            if (soundId != 0) {
                                (player.soundPool as SoundPool).play(soundId, 1.0f, 1.0f, 1, 0, 1.0f)
                            }
                        }
                    } catch (e: Throwable) {
                        // a failing sound is ignored
                    }
                }
            }
            // Vibration is independent of the sound setting and of whether the sound played.
            if (UserSettings.vibrationEnabled() == true) {
                Haptics.vibrate()
            }
        }

        /**
         * Download, unzip and parse run in order. Each failure sets its own status code, reports
         * the reason and marks the load Failed; only a full success reaches onPaintLoaded.
         */
        @JvmStatic
        suspend fun downloadAndParse(viewModel: ColorPaletteViewModel, paintId: String, downloadUrl: String) {
            val url = UrlHelper.normalize(downloadUrl)
            val zipPath = PaintFileStore.zipPath(paintId)
            LoadTracker.downloading = true
            LoadTracker.downloadStart = TimeProvider.instance.clock().now()
            when (val result = ZipDownloader.download(url, zipPath)) {
                is DownloadFailed -> {
                    viewModel.updateState(StatusReducer(11))
                    LoadTracker.reportLoadFailed(viewModel.colorDetail, "download error:" + result.error)
                    viewModel.loadStatus = LoadStatus.Failed
                    return
                }

                is DownloadSuccess -> Unit
            }

            // time spent in the background does not count towards the download time
            if (LoadTracker.inBackground) {
                val backgroundStart = LoadTracker.backgroundStart
                if (backgroundStart != 0L) {
                    val paused = LoadTracker.downloadPausedDuration
                    val elapsed = TimeProvider.instance.clock().now() - LoadTracker.backgroundStart
                    LoadTracker.downloadPausedDuration = paused + (if (elapsed >= 0L) elapsed else 0L)
                }
            }
            LoadTracker.downloading = false
            LoadTracker.downloadEnd = TimeProvider.instance.clock().now()

            // Unzip and parse run on the IO scheduler, and their results are read as Boolean.
            val unzipped = Tasks.runOn(IoScheduler.instance, PaintUnzipTask(paintId, null, 2)) as Boolean
            if (!unzipped) {
                viewModel.updateState(StatusReducer(13))
                LoadTracker.reportLoadFailed(viewModel.colorDetail, "parse data error")
                viewModel.loadStatus = LoadStatus.Failed
                return
            }

            val parsed = Tasks.runOn(IoScheduler.instance, PaintParseTask(paintId, viewModel, null, 11)) as Boolean
            if (parsed) {
                viewModel.onPaintLoaded()
            } else {
                viewModel.updateState(StatusReducer(12))
                LoadTracker.reportLoadFailed(viewModel.colorDetail, "parse data error")
                viewModel.loadStatus = LoadStatus.Failed
            }
        }
    }
}
