/*
 * Drives the splash screen: it tracks splash progress, fetches the init bean, applies its country,
 * remote config and category data, and sends a navigation event once both the splash and the data
 * load have ended. handleIntent is the entry point: StartInit begins loading, and SplashCompleted
 * either navigates at once when data is LoadFinished or waits for the load. Loading runs
 * startLoading, then applyInitBean on success or reportLoadFailure on a null bean; each updates
 * state with categories and may make the one-time category report. pendingFinish links the two
 * paths and is consumed in processInitBean to start navigation.
 */
package app.splash2

import app.analysis.Analytics
import app.cache.ContentRepository
import app.callback.ShareViewModel
import ZalriNor.DebugConfig
import app.device.DateUtils
import app.colors.deeplink.DeeplinkManager
import app.init.InitBeanHandler
import app.initconfig.InitConfig
import app.callback.Observer
import app.prefs.AppPreferences
import app.question.QuestionManager
import app.remoteconfig.RemoteConfig
import app.settings.AppSettings
import app.splash.ContentClick
import app.paint.callback.MigrateState
import app.ads.actions.DownloadInitCoroutine
import app.callback.LoadState
import app.paint.callback.MainUiState
import app.splash.RetryCheck
import app.paint.callback.ShowContinueDialogAction
import app.paint.callback.ShowContinueDialogEvent
import app.paint.callback.ShowFinishedDialogAction
import app.paint.callback.ShowFinishedDialogEvent
import app.splash.SplashCompleted
import app.paint.callback.SplashState
import app.splash.StartInit
import app.paint.callback.UpdateSplashStateAction
import app.stats.AppStats
import app.theme.CategoryManager
import app.theme.CategorySelection
import app.tracking.currentAnalysisConfig
import com.melnelia.shared.bean.InitBean
import java.util.concurrent.TimeUnit
import kotlinx.coroutines.Job
import kotlinx.coroutines.delay

class SplashViewModel : ShareViewModel<MainUiState>() {
    /**
     * Time of the last successful apply; checkTimeout measures its hour from here. It starts at 0,
     * so after a failure with no earlier success the next check already finds more than an hour
     * gone.
     */
    private var startTime = 0L
    private var retryCount = 0
    private var splashJob: Job? = null
    /**
     * Read by startSplashJob to choose the route; waitForSplash sets it to OpenSplashFinished, and
     * UpdateSplashStateAction overwrites it.
     */
    private var lastSplashState: SplashState = SplashState.Idle

    /**
     * Set when the splash ends before data is ready and cleared in processInitBean; volatile so a
     * write from one coroutine's thread is seen by another.
     */
    @Volatile
    private var pendingFinish = false
    /**
     * Day marker for the click counter; at 0 the first click always counts as a new day and resets
     * the count.
     */
    private var lastCheckTime = 0L
    /**
     * One hour, 3,600,000 ms, between automatic reloads.
     */
    private val retryIntervalMs = TimeUnit.HOURS.toMillis(1)
    /**
     * Set on StartInit; computeTimeout subtracts it to shrink the category load budget.
     */
    private var initTime = 0L
    private var initData: InitBean? = null
    private var loadJob: Job? = null
    /**
     * Guards trackCategoryShown so the category is emitted at most once per view model.
     */
    private var categoryReported = false
    private var clickCount = 0

    /**
     * Starts with empty categories, so waitForLoad does not treat the initial state as loaded.
     */
    override fun initialState() = MainUiState(
        LoadState.Idle,
        SplashState.Idle,
        MigrateState.Idle,
        false,
        emptyList(),
        emptyList()
    )

    init {
        // Runs on construction and moves straight through SplashAdOpen to OpenSplashFinished; only
        // the second is kept for routing.
        launchSafely {
            waitForSplash()
        }
    }

    private suspend fun waitForSplash() {
        updateState { copy(splashState = SplashState.SplashAdOpen) }
        lastSplashState = SplashState.OpenSplashFinished
        updateState { copy(splashState = SplashState.OpenSplashFinished) }
    }

