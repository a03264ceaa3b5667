/*
 * Composable pieces of a subscription plan screen. PricingPlans stacks three PlanOption rows
 * (weekly, monthly and yearly) above a continue button built on SelectableCard, and BenefitsBanner
 * is a separate row of three icon-and-caption columns. The selected plan is hoisted: PricingPlans
 * only compares the passed-in `checked` value against each type and reports taps through
 * callbacks, so the caller must feed the new selection back for the highlight and button text to
 * change. SelectableCard is the only piece with its own state, a pressed flag that animates its
 * top layer down onto a shadow layer. Every size passes through scaledDp or scaledSp.
 */
package app.products.ui

import androidx.compose.animation.core.animateFloatAsState
import androidx.compose.animation.core.tween
import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.BoxScope
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxHeight
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.graphicsLayer
import androidx.compose.ui.input.pointer.pointerInput
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.platform.LocalDensity
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import app.compose.clickable.clickableDefault
import app.premium.SubscribeType
import app.resources.strings.AppResources
import app.ui.dimens.scaledDp
import app.ui.dimens.scaledSp
import app.ui.theme.AppTheme.AppColors
import app.util.interop.dpToPx
import org.jetbrains.compose.resources.StringResource
import org.jetbrains.compose.resources.painterResource
import org.jetbrains.compose.resources.stringResource

/**
 * Holds no state of its own. A row tap calls onItemClick with that row's type and a button tap
 * calls onContinueClick, and nothing changes on screen until the caller recomposes this with a new
 * `checked`.
 */
@Composable
fun PricingPlans(
    checked: SubscribeType,
    weeklyMoney: String,
    monthlyMoney: String,
    yearlyMoney: String,
    onItemClick: (SubscribeType) -> Unit,
    onContinueClick: () -> Unit,
    modifier: Modifier = Modifier
) {
    Column(
        modifier = modifier,
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.CenterHorizontally
    ) {
        Column(
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.Start
        ) {
            // Each row's selected flag is `checked` compared against that row's own type, so at
            // most one of the three rows is highlighted.
            PlanOption(
                checked == SubscribeType.Weekly,
                SubscribeType.Weekly,
                weeklyMoney,
                AppResources.SubscriptionStrings.weekly,
                onClick = onItemClick
            )

            // The 5-unit gaps sit between the rows only, so the block is three row heights plus
            // two gaps tall.
            Spacer(modifier = Modifier.height(scaledDp(5f)))

            PlanOption(
                checked == SubscribeType.Monthly,
                SubscribeType.Monthly,
                monthlyMoney,
                AppResources.SubscriptionStrings.monthly,
                onClick = onItemClick
            )

            Spacer(modifier = Modifier.height(scaledDp(5f)))

            PlanOption(
                checked == SubscribeType.Yearly,
                SubscribeType.Yearly,
                yearlyMoney,
                AppResources.SubscriptionStrings.yearly,
                onClick = onItemClick
            )
        }

        // Separates the plan list from the continue button.
        Spacer(modifier = Modifier.height(scaledDp(18f)))

        // The button has a fixed scaled size of 334 by 61, and both layers of SelectableCard fill
        // it, so changing this changes the card art's size too.
        SelectableCard(
            onClick = onContinueClick,
            modifier = Modifier
                .size(
                    scaledDp(334f),
                    scaledDp(61f)
                )
        ) {
            Row(
                horizontalArrangement = Arrangement.Center,
                verticalAlignment = Alignment.CenterVertically
            ) {
                // The label is rebuilt on every recomposition, so it follows the current `checked`
                // value.
                Text(
                    text = buildString {
                        // Worked example: with checked = Monthly and monthlyMoney = "$4.99" the
                        // text reads "Start $4.99 To Unlock More Import".
                        append("Start ")
                        append(
                            when (checked) {
                                SubscribeType.Weekly -> weeklyMoney
                                SubscribeType.Monthly -> monthlyMoney
                                SubscribeType.Yearly -> yearlyMoney
                                else -> "0"
                            }
                        )
                        append(" To Unlock More Import")
                    },
                    style = TextStyle(
                        color = AppColors.colorWhite,
                        fontSize = scaledSp(18f),
                        fontWeight = FontWeight.Black,
                        textAlign = TextAlign.Center
                    )
                )
            }
        }
    }
}

/**
 * Three columns, each 80 scaled units wide, are spread across the full width by SpaceBetween, so
 * the free width goes into the gaps, not into the columns. All three share the same padding, icon
 * size and text style, and differ only in the image and string they load.
 */
