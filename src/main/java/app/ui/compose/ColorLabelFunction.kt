/*
 * One two-argument function object whose behaviour is picked by caseId, so a single class can
 * serve both as Compose content and as URL-builder setup. Case 0 takes a Composer and an Int of
 * change flags and emits label as plain text. Any caseId other than 0, 1 or 2 takes the same
 * arguments and emits label with padding, an accentTint background and a white styled font. Cases
 * 1 and 2 take a UrlBuilder, append a fixed path and add query parameters that carry label. Every
 * case returns Unit, and a wrong argument type throws ClassCastException at the first cast.
 */
package app.ui.compose

import app.http.UrlBuilder
import app.routing.appendPath

import app.time.TimeZoneProvider

import app.api.ColorRepository
import app.clock.TimeSource
import app.io.channels.AppIdProvider
import app.ui.dimens.Dimens
import app.ui.theme.AppColors

import androidx.compose.foundation.BackgroundKt
import androidx.compose.foundation.layout.PaddingKt
import androidx.compose.foundation.layout.SizeKt
import androidx.compose.foundation.shape.RoundedCornerShapeKt
import androidx.compose.material3.TextKt
import androidx.compose.runtime.Composer
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.font.FontWeight

class ColorLabelFunction(val label: String, val caseId: Int) : Function2<Any?, Any?, Any?> {

    override fun invoke(first: Any?, second: Any?): Any? {
        when (caseId) {
            0 -> {
                val composer = first as Composer
                val changed = second as Int
                // changed and 3 != 2 parses as (changed and 3) != 2, so changed = 6 gives false
                // and changed = 3 gives true. If the call returns false, Ill1L1lILi1 runs instead
                // of emitting text.
                if (composer.Il1iIlL1L(changed and 1, changed and 3 != 2)) {
                    TextKt.i1iL1ILlll1lL(
                        label, null, 0L, 0L, null, 0L, null, null, 0L, 0, false, 0, 0, null,
                        composer, 0, 0, 262142
                    )
                } else {
                    composer.Ill1L1lILi1()
                }
                return Unit
            }
            1 -> {
                val builder = first as UrlBuilder
                val params = second as UrlBuilder
                builder.appendPath("api/client/PUPP/")
                builder.parameters.append("app_id", AppIdProvider.appId().toString())
                // In this case label is sent as color_id.
                builder.parameters.append("color_id", label)
                // Whole seconds: millis() is divided by 1000 with truncation, so 12999 ms becomes
                // 12.
                builder.parameters.append("t_stamp",
                    (TimeSource.FrameClock.now().millis() / 1000).toString())
                builder.parameters.append("t_zone", TimeZoneProvider.current().id())
                // type and back carry the same fixed value in both URL cases.
                builder.parameters.append("type", "four")
                builder.parameters.append("back", "four")
                return Unit
            }
            2 -> {
                val builder = first as UrlBuilder
                val params = second as UrlBuilder
                builder.appendPath("api/client/AbCdEfG123/")
                builder.parameters.append("app_id", AppIdProvider.appId().toString())
                // When cachedValue is null, d_id is still added, with an empty value rather than
                // being left out.
                builder.parameters.append("d_id", ColorRepository.cachedValue ?: "")
                builder.parameters.append("b_id", ColorRepository.lazyStorage.value)
                builder.parameters.append("exp_tag", "true")
                // In this case label is sent as lab_n instead of color_id.
                builder.parameters.append("lab_n", label)
                builder.parameters.append("af_id", ColorRepository.lazyBaseUrl.value)
                builder.parameters.append("type", "four")
                builder.parameters.append("back", "four")
                return Unit
            }
            else -> {
                // Any caseId other than 0, 1 or 2, including negative values, lands here and
                // expects Composer arguments.
                val composer = first as Composer
                val changed = second as Int
                if (composer.Il1iIlL1L(changed and 1, changed and 3 != 2)) {
                    // The innermost call starts from Modifier and each outer call receives the
                    // previous result. The PaddingKt call with Dimens.dp(16) and Dimens.dp(4) is
                    // therefore applied last, after the accentTint background and the rounded
                    // shape.
                    val modifier = PaddingKt.ILill1111LIIi(
                        BackgroundKt.i1iL1ILlll1lL(
                            PaddingKt.iLIIIIilI1ilI(
                                SizeKt.Iililli1lI(Modifier, null, 3),
                                0.0f, Dimens.dp(80) * 1.5f, 0.0f, 0.0f, 13
                            ),
                            AppColors.accentTint,
                            RoundedCornerShapeKt.i1lLLiILI()
                        ),
                        Dimens.dp(16),
                        Dimens.dp(4)
                    )
                    val weight = FontWeight.Il1LL1lLLIl
                    val fontSize = Dimens.sp(20)
                    val color = AppColors.colorWhite
                    // Only color, font size and weight are set; the other arguments are passed as
                    // 0, 0L or null.
                    val style = TextStyle(color, fontSize, weight, 0L, null, 0, 0, 0L, 16777208)
                    // Unlike case 0, this call passes the built modifier and style along with
                    // label.
                    TextKt.i1iL1ILlll1lL(
                        label, modifier, 0L, 0L, null, 0L, null, null, 0L, 0, false, 0, 0,
                        style, composer, 0, 0, 131068
                    )
                } else {
                    composer.Ill1L1lILi1()
                }
                return Unit
            }
        }
    }
}
