package app.ads.banner

import androidx.compose.ui.unit.dp

/** The space the bottom banner takes: a MAX phone banner is 50 dp high. */
object BannerSize {
    val Height = 50.dp
}
