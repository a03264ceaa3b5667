/*
 * Runs one numbered startup or screen task chosen by taskIndex: invoke builds a fresh instance
 * through create and runs that instance's invokeSuspend body at once with Unit, returning its
 * result or a fixed value. The branches log analytics events, record version-prompt state, hand
 * callbacks to FeatureFlags, ask for notification permission after repeated launches, or start a
 * Firebase Remote Config fetch. Shared state lives in singletons such as VersionUpdateChecker,
 * UserPrefs, PermissionRequester and FeatureFlags, since the instance keeps only taskIndex. No
 * branch suspends, so each call finishes its work before returning.
 */
package app.colordetail

import android.os.Build
import androidx.activity.ComponentActivity
import androidx.core.content.ContextCompat
import app.actions.LoadedAction
import app.analysis.Analytics
import app.helper.PermissionRequester
import app.splash2.MainNavLambda
import app.configsetup.SettingsInitializer
import app.remoteconfig.ConfigFailureListener
import app.remoteconfig.ConfigFetchListener
import app.remoteconfig.FeatureFlags
import com.google.firebase.FirebaseApp
import com.google.firebase.remoteconfig.FirebaseRemoteConfigSettings
import com.google.firebase.remoteconfig.RemoteConfigComponent
import com.google.firebase.remoteconfig.internal.ConfigFetchHandler
import app.tasks.ConfigLoadedTask
import app.taskstate.FlagState
import app.taskstate.TaskState
import app.theme.ForYouManager
import app.ui.update.VersionUpdateChecker
import analytics.stats.UserPrefs
import kotlin.coroutines.Continuation
import kotlinx.datetime.Clock

/**
 * 合并的挂起 lambda，按 taskIndex 分派执行对应的任务。
 */
