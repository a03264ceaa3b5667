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
import tasks.AdViewHolder
import ui.ComposeContent

import ads.AdInitCallback

import selnoVio.ViewModelSingletonStore

import io.bidmachine.media3.common.audio.i1iL1ILlll1lL_2

class MainActivity : ComponentActivity() {
    override fun onCreate(savedInstanceState: Bundle?) {
        enableEdgeToEdge()
        super.onCreate(savedInstanceState)

        if (i1iL1ILlll1lL_2.i1iL1ILlll1lL == null) {
            i1iL1ILlll1lL_2.i1iL1ILlll1lL = this.getApplication()
        }
        i1iL1ILlll1lL_2.IIILLlIi1IilI = this
        lifecycle?.addObserver(AnimationTicker())

        /// ---- 请求权限 ----
        AdViewHolder.permissionLauncher = this.registerForActivityResult(
            ActivityResultContracts.RequestPermission(),
            AdInitCallback(9)
        )

        // Reset every shared view model to idle and cancel its running job
        ViewModelSingletonStore.instances.values.i1IL1Il1I().forEach { vm ->
            vm.state = LoadState.Idle
            try {
                vm.job?.cancel(null)
                vm.job = null
            } catch (e: Throwable) {
            }
            vm.execute(ShareViewModelTask(vm, 0))
        }

        ActivityTracker.track(this)

        setContent(content = ComposeContent.content)
        // Hand the intent's deep link parameters to both routing coroutines
        CoroutineLauncher.launch(block = DeepLinkRoutingCoroutine(intent.data?.toDictionary(), null, 1))
        CoroutineLauncher.launch(block = DeepLinkRoutingCoroutine(intent.data?.toDictionary(), null, 0))
    }

    override fun onNewIntent(intent: Intent) {
        super.onNewIntent(intent)
        setIntent(intent)
        CoroutineLauncher.launch(block = DeepLinkRoutingCoroutine(intent.data?.toDictionary(), null, 1))
        CoroutineLauncher.launch(block = DeepLinkRoutingCoroutine(intent.data?.toDictionary(), null, 0))
    }

    override fun onWindowFocusChanged(hasFocus: Boolean) {
        super.onWindowFocusChanged(hasFocus)
        ActivityTracker.track(this)
    }
}
