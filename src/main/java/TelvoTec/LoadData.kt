package TelvoTec

import com.facebook.appevents.iLIIL1IiL1i_2

import detail.ItemDetail

/**
 * Data class equality covers both fields, so copies that differ only in first are unequal.
 */
data class LoadData(
    val detail: ItemDetail,
    val first: Boolean
) : iLIIL1IiL1i_2()