@Composable
fun BenefitsBanner(modifier: Modifier = Modifier) {
    Row(
        modifier = modifier
            .background(
                color = AppColors.colorWhite,
                shape = RoundedCornerShape(scaledDp(16f))
            )
            .fillMaxWidth(),
        horizontalArrangement = Arrangement.SpaceBetween
    ) {
        // The 66-unit icon and the centred caption sit inside this 80-unit width, so a long
        // caption wraps within it rather than widening the column.
        Column(
            modifier = Modifier
                .width(scaledDp(80f))
                .padding(
                    top = scaledDp(24f),
                    bottom = scaledDp(20f)
                ),
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.CenterHorizontally
        ) {
            // The bottom padding is applied before size, so the 12-unit gap adds to the 66-unit
            // icon instead of shrinking it.
            Image(
                painter = painterResource(AppResources.ImageResources.benefitIconOne),
                contentDescription = null,
                modifier = Modifier
                    .padding(bottom = scaledDp(12f))
                    .size(scaledDp(66f)),
                contentScale = ContentScale.Crop
            )
            Text(
                text = stringResource(AppResources.AppStringResources.benefitTitle),
                textAlign = TextAlign.Center,
                style = TextStyle(
                    color = AppColors.secondaryGreen,
                    fontSize = scaledSp(14f),
                    fontWeight = FontWeight.Bold
                )
            )
        }
        Column(
            modifier = Modifier
                .width(scaledDp(80f))
                .padding(
                    top = scaledDp(24f),
                    bottom = scaledDp(20f)
                ),
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.CenterHorizontally
        ) {
            Image(
                painter = painterResource(AppResources.ImageResources.benefitIconTwo),
                contentDescription = null,
                modifier = Modifier
                    .padding(bottom = scaledDp(12f))
                    .size(scaledDp(66f)),
                contentScale = ContentScale.Crop
            )
            Text(
                text = stringResource(AppResources.AppStringResources.benefitBody),
                textAlign = TextAlign.Center,
                style = TextStyle(
                    color = AppColors.secondaryGreen,
                    fontSize = scaledSp(14f),
                    fontWeight = FontWeight.Bold
                )
            )
        }
        Column(
            modifier = Modifier
                .width(scaledDp(80f))
                .padding(
                    top = scaledDp(24f),
                    bottom = scaledDp(20f)
                ),
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.CenterHorizontally
        ) {
            Image(
                painter = painterResource(AppResources.ImageResources.benefitIconThree),
                contentDescription = null,
                modifier = Modifier
                    .padding(bottom = scaledDp(12f))
                    .size(scaledDp(66f)),
                contentScale = ContentScale.Crop
            )
            Text(
                text = stringResource(AppResources.SubscriptionStrings.benefitFooter),
                textAlign = TextAlign.Center,
                style = TextStyle(
                    color = AppColors.secondaryGreen,
                    fontSize = scaledSp(14f),
                    fontWeight = FontWeight.Bold
                )
            )
        }
    }
}

/**
 * A tappable card that looks pressed. A shadow image stays fixed while a top layer with the
 * background image and the content sinks onto it for as long as any pointer is down. `delayMillis`
 * is passed to clickableDefault as its durationMillis, and `enabled` is passed through to it as
 * well.
 */
@Composable
fun SelectableCard(
    onClick: () -> Unit,
    modifier: Modifier = Modifier,
    delayMillis: Long = 500L,
    enabled: Boolean = true,
    content: @Composable BoxScope.() -> Unit
) {
    val density = LocalDensity.current
    // graphicsLayer translation is in pixels, so the 5 scaled dp of travel is converted with the
    // current density. It matches the 5-unit paddings below, so the top layer lands exactly on the
    // shadow.
    val maxOffset = scaledDp(5f).dpToPx(density)

    // Local to each card and never reported to the caller, so it only drives the visual sink.
    var pressed by remember { mutableStateOf(false) }
    // Runs an 80 ms tween toward maxOffset when pressed turns true and back toward 0 when it turns
    // false. A quick tap may reverse before it reaches the end.
    val offset by animateFloatAsState(
        targetValue = if (pressed) maxOffset else 0f,
        animationSpec = tween(durationMillis = 80)
    )

    Box(
        modifier
            .clickableDefault(
                durationMillis = delayMillis,
                enabled = enabled,
                onClick = onClick
            )
            .pointerInput(pressed) {
                awaitPointerEventScope {
                    while (true) {
                        val event = awaitPointerEvent()
                        // True while any pointer in the event is down and false once all are
                        // lifted, which releases the sink.
                        pressed = event.changes.any { it.pressed }
                    }
                }
            },
        contentAlignment = Alignment.Center
    ) {
        // Base layer stays in place; the top layer sinks onto it while pressed.
        Image(
            painter = painterResource(AppResources.ImageResources.cardShadow),
            contentDescription = null,
            modifier = Modifier
                .padding(top = scaledDp(5f))
                .fillMaxSize(),
            contentScale = ContentScale.Crop
        )
        // The translation only moves what is drawn. Layout and the card's bounds stay put, so
        // nothing around the card shifts while it is pressed.
        Box(modifier = Modifier.graphicsLayer { translationY = offset }) {
            // The shadow is inset 5 from the top and this layer 5 from the bottom. At rest, on a
            // card of height h, the shadow covers 5 to h and this layer 0 to h. At rest a 5-unit
            // strip of shadow shows underneath. At full press this layer is shifted by 5 and
            // covers 5 to h, hiding the shadow.
            Box(
                modifier = Modifier
                    .padding(bottom = scaledDp(5f))
                    .fillMaxSize(),
                contentAlignment = Alignment.Center
            ) {
                Image(
                    painter = painterResource(AppResources.ImageResources.cardBackground),
                    contentDescription = null,
                    modifier = Modifier.fillMaxSize(),
                    contentScale = ContentScale.Crop
                )
                // Drawn after the background image so it sits on top, and inside the translated
                // box so it sinks along with the card.
                content()
            }
        }
    }
}

