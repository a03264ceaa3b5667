/*
 * Routes user actions in the main host to the coloring, completed, premium and browser
 * destinations. Opening a picture stores the PaintItem in selectedDetail and in colorState,
 * records its source in SourceTracker, then calls the inherited navigateTo. colorState is set only
 * by rememberColorState, so until a composable calls it, only selectedDetail receives the item.
 * openColorDetail and openPremium share one tap timestamp in UpdateCheckState, so a tap on either
 * blocks the other for 500 ms.
 */
package com.melnelia.shared.main

import androidx.compose.foundation.shape.ComposeShapeException
import androidx.compose.runtime.Composable
import androidx.compose.runtime.saveable.rememberSaveable
import app.colordata.PaintItem
import app.splash2.ColorScreenState
import com.google.android.play.core.appupdate.UpdateCheckState
import app.navigation2.NavigationHolder
import app.question.QuestionData
import time.TimeSource
import tracking.SourceTracker
import com.melnelia.shared.home.HomeNavigator
import com.melnelia.shared.home.HomeTab

object MainNavigator : NavigationHolder() {
    var colorState: ColorScreenState? = null
    var selectedDetail: PaintItem? = null
    var detailRef: QuestionData? = null
    var pendingFlag: Boolean? = true

    fun openColorDetail(colorDetail: PaintItem, isPremium: Boolean = false, param: String = "") {
        // Ignore a repeated tap within 500 ms
        val now = TimeSource.system().nowMillis()
        val last = UpdateCheckState.lastClickTime
        val elapsed = now - last
        // Skips only when the last tap was also stamped with id -1 and came 1 to 499 ms ago: with
        // last = 1000 and now = 1300, elapsed is 300 and the call returns. An equal or earlier
        // clock value (elapsed <= 0) is let through.
        if (UpdateCheckState.lastClickId == -1 && last > 0L && elapsed < 500L && elapsed > 0L) return
        UpdateCheckState.lastClickTime = now
        UpdateCheckState.lastClickId = -1
        // A finished picture opens Completed with showAds and pendingFlag false. The caller's
        // isPremium goes in as isHome, so it reaches the same navigateTo argument that
        // showColoring gives its isPremium.
        if (colorDetail.colorAttribute.finished) showCompleted(colorDetail, false, isHome = isPremium, param = param)
        else showColoring(colorDetail, isPremium = isPremium, param = param)
    }

    /** Shows the given tab in the home screen's own host. */
    fun openCategory(tab: HomeTab) {
        HomeNavigator.switchTo(tab.destination)
    }

    fun showColoring(
        colorDetail: PaintItem,
        anim: MainDest.Completed? = null,
        isPremium: Boolean = false,
        replaceCurrent: Boolean = false,
        param: String = ""
    ) {
        // If rememberColorState has not run, colorState is null and the safe call skips it.
        colorState?.paintItem = colorDetail; selectedDetail = colorDetail
        // Record where the picture was opened from
        SourceTracker.currentSource = ComposeShapeException.withParam(colorDetail.source.type.key, param)
        navigateTo(MainDest.Coloring, anim, isPremium, replaceCurrent)
    }

    fun showCompleted(
        colorDetail: PaintItem,
        isPremium: Boolean = true,
        anim: MainDest.Coloring? = null,
        isHome: Boolean = false,
        replaceCurrent: Boolean = false,
        param: String = ""
    ) {
        // showAds and pendingFlag both take isPremium, which defaults to true here.
        colorState?.showAds = isPremium; pendingFlag = isPremium; colorState?.paintItem = colorDetail
        selectedDetail = colorDetail
        // Record where the picture was opened from
        SourceTracker.currentSource = ComposeShapeException.withParam(colorDetail.source.type.key, param)
        navigateTo(MainDest.Completed, anim, isHome, replaceCurrent)
    }

    @Composable
    fun rememberColorState() {
        // rememberSaveable with ColorScreenState.Saver keeps one state across recompositions and
        // saved-state restores, and this object holds a reference to it.
        colorState = rememberSaveable(saver = ColorScreenState.Saver) { ColorScreenState() }
    }

    fun openPremium() {
        // Ignore a repeated tap within 500 ms
        val now = TimeSource.system().nowMillis()
        val last = UpdateCheckState.lastClickTime
        val elapsed = now - last
        if (UpdateCheckState.lastClickId == -1 && last > 0L && elapsed < 500L && elapsed > 0L) return
        UpdateCheckState.lastClickTime = now
        UpdateCheckState.lastClickId = -1
        navigateTo(MainDest.Premium)
    }

    fun openBrowser(title: String, url: String) {
        navigateTo(MainDest.Browser(title, url))
    }
}
