/*
 * Intent that carries a paint item and a first flag to a view.
 */
package TelvoTec

import com.melnelia.framework.ViewIntent

import app.colordata.PaintItem

data class LoadData(
    val detail: PaintItem,
    val first: Boolean
) : ViewIntent()