/**
 * One fixed-height row of the plan list. The whole inner row is the tap target and reports `type`
 * through onClick, and `selected` only changes the colours and adds the border. The Monthly and
 * Yearly rows get a corner badge, and the Weekly row does not.
 */
@Composable
fun PlanOption(
    selected: Boolean,
    type: SubscribeType,
    price: String,
    label: StringResource,
    modifier: Modifier = Modifier,
    onClick: (SubscribeType) -> Unit
) {
    Box(
        modifier = modifier
            .fillMaxWidth()
            .height(scaledDp(86f))
    ) {
        // The border is a separate layer drawn at full size behind the row. The row is inset by 6
        // horizontally and by 4 plus 2 vertically, which leaves a visible gap between the border
        // and the card.
        if (selected) {
            Spacer(
                modifier = Modifier
                    .fillMaxSize()
                    .border(
                        width = scaledDp(2f),
                        color = Color(0xFF8041FF),
                        shape = RoundedCornerShape(scaledDp(16f))
                    )
            )
        }
        Box(
            modifier = Modifier
                .padding(
                    horizontal = scaledDp(6f),
                    vertical = scaledDp(4f)
                )
                .fillMaxSize()
        ) {
            // Clipping comes before background and clickableDefault, so the fill takes the 12-unit
            // rounded shape instead of a square one.
            Row(
                modifier = Modifier
                    .padding(vertical = scaledDp(2f))
                    .fillMaxSize()
                    .clip(RoundedCornerShape(scaledDp(12f)))
                    .background(Color(if (selected) 0xFFFFFFFF else 0xFFF1E3FF))
                    .clickableDefault(onClick = {
                        onClick(type)
                    }),
                verticalAlignment = Alignment.CenterVertically
            ) {
                // The label block is fixed at 97 wide, and the price block's weight of 1 takes
                // whatever width remains and centres the price in it.
                Box(
                    modifier = Modifier
                        .fillMaxHeight()
                        .width(scaledDp(97f))
                        .background(Color(if (selected) 0xFF8244FD else 0xFFB38CFE)),
                    contentAlignment = Alignment.Center
                ) {
                    // Kept to one line, so a long label is cut off at the 97-unit block instead of
                    // growing the row.
                    Text(
                        text = stringResource(label),
                        maxLines = 1,
                        style = TextStyle(
                            color = AppColors.colorWhite,
                            fontSize = scaledSp(16f),
                            fontWeight = FontWeight.Bold
                        )
                    )
                }

                Box(
                    modifier = Modifier
                        .fillMaxHeight()
                        .weight(1f),
                    contentAlignment = Alignment.Center
                ) {
                    Text(
                        text = price,
                        style = TextStyle(
                            color = Color(if (selected) 0xFF272A28 else 0xFF7E8682),
                            fontSize = scaledSp(20f),
                            fontWeight = FontWeight.Bold
                        )
                    )
                }
            }
            // The badge is declared after the Row, so it draws over the row's top-left corner.
            // Only two types get one, and any other type gets no badge.
            if (type == SubscribeType.Monthly) {
                // The corner radii (12, 0, 12, 0) round the top-start and bottom-end corners only,
                // so the badge reads as a tab fitted into the card's corner.
                Box(
                    modifier = Modifier
                        .align(Alignment.TopStart)
                        .background(
                            Color(0xFFFF34A0),
                            RoundedCornerShape(
                                scaledDp(12f),
                                0.dp,
                                scaledDp(12f),
                                0.dp
                            )
                        ),
                    contentAlignment = Alignment.Center
                ) {
                    Text(
                        text = stringResource(AppResources.SubscriptionStrings.saveBadge),
                        modifier = Modifier.padding(scaledDp(4f)),
                        style = TextStyle(
                            color = AppColors.colorWhite,
                            fontSize = scaledSp(10f),
                            fontWeight = FontWeight.SemiBold,
                        )
                    )
                }
            } else if (type == SubscribeType.Yearly) {
                // Same placement and shape as the Monthly badge, with a different string.
                Box(
                    modifier = Modifier
                        .align(Alignment.TopStart)
                        .background(
                            Color(0xFFFF34A0),
                            RoundedCornerShape(
                                scaledDp(12f),
                                0.dp,
                                scaledDp(12f),
                                0.dp
                            )
                        ),
                    contentAlignment = Alignment.Center
                ) {
                    Text(
                        text = stringResource(AppResources.SubscriptionStrings.bestValueBadge),
                        modifier = Modifier.padding(scaledDp(4f)),
                        style = TextStyle(
                            color = AppColors.colorWhite,
                            fontSize = scaledSp(10f),
                            fontWeight = FontWeight.SemiBold,
                        )
                    )
                }
            }
        }
    }
}
