/*
 * Lays out a horizontally scrolling row of four product cards, each showing an icon, a count and a
 * price badge that reports its product back to the caller. ProductItemsRow maps each price string
 * to a fixed ItemData entry and hands it to ProductItem, which wraps the price in ProductBadge,
 * which draws through SelectableBox. SelectableBox keeps a remembered pressed flag that a
 * pointer-input loop sets and clears. That flag drives the press animation separately from the
 * click callback.
 */
@file:JvmName("ProductPriceList")

package app.products.ui

import androidx.compose.animation.core.animateFloatAsState
import androidx.compose.animation.core.tween
import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.gestures.awaitEachGesture
import androidx.compose.foundation.gestures.awaitFirstDown
import androidx.compose.foundation.gestures.waitForUpOrCancellation
import androidx.compose.foundation.horizontalScroll
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.BoxScope
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.graphicsLayer
import androidx.compose.ui.input.pointer.pointerInput
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.platform.LocalDensity
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.font.FontWeight
import app.ui.dimens.scaledDp
import app.ui.dimens.scaledSp
import app.premium.ItemData
import app.resources.strings.AppDrawableResources
import app.ui.theme.AppTheme.AppColors
import app.compose.clickable.clickableDefault
import app.util.interop.dpToPx
import org.jetbrains.compose.resources.painterResource

/**
 * Only the badge is clickable, not the whole card, and it reports the ItemData rather than the
 * price text, so callers identify the product by type.
 */
@Composable
fun ProductItem(
    money: String,
    type: ItemData,
    modifier: Modifier = Modifier,
    onItemClick: (ItemData) -> Unit,
) {
    Column(
        modifier = modifier
            .size(width = scaledDp(120), height = scaledDp(100))
            .background(
                color = AppColors.colorWhite,
                shape = RoundedCornerShape(scaledDp(8))
            ),
        horizontalAlignment = Alignment.CenterHorizontally,
    ) {
        Row(
            modifier = Modifier
                .padding(top = scaledDp(15))
                .padding(horizontal = scaledDp(12)),
            verticalAlignment = Alignment.CenterVertically,
        ) {
            Image(
                painter = painterResource(resource = AppDrawableResources.productIcon),
                contentDescription = null,
                modifier = Modifier.size(scaledDp(32)),
            )
            // The count is prefixed with x, so a count of 5 reads x5.
            Text(
                text = "x${type.count}",
                modifier = Modifier.padding(top = scaledDp(5)),
                style = TextStyle(
                    color = Color(0xFF272A28),
                    fontSize = scaledSp(20f),
                    fontWeight = FontWeight.Bold,
                ),
            )
        }

        // A 104-wide badge centred in the 120-wide card leaves 8 scaled dp on each side.
        ProductBadge(
            modifier =
            Modifier
                .padding(top = scaledDp(11))
                .size(
                    width = scaledDp(104),
                    height = scaledDp(35)
                ),
            text = money,
            onClick = {
                onItemClick.invoke(type)
            }
        )
    }
}

/**
 * Each price argument is bound to one fixed ItemData slot, product1Money to Product1 and so on, so
 * swapping arguments swaps the prices shown. All four cards share the same onItemClick.
 */
@Composable
fun ProductItemsRow(
    product1Money: String,
    product2Money: String,
    product3Money: String,
    product4Money: String,
    modifier: Modifier = Modifier,
    onItemClick: (ItemData) -> Unit,
) {
    // The content is 20 + 120 + 12 + 120 + 12 + 120 + 12 + 120 + 20 = 556 scaled dp wide, so the
    // row scrolls whenever the screen is narrower than that.
    Row(
        modifier = modifier
            .fillMaxWidth()
            .height(scaledDp(100))
            .horizontalScroll(rememberScrollState()),
        verticalAlignment = Alignment.CenterVertically,
    ) {
        ProductItem(
            money = product1Money,
            modifier = Modifier
                .padding(start = scaledDp(20)),
            onItemClick = onItemClick,
            type = ItemData.Product1
        )

        // Horizontal padding puts 12 on both sides of this card, so the third card only needs end
        // padding to keep gaps equal.
        ProductItem(
            money = product2Money,
            modifier = Modifier
                .padding(horizontal = scaledDp(12)),
            onItemClick = onItemClick,
            type = ItemData.Product2
        )

        ProductItem(
            money = product3Money,
            modifier = Modifier
                .padding(end = scaledDp(12)),
            onItemClick = onItemClick,
            type = ItemData.Product3
        )

        ProductItem(
            money = product4Money,
            modifier = Modifier
                .padding(end = scaledDp(20)),
            onItemClick = onItemClick,
            type = ItemData.Product4
        )
    }
}


