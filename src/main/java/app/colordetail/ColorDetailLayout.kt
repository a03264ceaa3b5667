package app.colordetail

import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.layout.LayoutCoordinates
import androidx.compose.ui.layout.Layout
import androidx.compose.ui.layout.onGloballyPositioned
import androidx.compose.ui.unit.dp
import app.colordata.PaintItem
import compose.ui.colorImage

// Custom Composable to handle the layout and target the color image
@Composable
fun ColorDetailContent(
    colorDetail: PaintItem, // Data object shown in the color image
    showImage: Boolean,     // Flag to control image visibility
    imageRect: (LayoutCoordinates) -> Unit // Callback to pass image's position to parent
){
    // Custom Layout using MeasurePolicy
    Layout(
        content = {
            // The color box being measured and positioned
            Box(
                modifier = Modifier
                    .size(300.dp) // Fixed size of the color display box
            ) {
                // The 10dp padding sits before onGloballyPositioned, so the reported bounds are
                // the 280dp inner area, not the 300dp box.
                Box(
                    modifier = Modifier
                        .fillMaxSize()
                        .padding(10.dp) // Padding for the inner content
                        .onGloballyPositioned { // Hook to get the image's final layout position
                            // This can run on every layout pass that moves the box, so the caller
                            // may get the same position many times.
                            imageRect(it) // Pass the position data up to the caller
                        }
                ) {
                    // When hidden, the box still takes its space and still reports its position,
                    // so the caller has the image bounds before it is drawn.
                    if (showImage) { // Only draw the color image when showImage is set
                        colorDetail.colorImage(
                            modifier = Modifier.fillMaxSize()
                        )
                    }
                }
            }
        },
        modifier = Modifier.fillMaxSize(),
        measurePolicy = OverlayMeasurePolicy // Custom logic to measure and place children
    )


}
