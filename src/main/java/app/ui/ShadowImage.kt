package app.ui

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Spacer
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import app.ui.theme.AppTheme

/** A shadow-style swatch; the mosaic art is not in the tree, so each shows as a plain fill. */
@Composable
fun ShadowImage(modifier: Modifier, assetImageFilePath: String, placeholder: Int) {
    val color = if (assetImageFilePath.endsWith("blue")) AppTheme.AppColors.greyBlue else AppTheme.AppColors.silverGray
    Spacer(modifier = modifier.background(color))
}
