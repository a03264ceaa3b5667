/*
 * Shows a modal question card for a nullable QuestionData state, driven by a Boolean flag the
 * caller owns. showQuestionDialog forces that flag to false when there is no data or the dialog is
 * hidden, and otherwise wraps questionCard in a ModalPanel. Closing takes two steps: the card's
 * dismiss actions set a local flag that makes the panel not visible, and the panel's onDismiss
 * then clears both the caller's flag and the local one. Confirming only forwards the current data
 * to onConfirmClick and leaves closing to the caller.
 */
@file:JvmName("QuestionDialogKt")

package app.callbacks

import app.question.QuestionData
import app.resources.strings.Res
import app.resources.strings.icon_close_circle_black
import app.resources.strings.question_dialog_icon
import app.resources.strings.question_dialog_later
import app.resources.strings.question_dialog_now
import app.ui.animation.DialogTransitionType
import app.ui.animation.ModalPanel
import app.ui.animation.SwipeSettings
import compose.ui.ToggleContainer as ActionButton
import compose.ui.LabelButton
import app.ui.theme.AppTheme.AppColors
import app.ui.dimens.scaledDp
import app.ui.dimens.scaledSp
import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.verticalScroll
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.State
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.graphics.Brush
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import org.jetbrains.compose.resources.painterResource
import org.jetbrains.compose.resources.stringResource

@Composable
fun showQuestionDialog(
    showDialog: MutableState<Boolean>,
    questionDataState: State<QuestionData?>,
    onConfirmClick: (QuestionData) -> Unit
) {

    // Reading the state value here during composition makes this function recompose whenever the
    // data changes.
    val questionData = questionDataState.value

    // With no data there is nothing to render, so the flag is cleared and the dialog stays closed
    // even after data arrives, until the caller sets the flag again.
    if (questionData == null) {

        showDialog.value = false

        return
    }

    if (showDialog.value) {
        // This flag lives only while this branch is composed, so every new showing starts with the
        // panel visible.
        val dismissRequested = remember { mutableStateOf(false) }
        // The card never clears showDialog itself; it only sets visible to false, and the caller's
        // flag is cleared solely from the panel's onDismiss.
        ModalPanel(
            modifier = Modifier,
            visible = !dismissRequested.value,
            onDismiss = {
                showDialog.value = false
                dismissRequested.value = false
            },
            properties = SwipeSettings(DialogTransitionType.FADE, reverse = false)
        ) {
            // Confirm passes the non-null snapshot taken above, not a fresh read of the state.
            questionCard(questionData, { onConfirmClick(questionData) }) {
                dismissRequested.value = true
            }
        }
    } else
        showDialog.value = false
}

/**
 * Lays out a card 320 scaled dp wide with the icon overlapping its top edge. The column starts 68
 * down and the icon is 118 tall, so the icon covers the top 50 of the card. The title's 62 top
 * padding puts its text at 130, just below the icon. Both the "later" button and the close icon
 * call the same onDismiss.
 */
@Composable
fun questionCard(questionData: QuestionData, onClick: () -> Unit, onDismiss: () -> Unit) {
    Box(
        modifier = Modifier
            .width(scaledDp(320))
    ) {


        // Clipping comes before both backgrounds so the white fill and the gradient over it share
        // the rounded corners. The Offset.Infinite end runs the gradient to the bottom-right of
        // the drawn area.
        Column(
            modifier = Modifier
                .padding(top = scaledDp(68))
                .fillMaxWidth().clip(
                    shape = RoundedCornerShape(scaledDp(16))
                )
                .background(AppColors.colorWhite)
                .background(
                    brush = Brush.linearGradient(
                        colors = listOf(
                            Color(0x66E98FFF),
                            Color(0x00E98FFF)
                        ),
                        start = Offset(0f, 0f),
                        end = Offset.Infinite
                    )
                ),
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.CenterHorizontally,
        ) {

            Text(
                modifier = Modifier.padding(top = scaledDp(62))
                    .padding(horizontal = scaledDp(28))
                    .fillMaxWidth(),
                text = questionData.title,
                fontSize = 20.scaledSp,
                fontWeight = FontWeight.Bold,
                color = Color(0xFF000000),
                textAlign = TextAlign.Center
            )


            // The message gets a fixed 133 scaled dp height and scrolls vertically when it is
            // longer, so the buttons below never move.
            Box(
                modifier = Modifier
                    .padding(top = scaledDp(11))
                    .padding(horizontal = scaledDp(24))
                    .fillMaxWidth()
                    .height(scaledDp(133))

                    .verticalScroll(rememberScrollState(), true)
            ) {
                Text(
                    text = questionData.msg,

                    fontSize = 16.scaledSp,

                    color = Color(0x80622A6F)
                )
            }

            // Calls onClick, which showQuestionDialog wires to onConfirmClick.
            ActionButton(
                modifier = Modifier
                    .padding(top = scaledDp(16))
                    .padding(horizontal = scaledDp(30))
                    .fillMaxWidth()
                    .height(scaledDp(48)),
                onClick = onClick,
            ) {

                Text(text = stringResource(Res.string.question_dialog_now))
            }

            LabelButton(
                modifier = Modifier.padding(top = scaledDp(12), bottom = scaledDp(24))
                    .padding(horizontal = scaledDp(30))
                    .fillMaxWidth()
                    .height(scaledDp(48)),
                onClick = onDismiss,
                text = Res.string.question_dialog_later,
                style = TextStyle(
                    color = AppColors.whiteOutline,
                    fontWeight = FontWeight.Bold,
                    fontSize = 18.scaledSp
                )
            )

        }

        // Drawn after the column, so it sits on top of the card's upper edge.
        Image(
            modifier = Modifier.align(Alignment.TopCenter).size(scaledDp(168), scaledDp(118)),
            contentScale = ContentScale.Fit,
            painter = painterResource(Res.drawable.question_dialog_icon),
            contentDescription = null
        )

        // Placed in the box's top-end corner over the card, and it dismisses exactly like the
        // "later" button.
        Image(
            modifier = Modifier.align(Alignment.TopEnd).size(scaledDp(35)).clickable(onClick = {
                onDismiss.invoke()
            }),
            contentScale = ContentScale.Fit,
            painter = painterResource(Res.drawable.icon_close_circle_black),
            contentDescription = null
        )

    }
}