    fun handleIntent(intent: Observer) {
        when (intent) {
            StartInit -> {
                this.initTime = System.currentTimeMillis()
                AppStats.foregroundStart = true
                AppStats.lastSyncMillis = System.currentTimeMillis()
                // The old job is captured before loadJob is replaced and cancelled inside the new
                // coroutine, so only the newest waitForLoad goes on.
                val previousJob = loadJob
                loadJob =
                    launchSafely {
                        previousJob?.cancel()
                        waitForLoad()
                    }
                // false means not a retry: no 200 ms delay, and applyInitBean reports the
                // category.
                startLoading(false)
            }

            is UpdateSplashStateAction -> {
                val state = intent.state
                // Cancelling stops a pending navigation; storing SplashFinished below makes the
                // next startSplashJob route Home.
                if (state == SplashState.SplashFinished) {
                    val job = splashJob
                    if (job != null) {
                        try {
                            job.cancel()
                        } catch (e: Throwable) {
                        }
                    }
                }
                lastSplashState = state
                updateState { copy(splashState = state) }
            }

            SplashCompleted -> {
                pendingFinish = true
                // Ready data means navigate now; otherwise waitForLoad reaches processInitBean,
                // which sees pendingFinish and navigates after loading.
                if (stateFlow.value.dataState == LoadState.LoadFinished) {
                    updateState { copy(splashState = SplashState.DelayFinished) }
                    startSplashJob()
                } else {
                    launchSafely {
                        waitForLoad()
                    }
                }
            }

            is RetryCheck -> checkTimeout()

            ContentClick -> {
                // E.g. the first click ever has lastCheckTime 0, not today, so the count restarts
                // at 0 before this click makes it 1.
                if (!DateUtils.isToday(this.lastCheckTime)) {
                    this.lastCheckTime = System.currentTimeMillis()
                    clickCount = 0
                }
                clickCount++
                if (clickCount >= 3) {
                    // 如果满足条件，则尝试显示问券
                    val question = QuestionManager.questionInfo
                    if (question != null && QuestionManager.showEnabled) {
                        // 任一规则不满足时不显示
                        if (!QuestionManager.rules.all { it.checkRule() }) {
                            checkTimeout()
                            return
                        }
                        // 同一问卷只显示一次
                        val last = AppPreferences.store.getString("question_showed_url", null)
                        // The url is stored before the dialog opens, so the same survey is never
                        // offered twice even if the dialog fails.
                        if (last != null && last == QuestionManager.questionInfo?.url) {
                            checkTimeout()
                            return
                        }
                        AppPreferences.store.putString("question_showed_url", question.url)
                        launchSafely {
                            QuestionManager.showQuestionDialog(question)
                        }
                    }
                }
                // Every click also runs checkTimeout, so user activity can trigger a reload.
                checkTimeout()
            }

            is ShowContinueDialogAction ->
                sendUiEvent(ShowContinueDialogEvent(intent.colorDetail))

            is ShowFinishedDialogAction -> sendUiEvent(
                ShowFinishedDialogEvent(intent.colorDetail)
            )

            else -> throw NoWhenBranchMatchedException()
        }
    }

