/*
 * Builds the app's reusable pressable buttons: rounded containers whose fill animates while
 * pressed, and circular icon buttons with optional shadows. Every button sends its containerWeight
 * to clickableDefault or clickableWithDelay as durationMillis. The three container composables
 * share one pattern: a pointer loop sets a remembered isDown flag, animateColorAsState turns that
 * flag into a color over 80 ms, and a full-size Spacer paints the color behind the content.
 * LabelButton and DefaultLabelButton only put a Text inside AnimatedContainer and ToggleContainer.
 */
@file:JvmName("IconButtons")

package compose.ui

import androidx.compose.animation.animateColorAsState
import androidx.compose.animation.core.tween
import androidx.compose.foundation.background
import androidx.compose.foundation.gestures.awaitEachGesture
import androidx.compose.foundation.gestures.awaitFirstDown
import androidx.compose.foundation.gestures.waitForUpOrCancellation
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.BoxScope
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Icon
import androidx.compose.material3.LocalContentColor
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.CompositionLocalProvider
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.draw.drawBehind
import androidx.compose.ui.draw.dropShadow
import androidx.compose.ui.draw.shadow
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.RectangleShape
import androidx.compose.ui.graphics.shadow.Shadow
import androidx.compose.ui.input.pointer.pointerInput
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.DpOffset
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import app.compose.clickable.clickableWithDelay
import app.compose.clickable.clickableDefault
import app.ui.theme.AppTheme
import org.jetbrains.compose.resources.DrawableResource
import org.jetbrains.compose.resources.StringResource
import org.jetbrains.compose.resources.painterResource
import org.jetbrains.compose.resources.stringResource
import org.jetbrains.compose.resources.vectorResource

/**
 * Shared default style for DefaultLabelButton; ToggleContainer also takes its color as the content
 * color for anything it wraps.
 */
val titleStyle =
    TextStyle(
        color = AppTheme.AppColors.whiteOutline,
        fontSize = 20.sp,
        fontWeight = FontWeight.Normal,
    )

/**
 * Rounded button that switches between primaryBlue and slateGray while held; the Box's size comes
 * from the caller's modifier or from the content, and the background layer stretches to match it.
 */
@Composable
fun ToggleContainer(
    onClick: () -> Unit,
    modifier: Modifier,
    containerWeight: Long = 500L,
    enabled: Boolean = true,
    content: @Composable BoxScope.() -> Unit,
) {
    // Remembered for each call site, so the pressed flag survives recomposition; only the pointer
    // loop below writes it.
    var isDown by remember { mutableStateOf(false) }
    // If the finger lifts before the 80 ms tween ends, the animation turns back from the color it
    // has reached, so a quick tap only partly darkens the fill.
    val containerColor by animateColorAsState(
        if (isDown) {
            AppTheme.AppColors.slateGray
        } else {
            AppTheme.AppColors.primaryBlue
        },
        animationSpec = tween(durationMillis = 80),
        label = "",
    )
    // The press loop is not tied to enabled, so the color still reacts to touches when enabled is
    // false, even though the click itself is passed the flag.
    Box(
        modifier =
            modifier
                .clickableDefault(
                    durationMillis = containerWeight,
                    onClick = onClick,
                    enabled = enabled,
                ).pointerInput(Unit) {
                    // Tracks the pressed state that drives the container color.
                    awaitEachGesture {
                        // requireUnconsumed = false lets the down count even when another pointer
                        // handler has already consumed it, so the color follows every press.
                        awaitFirstDown(requireUnconsumed = false)
                        isDown = true
                        // This returns on release and also on cancellation, so isDown is cleared
                        // on both paths and the fill cannot stay in the pressed color.
                        waitForUpOrCancellation()
                        isDown = false
                    }
                },
        contentAlignment = Alignment.Center,
    ) {
        // Being the first child, the Spacer draws beneath content; containerColor is read inside
        // drawBehind, so each animation frame only redraws this layer.
        Spacer(
            Modifier
                .fillMaxSize()
                .clip(RoundedCornerShape(4.dp))
                .drawBehind { drawRect(containerColor) },
        )
        // Its labels read in titleStyle's white on the dark container.
        CompositionLocalProvider(LocalContentColor provides titleStyle.color) { content() }
    }
}

