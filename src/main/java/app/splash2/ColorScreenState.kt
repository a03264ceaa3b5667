package app.splash2

import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.saveable.Saver
import androidx.compose.runtime.saveable.mapSaver
import androidx.compose.runtime.setValue
import app.colordata.PaintItem

/**
 * The picture the colouring and completed screens show, whether the detail ad may show, and the
 * related picture. Saved across recreation: the ad flag only (pictures are reloaded by id).
 */
class ColorScreenState(
    paintItem: PaintItem? = null,
    showAds: Boolean? = false,
    relatedPaintItem: PaintItem? = null,
) {
    var paintItem by mutableStateOf(paintItem)
    var showAds by mutableStateOf(showAds)
    var relatedPaintItem by mutableStateOf(relatedPaintItem)

    companion object {
        val Saver: Saver<ColorScreenState, Any> = mapSaver(
            save = { mapOf("show_ads" to it.showAds) },
            restore = { ColorScreenState(null, it["show_ads"] as? Boolean, null) }
        )
    }
}
