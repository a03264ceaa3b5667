/*
 * Main-screen state: load, splash and migrate status, a loading flag, banner and category lists;
 * journeyTabGuide defaults to false, player to null.
 */
package app.paint.callback

import app.callback.Callback2
import app.callback.LoadState

data class MainUiState(
    val dataState: LoadState,
    val splashState: SplashState,
    val migrateState: MigrateState,
    val showLoading: Boolean,
    val bannerList: List<Any>,
    val categoryList: List<Any>,
    val journeyTabGuide: Boolean = false,
    val player: Any? = null,
) : Callback2
