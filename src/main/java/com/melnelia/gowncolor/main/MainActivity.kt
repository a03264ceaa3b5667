/*
 * Hosts the Compose UI and ties app-wide singletons to this activity. onCreate records the
 * activity in AppHolder, observes the lifecycle with an AnimationTicker, registers the permission
 * launcher, resets and restarts every stored view model, then sets the Compose content and passes
 * the launch intent's data to the deep-link routing coroutines. onNewIntent repeats that routing
 * for later intents, and focus changes record the activity with ActivityTracker again.
 */
package com.melnelia.gowncolor.main

import app.callback.LoadState
import callback.ShareViewModelTask

import animation.AnimationTicker

import android.content.Intent
import android.os.Bundle

import androidx.activity.ComponentActivity
import androidx.activity.compose.setContent
import androidx.activity.enableEdgeToEdge
import androidx.activity.result.contract.ActivityResultContracts

import bridge.toDictionary
import core.ActivityTracker
import launcher.CoroutineLauncher
import app.deeplink.DeepLinkRoutingCoroutine
import app.helper.PermissionRequester
import ui.ComposeContent

import ads.AdInitCallback

import selnoVio.ViewModelSingletonStore

import com.melnelia.framework.AppHolder

class MainActivity : ComponentActivity() {
    override fun onCreate(savedInstanceState: Bundle?) {
        enableEdgeToEdge()
        super.onCreate(savedInstanceState)

        // Falls back to this activity's own Application when ApplicationBase.onCreate has not
        // filled the holder, so later reads of AppHolder.application get a value.
        if (AppHolder.application == null) {
            AppHolder.application = this.getApplication()
        }
        AppHolder.mainActivity = this
        lifecycle?.addObserver(AnimationTicker())

        /// ---- 请求权限 ----
        PermissionRequester.launcher = this.registerForActivityResult(
            ActivityResultContracts.RequestPermission(),
            AdInitCallback(9)
        )

        // Reset every shared view model to idle and cancel its running job
        ViewModelSingletonStore.instances.values.toList().forEach { vm ->
            vm.state = LoadState.Idle
            // Errors from cancelling are swallowed, so one failing view model does not stop the
            // loop for the rest.
            try {
                vm.launchedJob?.cancel(null)
                vm.launchedJob = null
            } catch (e: Throwable) {
            }
            // After the reset, a new ShareViewModelTask is launched for the same view model.
            vm.launchSafely(block = ShareViewModelTask(vm, 0))
        }

        ActivityTracker.track(this)

        setContent(content = ComposeContent.content)
        // Hand the intent's deep link parameters to both routing coroutines
        CoroutineLauncher.launch(block = DeepLinkRoutingCoroutine.launchWithDeeplink(intent.data?.toDictionary()))
        CoroutineLauncher.launch(block = DeepLinkRoutingCoroutine.routePushMessage(intent.data?.toDictionary()))
    }

    override fun onNewIntent(intent: Intent) {
        super.onNewIntent(intent)
        // setIntent makes later reads of intent return this new intent, not the launch intent.
        setIntent(intent)
        CoroutineLauncher.launch(block = DeepLinkRoutingCoroutine.launchWithDeeplink(intent.data?.toDictionary()))
        CoroutineLauncher.launch(block = DeepLinkRoutingCoroutine.routePushMessage(intent.data?.toDictionary()))
    }

    override fun onWindowFocusChanged(hasFocus: Boolean) {
        super.onWindowFocusChanged(hasFocus)
        ActivityTracker.track(this)
    }
}