    private suspend fun applyInitBean(initBean: InitBean, isDelay: Boolean) {
        this.state = LoadState.Success
        // The same timestamp goes to both the debug state and startTime, restarting the hourly
        // retry window.
        DebugConfig.lastCheckTimeState.value =
            System.currentTimeMillis().also {
                this.startTime = it
            }
        this.initData = initBean
        InitBeanHandler.handle(initBean)
        initBean.countries?.let { countries ->
            val country = countries.contentCountry.orEmpty()
            val ipCountry = countries.ipCountry.orEmpty()
            val afCountry = countries.afCountry.orEmpty()
            if (country.isNotBlank()) {
                currentAnalysisConfig().countryCode = country
            }
            if (ipCountry.isNotBlank()) {
                AppSettings.ipCountryCode = ipCountry
                currentAnalysisConfig().ipCountry = ipCountry
            }
            if (afCountry.isNotBlank()) {
                AppSettings.afCountryCode = afCountry
                currentAnalysisConfig().afCountry = afCountry
            }
            // 仅在尚未确定国家时，用与内容国家一致的来源确定
            if (AppSettings.savedCountryCode.isNullOrBlank()) {
                if (afCountry.isNotBlank() && afCountry == country) {
                    AppSettings.savedCountryCode = afCountry
                    AppSettings.currentCountryCode = afCountry
                    AppSettings.countrySource = "af"
                } else if (ipCountry.isNotBlank() && ipCountry == country) {
                    AppSettings.savedCountryCode = ipCountry
                    AppSettings.currentCountryCode = ipCountry
                    AppSettings.countrySource = "ip"
                }
            }
            // Pushes the config only when countries were present in the bean.
            Analytics.analysisImpl?.updateConfig(currentAnalysisConfig())
        }
        RemoteConfig.applyConfig(initBean.config)
        initBean.tag
        val computeTimeout = computeTimeout()
        val categories = CategoryManager.loadCategories(
            initBean.categoryList.orEmpty(),
            computeTimeout
        )
        updateState {
            copy(
                categoryList = categories,
                dataState = LoadState.LoadFinished
            )
        }
        // isDelay is true for timeout retries, which skip the category report.
        if (!isDelay) {
            trackCategoryShown()
        }
    }

    /**
     * Replaces any earlier navigation job; the old one is cancelled from inside the new coroutine.
     */
    fun startSplashJob() {
        val previousJob = this.splashJob
        this.splashJob = launchSafely {
            previousJob?.cancel()
            // Navigation follows the last splash state reported before the delay; any state other
            // than these two sends nothing.
            val stateChangeMsg = when (lastSplashState) {
                SplashState.OpenSplashFinished -> {
                    Navigate(Route.Permission)
                }

                SplashState.SplashFinished -> {
                    Navigate(Route.Home)
                }

                else -> {
                    return@launchSafely
                }
            }
            sendUiEvent(stateChangeMsg)
        }
    }

    /**
     * E.g. with the timeout flag on, total 4000 and elapsed 1200 gives 2800; elapsed 3800 gives
     * 200, raised to 500. With initTime still 0 the elapsed time is huge, so the result is 500.
     */
    fun computeTimeout(): Long {
        val total = if (InitConfig.get().enableSplashTimeout) 4000L else 1500L
        val elapsed = System.currentTimeMillis() - this.initTime
        return (total - elapsed).coerceIn(500L, total)
    }

    suspend fun processInitBean(initBean: InitBean?) {
        // Launched separately, so the report does not hold up the rest of this method.
        launchSafely { AppLaunchReporter.reportAppLaunchWithLoadTime(1) }
        // A null bean loads no categories: the list already in state is kept.
        if (initBean == null) {
            if (pendingFinish) {
                pendingFinish = false
                updateState {
                        copy(
                            splashState = SplashState.DelayFinished
                        )

                }
                startSplashJob()
            } else {
                updateState { copy(dataState = LoadState.LoadFinished) }
            }
            return
        }
        RemoteConfig.applyConfig(initBean.config)
        initBean.tag
        val timeout = computeTimeout()
        val categories = CategoryManager.loadCategories(
            initBean.categoryList.orEmpty(), timeout
        )
        // Without a pending finish only the data is marked ready; SplashCompleted will navigate
        // later on seeing LoadFinished.
        if (!pendingFinish) {
            updateState {
                copy(
                    categoryList = categories,
                    dataState = LoadState.LoadFinished
                )
            }
        } else {
            pendingFinish = false
            updateState {
                copy(
                    categoryList = categories,
                    dataState = LoadState.LoadFinished,
                    splashState = SplashState.DelayFinished
                )
            }
            startSplashJob()
        }
        trackCategoryShown()
    }