/**
 * Circular icon button with a 6 dp elevation shadow; the shadow comes before clip in the chain, so
 * the clip does not cut it off, and the clip then rounds the rectangular background into a circle.
 */
@Composable
fun ShadowIconButton(
    onClick: () -> Unit,
    size: Dp,
    iconSize: Dp,
    iconId: DrawableResource,
    modifier: Modifier,
    containerWeight: Long = 500L,
    enabled: Boolean = true,
) {
    Box(
        modifier =
            modifier
                .clickableWithDelay(durationMillis = containerWeight, onClick = onClick, enabled = enabled)
                .shadow(
                    elevation = 6.dp,
                    shape = CircleShape,
                    ambientColor = Color(0xFF622A6F),
                    spotColor = Color(0x26622A6F),
                ).clip(CircleShape)
                .background(color = AppTheme.AppColors.whiteFaint, shape = RectangleShape)
                .size(size),
        contentAlignment = Alignment.Center,
    ) {
        // tint = Color.Unspecified keeps the vector's own colors, and the null contentDescription
        // gives the button no accessibility label.
        Icon(
            imageVector = vectorResource(iconId),
            contentDescription = null,
            tint = Color.Unspecified,
            modifier = Modifier.size(iconSize),
        )
    }
}

/**
 * Same circle as ShadowIconButton, but it uses dropShadow with an explicit Shadow and loads the
 * icon through painterResource; it is the only icon button here whose modifier has a default.
 */
@Composable
fun DropShadowIconButton(
    onClick: () -> Unit,
    size: Dp,
    iconSize: Dp,
    iconRes: DrawableResource,
    modifier: Modifier = Modifier,
    containerWeight: Long = 500L,
    enabled: Boolean = true,
) {
    Box(
        modifier =
            modifier
                .clickableWithDelay(durationMillis = containerWeight, onClick = onClick, enabled = enabled)
                .dropShadow(
                    shape = CircleShape,
                    shadow =
                        Shadow(
                            radius = 6.dp,
                            color = Color.Black.copy(alpha = 0.15f),
                            spread = 0.dp,
                            offset = DpOffset(x = 0.dp, y = 2.dp),
                        ),
                ).clip(CircleShape)
                .background(color = AppTheme.AppColors.whiteFaint, shape = RectangleShape)
                .size(size),
        contentAlignment = Alignment.Center,
    ) {
        Icon(
            painter = painterResource(iconRes),
            contentDescription = null,
            tint = Color.Unspecified,
            modifier = Modifier.size(iconSize),
        )
    }
}

/**
 * Circular icon button with no shadow and a white background whose alpha byte is 0x80, so whatever
 * lies behind it shows through.
 */
@Composable
fun BackgroundIconButton(
    onClick: () -> Unit,
    size: Dp,
    iconSize: Dp,
    iconId: DrawableResource,
    modifier: Modifier,
    containerWeight: Long = 500L,
    enabled: Boolean = true,
) {
    Box(
        modifier =
            modifier
                .clickableWithDelay(durationMillis = containerWeight, onClick = onClick, enabled = enabled)
                .clip(CircleShape)
                .background(color = Color(0x80FFFFFF), shape = RectangleShape)
                .size(size),
        contentAlignment = Alignment.Center,
    ) {
        Icon(
            imageVector = vectorResource(iconId),
            contentDescription = null,
            tint = Color.Unspecified,
            modifier = Modifier.size(iconSize),
        )
    }
}

/**
 * Matches BackgroundIconButton but fills with whiteFaint and uses painterResource, so iconRes may
 * point to a raster image as well as a vector.
 */
@Composable
fun PainterIconButton(
    onClick: () -> Unit,
    size: Dp,
    iconSize: Dp,
    iconRes: DrawableResource,
    modifier: Modifier,
    containerWeight: Long = 500L,
    enabled: Boolean = true,
) {
    Box(
        modifier =
            modifier
                .clickableWithDelay(durationMillis = containerWeight, onClick = onClick, enabled = enabled)
                .clip(CircleShape)
                .background(AppTheme.AppColors.whiteFaint, RectangleShape)
                .size(size),
        contentAlignment = Alignment.Center,
    ) {
        Icon(
            painter = painterResource(iconRes),
            contentDescription = null,
            tint = Color.Unspecified,
            modifier = Modifier.size(iconSize),
        )
    }
}