/**
 * Draws a fixed background image with a top layer above it that slides down while the box is held.
 * The modifier also gets a click handler that receives debounceTimeMs.
 */
@Composable
fun SelectableBox(
    onClick: () -> Unit,
    modifier: Modifier,
    debounceTimeMs: Long,
    content: @Composable BoxScope.() -> Unit,
) {
    val density = LocalDensity.current
    // Converted to pixels because graphicsLayer translationY is in pixels, e.g. 4 dp at density 2
    // gives 8 px.
    val pressProgress = scaledDp(4).dpToPx(density)
    val interaction = remember { mutableStateOf(false) }
    // Eases between 0 and pressProgress in 80 ms on both press and release.
    val offset by animateFloatAsState(
        targetValue = if (!interaction.value) 0f else pressProgress,
        animationSpec = tween(durationMillis = 80)
    )

    val adjustModifier = modifier.clickableDefault(
        durationMillis = debounceTimeMs,
        onClick = {
            onClick.invoke()
        },
    )
        .pointerInput(Unit) {
            // Tracks whether the box is currently held down
            awaitEachGesture {
                // Accepts an already consumed down so the press still shows when another pointer
                // handler on this node has claimed the event.
                awaitFirstDown(requireUnconsumed = false)
                interaction.value = true
                // Returns on release or cancellation, so the flag also clears when the gesture is
                // taken away, for example by the scrolling row.
                waitForUpOrCancellation()
                interaction.value = false
            }
        }

    // The background is inset 4 at the top and the top layer 4 at the bottom. A full 4 dp shift
    // therefore lines the top layer up with the background, which reads as the button being pushed
    // in.
    Box(
        modifier = adjustModifier,
        contentAlignment = Alignment.Center,
        content = {
            Image(
                painter = painterResource(resource = AppDrawableResources.selectedBackground),
                contentDescription = null,
                modifier = Modifier
                    .padding(top = scaledDp(4)).fillMaxSize(),
                contentScale = ContentScale.Crop,
            )
            // Shifts the top layer down while pressed
            Box(
                modifier = Modifier
                    .graphicsLayer {
                        // Reading the animated value inside the graphicsLayer block limits each
                        // animation frame to a layer redraw.
                        translationY = offset
                    },
                content = {
                    Box(
                        modifier = Modifier
                            .padding(bottom = scaledDp(4))
                            .fillMaxSize(),
                        contentAlignment = Alignment.Center,
                        content = {
                            Image(
                                painter = painterResource(
                                    resource = AppDrawableResources.selectedCheck
                                ),
                                contentDescription = null,
                                modifier = Modifier
                                    .fillMaxSize(),
                                contentScale = ContentScale.Crop,
                            )
                            content.invoke(this@Box)
                        }
                    )
                }
            )
        },
    )
}

/**
 * Shows the text in 14 scaled sp white on the selectable box. Repeat clicks use a 500 ms window
 * unless debounceTimeMs says otherwise.
 */
@Composable
fun ProductBadge(
    text: String,
    onClick: () -> Unit,
    modifier: Modifier,
    debounceTimeMs: Long = 500L,
    animation: Boolean = true,
) {
    SelectableBox(onClick, modifier, debounceTimeMs) {
        Text(
            text = text,
            style = TextStyle(
                color = AppColors.colorWhite,
                fontSize = scaledSp(14f),
            ),
        )
    }
}
