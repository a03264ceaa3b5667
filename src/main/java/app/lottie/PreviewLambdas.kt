/*
 * Packs many small functions into one class: each instance stores a case number, and invoke picks
 * the behaviour for that number, casts the untyped argument to the type that case expects and
 * returns the result as Any?. Cases 0 to 3 return serializers, 4 and 28 create view models, 5 and
 * 6 return a negated isToday, many cases return a copy of a ColorDialogUiState with new button or
 * download fields, and the last cases call iLlll1lIIL with a fixed string. An argument of the
 * wrong type makes the cast throw ClassCastException.
 */
package app.lottie

import app.daily.DailyDataViewModel
import content.FallbackContent
import colordialog.ButtonState
import TelvoTec.ColorDialogUiState
import effects.FallbackEffect
import effects.FallbackEffectValue
import calendar.YearMonthIntermediate
import assets.FallbackAsset
import androidx.activity.result.ActivityResult
import androidx.compose.runtime.DisposableEffectScope
import androidx.compose.ui.semantics.SemanticsPropertyReceiver
import androidx.compose.ui.semantics.iLlll1lIIL
import androidx.lifecycle.viewmodel.CreationExtras
import gain.DeepLinkRouter
import device.isToday
import app.bribenex.BribeNex
import app.ads.actions.ColorPaintViewModel
import app.base.DownloadStatus
import banner.AdHolder

/**
 * caseValue selects the branch in invoke; any value outside 0 to 28 falls into the else branch.
 */
class PreviewLambdas(val caseValue: Int) : (Any?) -> Any? {
    override fun invoke(receiver: Any?): Any? {
        when (caseValue) {
            0 -> {
                return FallbackAsset.serializer()
            }

            1 -> {
                return FallbackContent.serializer()
            }

            2 -> {
                return FallbackEffect.serializer()
            }

            3 -> {
                return FallbackEffectValue.serializer()
            }

            4 -> {
                // The cast only checks the argument; the extras are not used to build the view
                // model.
                receiver as CreationExtras
                return DailyDataViewModel()
            }

            5 -> {
                // Returns true when isToday is false for the given Long.
                receiver as Long
                return !receiver.isToday()
            }

            6 -> {
                // The argument is ignored; the value comes from BribeNex.todayConsumedTime
                // instead.
                return !BribeNex.todayConsumedTime.isToday()
            }

            7 -> {
                receiver as DeepLinkRouter
                // Returns the result of copy with isLoading set to false.
                return receiver.copy(isLoading = false)
            }

            8 -> {
                receiver as DisposableEffectScope
                // The scope is only type-checked; each call returns a new AdHolder built with 0.
                return AdHolder(0)
            }

            9 -> {
                receiver as Pair<*, *>
                // Throws if the pair's first element is not a non-null String; for example ("abc",
                // 5) returns 3.
                return (receiver.first as String).length
            }

            10 -> {
                receiver as ActivityResult
                // The activity result is only type-checked and then discarded.
                return Unit
            }

            11 -> {
                receiver as CharSequence
                return receiver.length
            }

            12 -> {
                receiver as YearMonthIntermediate
                // Returns the length of the text property, for example 3 when text is "abc".
                return receiver.text.length
            }

            13 -> {
                receiver as ColorDialogUiState
                // Cases 13, 16 to 20, 22 and 23 all return the same copy with buttonState Error.
                return receiver.copy(buttonState = ButtonState.Error)
            }

            14 -> {
                receiver as ColorDialogUiState
                // Sets two fields in one copy: buttonState ReleaseRenderView together with state
                // Stop.
                return receiver.copy(
                    buttonState = ButtonState.ReleaseRenderView,
                    state = DownloadStatus.Stop
                )
            }

            15 -> {
                receiver as ColorDialogUiState
                return receiver.copy(isRendering = false)
            }

            16 -> {
                receiver as ColorDialogUiState
                return receiver.copy(buttonState = ButtonState.Error)
            }

            17 -> {
                receiver as ColorDialogUiState
                return receiver.copy(buttonState = ButtonState.Error)
            }

            18 -> {
                receiver as ColorDialogUiState
                return receiver.copy(buttonState = ButtonState.Error)
            }

            19 -> {
                receiver as ColorDialogUiState
                return receiver.copy(buttonState = ButtonState.Error)
            }

            20 -> {
                receiver as ColorDialogUiState
                return receiver.copy(buttonState = ButtonState.Error)
            }

            21 -> {
                receiver as ColorDialogUiState
                // Pairs buttonState Loading with state Download in a single copy.
                return receiver.copy(
                    buttonState = ButtonState.Loading,
                    state = DownloadStatus.Download
                )
            }

            22 -> {
                receiver as ColorDialogUiState
                return receiver.copy(buttonState = ButtonState.Error)
            }

            23 -> {
                receiver as ColorDialogUiState
                return receiver.copy(buttonState = ButtonState.Error)
            }

            24 -> {
                receiver as ColorDialogUiState
                // The only case that sets RenderSuccess; the state field is passed no new value
                // here.
                return receiver.copy(buttonState = ButtonState.RenderSuccess)
            }

            25 -> {
                receiver as ColorDialogUiState
                return receiver.copy(state = DownloadStatus.Play)
            }

            26 -> {
                receiver as ColorDialogUiState
                return receiver.copy(state = DownloadStatus.Stop)
            }

            27 -> {
                receiver as SemanticsPropertyReceiver
                // Passes the fixed string "delete_button" and the receiver to iLlll1lIIL; the else
                // branch does the same with "restart_button".
                iLlll1lIIL("delete_button", receiver)
                return Unit
            }

            28 -> {
                receiver as CreationExtras
                return ColorPaintViewModel()
            }

            else -> {
                // Every case number not listed above, negatives included, lands here and still
                // casts the argument to SemanticsPropertyReceiver.
                receiver as SemanticsPropertyReceiver
                iLlll1lIIL("restart_button", receiver)
                return Unit
            }
        }
    }
}
