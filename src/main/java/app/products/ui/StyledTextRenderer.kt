/*
 * Renders the Premium screen's small print with two composables. render picks the renewal-rules
 * string for the selected plan and formats it with that plan's price. renderSimple lays out the
 * terms and privacy links side by side. Both take their text style and modifier from the caller
 * and keep no state.
 */
package app.products.ui

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Row
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.style.TextDecoration
import androidx.compose.ui.unit.dp
import app.compose.clickable.clickableDefault
import app.premium.SubscribeType
import app.resources.strings.Res
import app.resources.strings.premium_rules_monthly
import app.resources.strings.premium_rules_weekly
import app.resources.strings.premium_rules_yearly
import app.resources.strings.settings_privacy_policy
import app.resources.strings.settings_terms_of_service
import app.settings.StringActionCallback
import org.jetbrains.compose.resources.stringResource

/** The Premium screen's small print: the selected plan's renewal rules, and the legal links. */
object StyledTextRenderer {

    @Composable
    fun render(
        modifier: Modifier,
        selected: SubscribeType,
        weeklyPrice: String,
        monthlyPrice: String,
        yearlyPrice: String,
        style: TextStyle
    ) {
        // The when covers every SubscribeType, so a new plan will not compile until its rules
        // string is added here. Only the selected plan's price is used, and the other two are
        // ignored.
        val text = when (selected) {
            SubscribeType.Weekly -> stringResource(Res.string.premium_rules_weekly, weeklyPrice)
            SubscribeType.Monthly -> stringResource(Res.string.premium_rules_monthly, monthlyPrice)
            SubscribeType.Yearly -> stringResource(Res.string.premium_rules_yearly, yearlyPrice)
        }
        Text(text = text, modifier = modifier, style = style)
    }

    @Composable
    fun renderSimple(modifier: Modifier, style: TextStyle) {
        // These resolved strings serve both as the link labels and as the values handed to
        // StringActionCallback.
        val terms = stringResource(Res.string.settings_terms_of_service)
        val privacy = stringResource(Res.string.settings_privacy_policy)
        Row(modifier = modifier, horizontalArrangement = Arrangement.spacedBy(16.dp)) {
            // The link is underlined by copying the caller's style with only the decoration
            // changed. Each click creates a new StringActionCallback with the label and invokes it
            // at once.
            Text(
                text = terms,
                modifier = Modifier.clickableDefault(onClick = { StringActionCallback(terms, 4).invoke() }),
                style = style.copy(textDecoration = TextDecoration.Underline)
            )
            Text(
                text = privacy,
                modifier = Modifier.clickableDefault(onClick = { StringActionCallback(privacy, 3).invoke() }),
                style = style.copy(textDecoration = TextDecoration.Underline)
            )
        }
    }
}
