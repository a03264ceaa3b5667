package TelvoTec

import com.facebook.appevents.iLIIL1IiL1i_2

import app.colordata.PaintItem

/**
 * Data class equality covers both fields, so copies that differ only in first are unequal.
 */
data class LoadData(
    val detail: PaintItem,
    val first: Boolean
) : iLIIL1IiL1i_2()
