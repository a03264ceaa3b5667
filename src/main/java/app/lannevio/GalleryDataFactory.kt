/*
 * Wraps a PaintItem and, when invoked, builds a MyGalleryData from its paintId, colorBean and
 * colorAttribute.
 */
package app.lannevio

import app.colordata.PaintItem
import com.melnelia.shared.data.model.MyGalleryData

/** 图库数据 */
class GalleryDataFactory(val branch : Int, val colorDetail: PaintItem) : () -> MyGalleryData {
  override fun invoke() : MyGalleryData {
    return MyGalleryData(colorDetail.paintId , colorDetail.colorBean , colorDetail.colorAttribute)
  }
}
