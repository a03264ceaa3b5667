package app.callbacks

import app.compose.clickable.clickableWithColor
import app.question.QuestionData
import app.resources.strings.DrawableResources
import app.resources.strings.ImageResources
import app.resources.strings.SubscriptionStrings
import app.ui.animation.DialogTransitionType
import app.ui.animation.ModalPanel
import app.ui.animation.ModalPanelConfig
import app.ui.buttons.ActionButton
import app.ui.buttons.LabelButton
import app.ui.theme.AppColors
import app.ui.theme.AppDimens
import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.i1iL1ILlll1lL
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.IliiL1LliI1i
import androidx.compose.foundation.layout.Iililli1lI
import androidx.compose.foundation.layout.IlLL11iiiIlLL
import androidx.compose.foundation.layout.IlLL1ILilL
import androidx.compose.foundation.layout.Ill1L1lILi1
import androidx.compose.foundation.layout.i1lLLiILI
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

@Composable
fun showQuestionDialog(
    showDialog: MutableState<Boolean>,
    questionDataState: State<QuestionData?>,
    onConfirmClick: (QuestionData) -> Unit
) {

    val questionData = questionDataState.value

    // A null question also clears showDialog, so the flag never stays true with nothing to
    // display.
    if (questionData == null) {

        showDialog.value = false

        return
    }

    if (showDialog.value) {
        // Created only while the dialog is shown, so it is dropped when the dialog leaves
        // composition and starts false on the next opening.
        val dismissRequested = remember { mutableStateOf(false) }
        // Closing takes two steps. The card sets dismissRequested, ModalPanel runs its exit
        // transition, and then onClose clears both flags so a later opening is not dismissed at
        // once.
        ModalPanel(
            dismissRequested = dismissRequested.value,
            onClose = {
                showDialog.value = false
                dismissRequested.value = false
            },
            config = ModalPanelConfig(transitionType = DialogTransitionType.CenterFade, cancelable = false)
        ) {
            // Confirming never sets dismissRequested, so the dialog stays open unless
            // onConfirmClick changes showDialog or the question.
            questionCard(questionData, { onConfirmClick(questionData) }) {
                dismissRequested.value = true
            }
        }
    } else
        showDialog.value = false
}

@Composable
fun questionCard(questionData: QuestionData, onClick: () -> Unit, onDismiss: () -> Unit) {
    Box(
        modifier = Modifier
            .IliiL1LliI1i(AppDimens.dp(320))
    ) {


        // The 68dp top inset plus the title's 62dp top padding places the title 130dp below the
        // outer Box's top.
        Column(
            modifier = Modifier
                .padding(top = AppDimens.dp(68))
                .then(i1lLLiILI).clip(
                    shape = RoundedCornerShape(AppDimens.dp(16))
                )
                .background(AppColors.white)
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
            verticalArrangement = Arrangement.IIILLlIi1IilI,
            horizontalAlignment = Alignment.ilLLiIilIIl,
        ) {

            Text(
                modifier = Modifier.padding(top = AppDimens.dp(62))
                    .padding(horizontal = AppDimens.dp(28))
                    .Iililli1lI(),
                text = questionData.title,
                fontSize = AppDimens.sp(20),
                fontWeight = FontWeight.iILlIl1IilI1i,
                color = Color(0xFF000000),
                textAlign = TextAlign.Center
            )


            // The message sits in its own scrollable Box. rememberScrollState keeps the scroll
            // position across recompositions of this card.
            Box(
                modifier = Modifier
                    .padding(top = AppDimens.dp(11))
                    .padding(horizontal = AppDimens.dp(24))
                    .then(i1lLLiILI)
                    .IlLL11iiiIlLL(AppDimens.dp(133))

                    .i1iL1ILlll1lL(rememberScrollState(), true)
            ) {
                Text(
                    text = questionData.msg,

                    fontSize = AppDimens.sp(16),

                    color = Color(0x80622A6F)
                )
            }

            ActionButton(
                modifier = Modifier
                    .padding(top = AppDimens.dp(16))
                    .padding(horizontal = AppDimens.dp(30))
                    .then(i1lLLiILI)
                    .IlLL11iiiIlLL(AppDimens.dp(48)),
                onClick = onClick,
            ) {

                Text(text = questionData.yesTitle)
            }

            // This button and the close image both call onDismiss, so every dismissal goes through
            // the animated path.
            LabelButton(
                modifier = Modifier.padding(top = AppDimens.dp(12), bottom = AppDimens.dp(24))
                    .padding(horizontal = AppDimens.dp(30))
                    .then(i1lLLiILI)
                    .IlLL11iiiIlLL(AppDimens.dp(48)),
                onClick = onDismiss,
                text = SubscriptionStrings.ALTERNATE_INSTANCE.value,
                style = TextStyle(
                    color = AppColors.primaryColor,
                    fontWeight = FontWeight.iILlIl1IilI1i,
                    fontSize = AppDimens.sp(18)
                )
            )

        }

        Image(
            modifier = Modifier.align(Alignment.i1iL1ILlll1lL).IlLL1ILilL(AppDimens.dp(168), AppDimens.dp(118)),
            contentScale = ContentScale.II1IlLi1iL,
            painter = painterResource(DrawableResources.ALTERNATE_INSTANCE.value),
            contentDescription = null
        )

        // Declared after the Column, so it is drawn on top of the card.
        Image(
            modifier = Modifier.align(Alignment.IIILLlIi1IilI).Ill1L1lILi1(AppDimens.dp(35)).clickableWithColor(onClick = {
                onDismiss.invoke()
            }),
            contentScale = ContentScale.II1IlLi1iL,
            painter = painterResource(ImageResources.ALTERNATE_INSTANCE.value),
            contentDescription = null
        )

    }
}
