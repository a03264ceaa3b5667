package app.ui

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import app.ui.theme.AppTheme

/** A shadow-style swatch; the mosaic art is not in the tree, so each shows as a plain fill with the word "Mosaic". */
@Composable
fun ShadowImage(modifier: Modifier, assetImageFilePath: String, placeholder: Int) {
    val color = if (assetImageFilePath.endsWith("blue")) AppTheme.AppColors.greyBlue else AppTheme.AppColors.silverGray
    Box(modifier = modifier.background(color), contentAlignment = Alignment.Center) { Text("Mosaic", style = AppTheme.AppTypography.bodySmall) }
}
