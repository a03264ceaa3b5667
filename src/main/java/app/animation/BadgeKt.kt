/*
 * Draws a tappable circular icon with a small pill label pinned to its top-end corner; the label
 * shows a count, an ad marker, an infinity sign or "Free". When animate is true, SplashCoroutine
 * is launched once with an Animatable, the shimmer flag, onFinished and a frame index. The
 * Animatable's value is copied into a scale state, which graphicsLayer applies to the whole badge.
 * Two callbacks report the layout of the whole badge and of the icon alone.
 */
@file:JvmName("BadgeKt")

package app.animation

import androidx.compose.animation.core.Animatable
import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.offset
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.widthIn
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Icon
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.mutableFloatStateOf
import androidx.compose.runtime.mutableIntStateOf
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.draw.shadow
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.graphicsLayer
import androidx.compose.ui.layout.LayoutCoordinates
import androidx.compose.ui.layout.onGloballyPositioned
import androidx.compose.ui.semantics.semantics
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import app.abtest.GuidedStartLab
import app.analysis.Analytics
import app.bribenex.BribeNex
import app.compose.clickable.clickableWithDelay
import app.resources.strings.AppDrawableResources
import app.shimmer.oneTimeShimmer
import app.ui.theme.AppTheme
import dimens.Dimens
import app.splash.SplashCoroutine
import org.jetbrains.compose.resources.painterResource
import java.util.HashMap

/**
 * onClick is attached only when clickable is true; onCountPositioned sees the whole badge,
 * onIconPositioned only the 36dp icon.
 */
@Composable
fun CountBadge(
    count: Int,
    checkFree: Boolean,
    modifier: Modifier,
    clickable: Boolean = true,
    isAd: Boolean = true,
    animate: Boolean = false,
    onFinished: (() -> Unit)? = null,
    onClick: () -> Unit,
    onCountPositioned: (LayoutCoordinates) -> Unit = {},
    onIconPositioned: (LayoutCoordinates) -> Unit = {}
) {
    // Keyed on animate, so toggling it recreates the state at 1f; with no animation the badge is
    // drawn at normal size.
    val scale = remember(animate) { mutableFloatStateOf(1f) }
    val shimmerVisible = remember { mutableStateOf(false) }

    // The Animatable and frame index exist only while this branch is composed, and
    // LaunchedEffect(Unit) starts SplashCoroutine once per entry into it, not on every
    // recomposition.
    if (animate) {
        val composeScale = remember { Animatable(1f) }
        val frameIndex = remember { mutableIntStateOf(0) }
        LaunchedEffect(Unit) {
            SplashCoroutine(composeScale, shimmerVisible, onFinished, frameIndex)
        }
        // Reading composeScale.value here recomposes on each animation frame, keeping scale in
        // step with the Animatable.
        scale.floatValue = composeScale.value
    }

    val shape = CircleShape

    // graphicsLayer comes first, so the scale applies to the position callback, the click handling
    // and all content after it.
    val totalMods = modifier
        .graphicsLayer {
            scaleX = scale.floatValue
            scaleY = scale.floatValue
        }
        .onGloballyPositioned(onCountPositioned)
        .then(if (clickable) Modifier.clickableWithDelay(onClick = onClick) else Modifier)

    Box(totalMods) {
        // The shadow is applied before clip so the circle does not cut it off; the shimmer comes
        // last so it draws over the tinted 48dp circle.
        Box(
            modifier = Modifier
                .shadow(Dimens.dp(8), shape, ambientColor = Color(0xFF000000), spotColor = Color(0x0D000000))
                .clip(shape)
                .background(AppTheme.AppColors.accentTint, shape)
                .size(Dimens.dp(48))
                .oneTimeShimmer(shimmerVisible.value, Color.LightGray.copy(alpha = 0.5f), onAnimationEnd = {}),
            contentAlignment = Alignment.Center
        ) {
            Icon(
                painter = painterResource(AppDrawableResources.badgeIcon),
                contentDescription = null,
                modifier = Modifier
                    .size(Dimens.dp(36))
                    .onGloballyPositioned(onIconPositioned),
                tint = Color.White
            )
        }

        // Keyed on count, checkFree, isAd and the free-use count, so a change to any of them
        // updates the label.
        val displayText = remember(count, checkFree, isAd, if (checkFree) BribeNex.getConsumeTips2() else null) {
            if (checkFree) {
                // The lab tag is read once and reported the first time it is resolved
                if (GuidedStartLab.cachedLabTag == null) {
                    GuidedStartLab.cachedLabTag = GuidedStartLab.labTag
                    if (GuidedStartLab.shouldReportLab) {
                        val params = HashMap<String, Any?>()
                        params["lab_name"] = "guided_start_config_2"
                        params["lab_tag"] = GuidedStartLab.labTag
                        Analytics.logEvent("abtest_lab", params)
                    }
                }
                // "Free" is returned only when the cached tag is true and getConsumeTips2 returns
                // 0; any other case falls through to the count rules below.
                if (GuidedStartLab.cachedLabTag == true && BribeNex.getConsumeTips2() == 0) {
                    return@remember "Free"
                }
            }
            // Examples: 0 gives "AD" when isAd is true, else "0"; -3 with isAd false gives "-3";
            // Int.MAX_VALUE gives the infinity sign, which works only because it is checked before
            // the >99 rule; 150 gives "99+"; 42 gives "42".
            if (count <= 0) {
                if (isAd) "AD" else count.toString()
            } else if (count == Int.MAX_VALUE) {
                "\u221e"
            } else if (count > 99) {
                "99+"
            } else {
                count.toString()
            }
        }

        // The pill sits 8dp past the circle's right edge; the border, then 1dp padding, then the
        // red fill leave an accent ring around the red. The 18dp minimum width keeps short labels
        // compact, while "99+" widens the pill.
        Box(
            modifier = Modifier
                .align(Alignment.TopEnd)
                .offset(Dimens.dp(8), 0.dp)
                .border(
                    width = Dimens.dp(1),
                    color = AppTheme.AppColors.accentTint,
                    shape = RoundedCornerShape(Dimens.dp(30))
                )
                .padding(Dimens.dp(1))
                .background(Color(0xFFFF3960), RoundedCornerShape(Dimens.dp(30)))
                .height(Dimens.dp(16))
                .widthIn(min = Dimens.dp(18)),
            contentAlignment = Alignment.Center
        ) {
            Text(
                text = displayText,
                modifier = Modifier
                    .semantics(mergeDescendants = false, properties = {})
                    .padding(horizontal = Dimens.dp(5)),
                style = TextStyle(
                    color = AppTheme.AppColors.accentTint,
                    fontSize = Dimens.sp(10),
                    fontWeight = FontWeight.Bold
                )
            )
        }
    }
}