/**
 * Same press mechanics as ToggleContainer but in grayText/silverLight; it has no enabled flag and
 * does not set a content color, so content keeps the surrounding LocalContentColor.
 */
@Composable
fun AnimatedContainer(
    onClick: () -> Unit,
    modifier: Modifier,
    containerWeight: Long,
    content: @Composable BoxScope.() -> Unit,
) {
    var isDown by remember { mutableStateOf(false) }
    val containerColor by animateColorAsState(
        if (isDown) {
            AppTheme.AppColors.silverLight
        } else {
            AppTheme.AppColors.grayText
        },
        animationSpec = tween(durationMillis = 80),
        label = "",
    )
    Box(
        modifier =
            modifier
                .clickableDefault(
                    durationMillis = containerWeight,
                    onClick = onClick,
                    enabled = true,
                ).pointerInput(Unit) {
                    // Tracks the pressed state that drives the container color.
                    awaitEachGesture {
                        awaitFirstDown(requireUnconsumed = false)
                        isDown = true
                        waitForUpOrCancellation()
                        isDown = false
                    }
                },
        contentAlignment = Alignment.Center,
    ) {
        Spacer(
            Modifier
                .fillMaxSize()
                .clip(RoundedCornerShape(4.dp))
                .drawBehind { drawRect(containerColor) },
        )
        content()
    }
}

/**
 * Because the container stays enabled, a disabled LabelButton still animates on press and only
 * skips onClick; style has no default and must be given.
 */
@Composable
fun LabelButton(
    text: StringResource,
    onClick: () -> Unit,
    modifier: Modifier,
    containerWeight: Long = 500L,
    enabled: Boolean = true,
    style: TextStyle,
) {
    // AnimatedContainer always gets enabled = true, so a disabled button drops the click here.
    AnimatedContainer(
        onClick = { if (enabled) onClick() },
        modifier = modifier,
        containerWeight = containerWeight,
    ) {
        // The string is resolved from the resource during composition, so a locale change picks up
        // the new text on recomposition.
        Text(stringResource(text), style = style)
    }
}

/**
 * Pink/lavender variant of ToggleContainer that forwards enabled to clickableDefault but, like
 * AnimatedContainer, leaves the content color as it was.
 */
@Composable
fun ContentButton(
    onClick: () -> Unit,
    modifier: Modifier,
    containerWeight: Long = 500L,
    enabled: Boolean = true,
    content: @Composable BoxScope.() -> Unit,
) {
    var isDown by remember { mutableStateOf(false) }
    val containerColor by animateColorAsState(
        if (isDown) {
            AppTheme.AppColors.lavenderSoft
        } else {
            AppTheme.AppColors.pinkLight
        },
        animationSpec = tween(durationMillis = 80),
        label = "",
    )
    Box(
        modifier =
            modifier
                .clickableDefault(
                    durationMillis = containerWeight,
                    onClick = onClick,
                    enabled = enabled,
                ).pointerInput(Unit) {
                    // Tracks the pressed state that drives the container color.
                    awaitEachGesture {
                        // As in the other containers, requireUnconsumed = false keeps the press
                        // flag working even when the click modifier has consumed the down.
                        awaitFirstDown(requireUnconsumed = false)
                        isDown = true
                        waitForUpOrCancellation()
                        isDown = false
                    }
                },
        contentAlignment = Alignment.Center,
    ) {
        Spacer(
            Modifier
                .fillMaxSize()
                .clip(RoundedCornerShape(4.dp))
                .drawBehind { drawRect(containerColor) },
        )
        content()
    }
}

/**
 * Text button built on ToggleContainer, so it gets the blue/gray press fill and passes enabled
 * straight to the click handler.
 */
@Composable
fun DefaultLabelButton(
    textRes: StringResource,
    onClick: () -> Unit,
    modifier: Modifier,
    containerWeight: Long = 500L,
    enabled: Boolean = true,
    style: TextStyle = titleStyle,
) {
    ToggleContainer(
        onClick = onClick,
        modifier = modifier,
        containerWeight = containerWeight,
        enabled = enabled,
    ) {
        // With the default titleStyle the text takes that style's own color; a caller style that
        // leaves color unspecified falls back to LocalContentColor, which ToggleContainer has set
        // to the same titleStyle color.
        Text(stringResource(textRes), style = style)
    }
}
