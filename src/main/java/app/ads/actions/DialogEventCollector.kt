/*
 * Routes each EditorAction from the detail view model either to the ListenerProxy or to
 * navigation. Both branches of emit handle the same actions in the same way. They differ only in
 * the param string passed to MainNavigator.openColorDetail. OpenDetailAction and ShowDialogAction
 * also set the shared visibility flag to true.
 */
package app.ads.actions

import androidx.compose.runtime.MutableState
import app.colorcache.ListenerProxy
import app.colordata.PaintItem
import app.colordialog.PlayColor
import app.colordialog.StopColor
import app.editor.ClearAction
import TelvoTec.EditorAction
import app.editor.LoadAction
import app.editor.OpenDetailAction
import app.editor.ReloadAction
import app.editor.ResetAction
import app.editor.ShowDialogAction
import com.melnelia.shared.main.MainNavigator
import kotlinx.coroutines.flow.FlowCollector

class DialogEventCollector(
    val navigator: ListenerProxy,
    val colorInfo: PaintItem,
    val showDialog: MutableState<Boolean>,
    val caseIndex: Int // 0 for the continue dialog, anything else for the finished dialog
) : FlowCollector<EditorAction> {
    /**
     * Load and reload actions both call prepare, and reset, clear, play and stop each map
     * one-to-one onto the proxy.
     */
    override suspend fun emit(value: EditorAction) {
        if (caseIndex == 0) {
            when (value) {
                is LoadAction -> navigator.prepare()
                is ReloadAction -> navigator.prepare()
                is ResetAction -> navigator.reset()
                OpenDetailAction -> {
                    // Tags the detail screen as opened from the continue dialog.
                    MainNavigator.openColorDetail(colorInfo, param = "continueDialog")
                    // Setting the flag after navigating reopens the sheet owned by the dialog that
                    // created this collector.
                    showDialog.value = true
                }
                ClearAction -> navigator.clear()
                ShowDialogAction -> showDialog.value = true
                PlayColor -> navigator.play()
                StopColor -> navigator.stop()
            }
        } else {
            when (value) {
                is LoadAction -> navigator.prepare()
                is ReloadAction -> navigator.prepare()
                is ResetAction -> navigator.reset()
                OpenDetailAction -> {
                    // Same as the continue branch, but tagged as opened from the finished dialog.
                    MainNavigator.openColorDetail(colorInfo, param = "finishedDialog")
                    showDialog.value = true
                }
                ClearAction -> navigator.clear()
                ShowDialogAction -> showDialog.value = true
                PlayColor -> navigator.play()
                StopColor -> navigator.stop()
            }
        }

    }
}
