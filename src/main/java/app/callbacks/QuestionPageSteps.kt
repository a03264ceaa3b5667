package app.callbacks

import androidx.compose.runtime.staticCompositionLocalOf
import androidx.compose.ui.graphics.Color
import app.ui.theme.AppTheme

/** The steps a questionnaire page with revealed answers reports. */
enum class TurkishQuestionsWithRevealComposeCallbackMessages { IS_FINISHED, CHECKING, REVEALING }

/** What the questionnaire screen's button asks of the page. */
enum class TurkishQuestionsWithRevealComposeActions { CLICK_FINISH, RECEIVE_ANSWERS, REVEAL_ANSWERS }

class ColorScheme(val primaryText: Color)

val LocalColorschemes = staticCompositionLocalOf { ColorScheme(AppTheme.AppColors.grayDark) }