class StartupTaskLambda(arity: Int, completion: Continuation<*>?, val taskIndex: Int) :
    Function2<Any?, Any?, Any?> {

    /**
     * Ignores value and returns a new instance with the same index for 0 through 18; any other
     * index, including negatives, becomes 19, so index 25 or -1 both run the else branch of
     * invokeSuspend.
     */
    fun create(value: Any?, completion: Continuation<*>?): StartupTaskLambda {
        when (taskIndex) {
            0 -> return StartupTaskLambda(2, completion, 0)
            1 -> return StartupTaskLambda(2, completion, 1)
            2 -> return StartupTaskLambda(2, completion, 2)
            3 -> return StartupTaskLambda(2, completion, 3)
            4 -> return StartupTaskLambda(2, completion, 4)
            5 -> return StartupTaskLambda(2, completion, 5)
            6 -> return StartupTaskLambda(2, completion, 6)
            7 -> return StartupTaskLambda(2, completion, 7)
            8 -> return StartupTaskLambda(2, completion, 8)
            9 -> return StartupTaskLambda(2, completion, 9)
            10 -> return StartupTaskLambda(2, completion, 10)
            11 -> return StartupTaskLambda(2, completion, 11)
            12 -> return StartupTaskLambda(2, completion, 12)
            13 -> return StartupTaskLambda(2, completion, 13)
            14 -> return StartupTaskLambda(2, completion, 14)
            15 -> return StartupTaskLambda(2, completion, 15)
            16 -> return StartupTaskLambda(2, completion, 16)
            17 -> return StartupTaskLambda(2, completion, 17)
            18 -> return StartupTaskLambda(2, completion, 18)
            else -> return StartupTaskLambda(2, completion, 19)
        }
    }

    /**
     * p2 must be null or a Continuation, or the cast throws ClassCastException before any task
     * runs.
     */
    override fun invoke(p1: Any?, p2: Any?): Any? {
        when (taskIndex) {
            // These indices return TaskState.DEFAULT no matter what the body returned, which for
            // 3, 8 and 17 is the same value anyway.
            3, 8, 17 -> {
                create(p1, p2 as Continuation<*>?).invokeSuspend(Unit)
                return TaskState.DEFAULT
            }

            4 -> {
                create(p1, p2 as Continuation<*>?).invokeSuspend(Unit)
                return true
            }

            else -> return create(p1, p2 as Continuation<*>?).invokeSuspend(Unit)
        }
    }

    /**
     * Indices that have no branch here, such as 5, 18 or 19, fall through to the final else and
     * only write the log line.
     */
    fun invokeSuspend(result: Any?): Any? {
        when (taskIndex) {
            0 -> {
                Analytics.logEvent("picture_loading_start", 6, null)
                return Unit
            }

            1 -> {
                Analytics.logEvent("daily_page_show", 6, null)
                return Unit
            }

            2 -> {
                // Sets the flag before logging, so the state change holds even if the analytics
                // call throws.
                VersionUpdateChecker.updateDisabled = true
                // 当前时间
                val nowMillis = Clock.System.now().toEpochMilliseconds()
                VersionUpdateChecker.versionPromptTime = nowMillis // 记录提示时间
                val map = LinkedHashMap<String, String>()
                // "normal" when isNormalUpdate is true, otherwise "critical".
                map["type"] = if (VersionUpdateChecker.isNormalUpdate) "normal" else "critical"
                Analytics.logEventWithParams("upgrade_dialog_show", map, null, 12)
                return Unit
            }

            3 -> {
                return TaskState.DEFAULT
            }

            4 -> {
                return true
            }

            // Waits for the guided-start A/B store (abtest.AbTestFlags, which ConfigSetter writes and
            // app/animation/BadgeKt reads as app.abtest.GuidedStartLab; neither is in the tree, nor
            // its keys): LoadedAction(14) would keep the served new-user guidance flag there.
            // 5 -> {
            // val action = LoadedAction(14)
            // AdsConfig.loader(action)
            // return Unit
            // }

            6 -> {
                // Each of FeatureFlags.launchWithCallback's callers passes its own callback
                // object; this branch passes LoadedAction(17).
                val action = LoadedAction(17)
                FeatureFlags.launchWithCallback(action)
                return Unit
            }

            7 -> {
                Analytics.logEvent("settings_page_display", 6, null)
                return Unit
            }

            8 -> {
                return TaskState.DEFAULT
            }

            9 -> {
                val preferences = UserPrefs.USER_RECORD
                // -1 marks the count as not yet read, so the stored launch count is read from
                // preferences only once and then reused from the cache; a missing key counts as 0.
                if (UserPrefs.cachedUnusedInt == -1) {
                    UserPrefs.cachedUnusedInt = preferences.getInt("into_app_count", 0)
                }
                // 启动 app 次数达到2次时
                if (UserPrefs.cachedUnusedInt >= 2) {
                    // With a count of 1 nothing happens; with 3 the permission flow below runs and
                    // ends by invoking this callback with true or false.
                    val callback = MainNavLambda(8)
                    // 请求通知权限
                    if (Build.VERSION.SDK_INT >= 33) {
                        // An activity that is finishing or destroyed is treated as absent, so the
                        // request is never shown on a dying screen.
                        var activity: ComponentActivity? = null
                        val currentActivity = com.melnelia.framework.AppHolder.mainActivity
                        if (currentActivity != null && !currentActivity.isFinishing && !currentActivity.isDestroyed) {
                            activity = currentActivity
                        }
                        if (activity == null) {
                            // With no usable activity the callback gets false at once instead of
                            // waiting for a dialog.
                            callback.invoke(false)
                        } else if (ContextCompat.checkSelfPermission(activity, "android.permission.POST_NOTIFICATIONS") == 0) {
                            callback.invoke(true)
                        } else {
                            // The callback is stored before launching so the permission result
                            // handler can find it; if launcher is null nothing is shown and the
                            // callback just stays stored.
                            PermissionRequester.pendingCallback = callback
                            val launcher = PermissionRequester.launcher
                            launcher?.launch("android.permission.POST_NOTIFICATIONS")
                        }
                    } else {
                        // Below API 33 POST_NOTIFICATIONS is not a runtime permission, so
                        // notifications count as allowed.
                        callback.invoke(true)
                    }
                }
                return Unit
            }

            10 -> {
                Analytics.logEvent("library_page_show", 6, null)
                return Unit
            }

            11 -> {
                return Unit
            }

            12 -> {
                // The FeatureFlags callback is launched only while enableConfigLocked is false.
                if (ForYouManager.enableConfigLocked) {
                    return Unit
                } else {
                    FeatureFlags.launchWithCallback(com.moloco.sdk.xenoss.sdkdevkit.android.adrenderer.internal.mraid.i1lLLiILI_2(29))
                }
                return Unit
            }

            13 -> {
                val task = ConfigLoadedTask(0)
                FeatureFlags.launchWithCallback(task)
                return Unit
            }

            14 -> {
                Analytics.logEvent("my_painting_show", 6, null)
                return Unit
            }

            15 -> {
                val config = FeatureFlags
                try {
                    // Marks the flags as not initialized for the time the new fetch is running.
                    FeatureFlags.initialized = false
                    val client = (FirebaseApp.getInstance()
                        .get(RemoteConfigComponent::class.java) as RemoteConfigComponent).getDefault()
                    val settingsInit = SettingsInitializer(20)
                    val builder = FirebaseRemoteConfigSettings.Builder()
                    // The library default interval is set first, and SettingsInitializer(20) runs
                    // afterwards, so any value it sets replaces this default.
                    builder.minimumFetchIntervalInSeconds = ConfigFetchHandler.DEFAULT_MINIMUM_FETCH_INTERVAL_IN_SECONDS
                    settingsInit.invoke(builder)
                    val settings = builder.build()
                    // The returned task is not awaited; fetch is started right after.
                    client.setConfigSettingsAsync(settings)
                    // The complete listener gets both FeatureFlags and the client; the failure
                    // listener gets FeatureFlags only.
                    client.fetch()
                        .addOnCompleteListener(ConfigFetchListener(24, config, client))
                        .addOnFailureListener(ConfigFailureListener(config, 0))
                } catch (e: Exception) {
                    // 失败时忽略
                }
                // Returns Unit whether the fetch was started or an exception was swallowed.
                return Unit
            }

            16 -> {
                // Returns a new FlagState holding false without touching any shared state.
                return FlagState(false)
            }

            17 -> {
                return TaskState.DEFAULT
            }

            // Waits for AppResources.messageResource (not in the tree; which string it holds is not
            // known) and nothing starts case 18. MessageHelper.showMessage is app.tasks3's
            // showMessageResource.
            // 18 -> {
            // val messageShared = MessageHelper.shared
            // val strings = ResourceStrings
            // val resourcesShared = AppResources.shared
            // // Throws ClassCastException if the value is not a StringResource.
            // MessageHelper.showMessage(AppResources.messageResource.value as StringResource)
            // return Unit
            // }

            else -> {
                // Writes the runtime's KotlinVersion.CURRENT to the debug log and does nothing
                // else.
                android.util.Log.d("BidMachine", "Kotlin runtime version is " + KotlinVersion.CURRENT)
                return Unit
            }
        }
    }
}
