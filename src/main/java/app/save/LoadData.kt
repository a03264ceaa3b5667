package app.save

import app.colordata.PaintItem
import app.pipeline.AccessibilitySerializer

/**
 * Represents data for loading a paint item.
 *
 * @property detail The paint item's details.
 * @see [AccessibilitySerializer]
 */
data class LoadData(
    val detail: PaintItem,
) : AccessibilitySerializer()
