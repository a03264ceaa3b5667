package app.ui

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import app.ui.theme.AppTheme
import org.jetbrains.compose.resources.StringResource
import org.jetbrains.compose.resources.stringResource

/** A rounded white card holding a group of rows, under an optional title. */
@Composable
fun PlaceholderCard(title: StringResource?, content: @Composable ColumnScope.() -> Unit) {
    Column(modifier = Modifier.fillMaxWidth()) {
        if (title != null) {
            Text(
                text = stringResource(title),
                style = AppTheme.AppTypography.titleSmall,
                modifier = Modifier.padding(start = 8.dp, bottom = 8.dp)
            )
        }
        Column(
            modifier = Modifier
                .fillMaxWidth()
                .background(AppTheme.AppColors.colorWhite, RoundedCornerShape(16.dp)),
            content = content
        )
    }
}

/** The screen's plain background, drawn beneath its content. */
@Composable
fun PlaceholderImage() {
    Box(modifier = Modifier.fillMaxSize().background(AppTheme.AppColors.pinkSoft))
}