    /**
     * Checks run in order: already finished, categories already present, bean in memory, else one
     * wait.
     */
    private suspend fun waitForLoad() {
        if (stateFlow.value.dataState == LoadState.LoadFinished) return
        if (stateFlow.value.categoryList.isNotEmpty()) {
            processInitBean(null)
            return
        }
        if (initData != null) {
            processInitBean(initData)
        } else {
            // One 500 ms wait, then processInitBean runs with whatever initData holds, possibly
            // still null.
            delay(500)
            processInitBean(this.initData)
        }
    }

    fun startLoading(isTimeoutRetry: Boolean) {
        // A load in progress blocks another; the state leaves Loading only in applyInitBean or
        // reportLoadFailure.
        if (this.state == LoadState.Loading) return
        this.state = LoadState.Loading
        launchSafely {
            if (isTimeoutRetry) {
                // Retries wait 200 ms before the request.
                delay(200)
            }
            val initBean = DownloadInitCoroutine.requestInit("SplashFlowCoroutine")
            if (initBean != null) {
                applyInitBean(initBean, isTimeoutRetry)
            } else {
                reportLoadFailure("Interface Unresponsive")
            }
        }
    }

    private suspend fun reportLoadFailure(cause: String) {
        // Failed lets checkTimeout retry; since startTime is unchanged here, that may happen on
        // the next check.
        this.state = LoadState.Failed
        // Falls back to the last stored bean's config and categories: this run's, else the cached
        // or bundled one; with none stored, the category list is empty.
        if (this.initData == null) this.initData = ContentRepository.getInitData()
        RemoteConfig.applyConfig(this.initData?.config)
        this.initData?.tag
        val params = mapOf(
            "cause" to cause,
            "internet_access" to AppStats.getNetworkType()
        )

        Analytics.reportEvent("app_init_loading_failure", params)
        val categoriesList = CategoryManager.loadCategories(
            this.initData?.categoryList.orEmpty(),
            computeTimeout()
        )

        // DelayFinished is not LoadFinished, so a later SplashCompleted goes to waitForLoad, finds
        // the categories non-empty and calls processInitBean(null) to navigate.
        updateState { copy(categoryList = categoriesList, dataState = LoadState.DelayFinished) }
        trackCategoryShown()
    }

    fun trackCategoryShown() {
        if (categoryReported) return
        // Reports only when onboarding is not configured and there are at least two categories; a
        // null uid leaves categoryReported false so a later call can try again.
        if (InitConfig.get().onboardingCount <= 0) {
            if (stateFlow.value.categoryList.size > 1) {
                val categoryUid = if (!CategorySelection.useDefaultCategory()) {
                    CategoryManager.selectedCategory?.categoryUid
                } else {
                    CategoryManager.defaultCategory?.categoryUid
                }
                categoryUid?.let { uid ->
                    categoryReported = true
                    // While a deeplink is pending the uid is not emitted, though the report still
                    // counts as done.
                    if (!DeeplinkManager.isDeeplinkPending) {
                        DeeplinkManager.resultFlow.tryEmit(uid)
                    }
                }
            }
        }
    }

    fun checkTimeout() {
        // Idle and Loading skip the check; only Success or Failed can lead to a reload.
        if (!(this.state == LoadState.Idle || this.state == LoadState.Loading)) {
            val currentTime = System.currentTimeMillis()
            // E.g. a success at 23:30 reloads after midnight even though less than an hour has
            // passed.
            if (currentTime - this.startTime >= retryIntervalMs ||
                !DateUtils.isSameDay(this.startTime, currentTime)
            ) {
                // The counter is zeroed first, so a reload from here always runs as attempt 1.
                this.retryCount = 0
                DebugConfig.appIdState.value = 0
                retryLoad()
            }
        }
    }

    fun retryLoad() {
        // Attempts stop after the third; each one is mirrored into the debug state and loaded as a
        // timeout retry.
        if (this.retryCount + 1 <= 3) {
            val newCount = this.retryCount + 1
            this.retryCount = newCount
            DebugConfig.appIdState.value = newCount.toLong()
            startLoading(true)
        }
    }


}
