package contract

import app.callback.Callback2
import app.colordata.PaintItem
import mvi.UiIntent

/** The share sheet's state: the dialog open over it, whether the picture is shared without watermark, the loader. */
data class ColorPaintState(
    val dialog: Any? = null,
    val hasSpecialAccess: Boolean = false,
    val showLoader: Boolean = false,
) : Callback2

/** The exporting dialog shown while a save or share runs. */
object ExportingDialog

/** Effect: the open dialog is to be closed. */
object DismissDialog

data class OnLoad(val detail: PaintItem) : UiIntent

object OnPreview : UiIntent

object OnSaveImage : UiIntent

object OnSaveVideo : UiIntent

object OnShareVideo : UiIntent

object OnCancelExport : UiIntent

object OnClear : UiIntent
