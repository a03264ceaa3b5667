/*
 * Builds a daily detail screen: a title at the top and, aligned to the bottom, a white rounded
 * card holding a square daily card, the day and month, a calendar image and a refresh button, with
 * a dot image over the card's top-end corner. DailyDetailScreen places DailyDetailContent, which
 * places DailyDetailItem, and all three pass the same DailyData and onClickItem down. Tapping the
 * refresh button calls onClickItem with that same data. updateFlag carries no data into the
 * layout; its value is only read.
 */
package app.daily.ui

import app.compose.ProgressCardLambda
import androidx.compose.animation.ExperimentalSharedTransitionApi
import androidx.compose.animation.SharedTransitionLayout
import androidx.compose.animation.SharedTransitionScope
import app.compose.clickable.noIndicationModifier
import compose.ui.DefaultLabelButton
import app.resources.strings.Res
import app.resources.strings.april
import app.resources.strings.august
import app.resources.strings.calendar
import app.resources.strings.daily
import app.resources.strings.december
import app.resources.strings.february
import app.resources.strings.ic_dot
import app.resources.strings.january
import app.resources.strings.july
import app.resources.strings.june
import app.resources.strings.march
import app.resources.strings.may
import app.resources.strings.november
import app.resources.strings.october
import app.resources.strings.september
import app.resources.strings.upRefresh
import app.ui.theme.AppTheme
import app.ui.theme.AppTheme.AppColors.colorWhite
import app.ui.unit.dp
import app.ui.unit.sp
import com.melnelia.shared.data.model.DailyData
import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.aspectRatio
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.requiredSize
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Icon
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.State
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.shadow
import androidx.compose.ui.geometry.Rect
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.semantics.semantics
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import org.jetbrains.compose.resources.painterResource
import org.jetbrains.compose.resources.stringResource

/**
 * The unchecked cast is of ProgressCardLambda's result to a composable lambda with a
 * SharedTransitionScope receiver, which is then run with this layout's scope.
 */
@Suppress("UNCHECKED_CAST")
@OptIn(ExperimentalSharedTransitionApi::class)
@Composable
fun DailyDetailItem(detail: DailyData, visibleRect: Rect, modifier: Modifier, onClickItem: (DailyData)-> Unit) {
    // square in the today row's height: the card's fillMaxWidth().aspectRatio(1F) would take the whole row
    SharedTransitionLayout(Modifier.aspectRatio(1F)) {
        // kind 2: the daily card in a Box with this modifier
        (ProgressCardLambda(2, detail, modifier, onClickItem, visibleRect) as @Composable SharedTransitionScope.() -> Unit)(this)
    }
}

@Composable
fun DailyDetailContent(data: DailyData, rect: Rect, updateFlag: State<*>, onClickItem: (DailyData)-> Unit,  modifier: Modifier) {
    // read so that a change of the flag recomposes this content
    updateFlag.value
    // Indexed from zero by data.month, so 0 gives January and 11 gives December; the order must
    // stay January to December.
    var monthArray = listOf(
        stringResource(Res.string.january), stringResource(Res.string.february), stringResource(Res.string.march),
        stringResource(Res.string.april), stringResource(Res.string.may), stringResource(Res.string.june),
        stringResource(Res.string.july), stringResource(Res.string.august), stringResource(Res.string.september),
        stringResource(Res.string.october), stringResource(Res.string.november), stringResource(Res.string.december)
    )
    // The dot Image sits inside this Box's 32.5 top padding and the Column adds another 32.5, so
    // the 65-size dot starts 32.5 above the card and half of it hangs over the card's top edge.
    Box(modifier = modifier.padding(top = dp(32.5.dp))) {
        Column(modifier = modifier.padding(top = dp(32.5.dp))) {
            // The shadow comes before the background and both use the same 16 corner shape, so the
            // shadow follows the rounded white card.
            Row(modifier = Modifier.shadow(dp(4.dp), RoundedCornerShape(dp(16.dp))).background(color = colorWhite, shape = RoundedCornerShape(dp(16.dp))).fillMaxWidth().height(dp(185.dp)), verticalAlignment = Alignment.CenterVertically) {
                // The 12 start padding is passed into the card's Box, not applied outside the
                // square.
                DailyDetailItem(data, visibleRect = rect, modifier = Modifier.padding(start = dp(12.dp)), onClickItem = onClickItem)
                // fillMaxSize takes the width left after the square item, so the date is centred
                // in that remainder and not across the whole card.
                Box(modifier = Modifier.padding(start = dp(4.dp)).fillMaxSize(), contentAlignment = Alignment.TopCenter) {
                    // Bottom alignment lines up the 48-size day and the 24-size month along their
                    // lower edges, and the month's 5 bottom padding lifts it slightly.
                    Row(modifier = Modifier.padding(top = dp(24.dp)), verticalAlignment = Alignment.Bottom) {
                        // padStart pads to two characters, so day 7 shows "07" and 12 stays "12".
                        Text(text = data.day.toString().padStart(2, '0'), style = TextStyle(color = Color(0xFF622A6F), fontSize = sp(48), fontWeight = FontWeight.Bold), modifier = Modifier.semantics {  })
                        // A month outside 0 to 11, such as 12 or -1, shows empty text instead of
                        // throwing.
                        Text(text = (if(data.month < monthArray.size && data.month >= 0) monthArray[data.month] else ""), style = TextStyle(color = Color(0xFF622A6F), fontSize = sp(24), fontWeight = FontWeight.Medium), modifier = Modifier.padding(start = dp(10.dp), bottom = dp(5.dp)))
                    }
                    // Tint Unspecified keeps the calendar image's own colours. The 87 top padding
                    // places it below the date row.
                    Icon(painterResource(Res.drawable.calendar), contentDescription = null, modifier = Modifier.padding(top = dp(87.dp)).requiredSize(width = dp(121.dp), height = dp(15.dp)), tint = Color.Unspecified)

                    // The button has its own BottomCenter alignment in the Box, 20 above the
                    // card's bottom edge.
                    DefaultLabelButton(Res.string.upRefresh, onClick = {
                        onClickItem(data)
                    }, modifier = Modifier.semantics {  }.align(Alignment.BottomCenter).padding(bottom = dp(20.dp)).requiredSize(width = dp(142.dp), height = dp(40.dp)))
                }
            }
        }
        // Declared after the Column, so it is drawn on top of the card.
        Image(painterResource(Res.drawable.ic_dot), contentDescription = null, modifier = Modifier.align(Alignment.TopEnd).requiredSize(dp(65.dp)), contentScale = ContentScale.Crop)
    }
}

@Composable
fun DailyDetailScreen(detail: DailyData, visibleRect: Rect, updateFlag: State<*>, onClickItem: (DailyData)-> Unit) {
    Box(modifier = Modifier.noIndicationModifier().fillMaxSize()) {
        // The title sits in a 250-high area at the top of the screen.
        Box(modifier = Modifier.fillMaxWidth().height(250.dp)) {
            Text(
                text = stringResource(Res.string.daily),
                style = AppTheme.titleMedium,
                modifier = Modifier.semantics {  }.padding(top = dp(0.dp))
            )
        }
        // The content is aligned to the bottom of the full-screen Box through the modifier it
        // receives.
        DailyDetailContent(data = detail, rect = visibleRect, updateFlag = updateFlag, onClickItem = onClickItem, modifier = Modifier.align(Alignment.BottomCenter))
    }
}
