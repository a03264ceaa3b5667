/*
 * Maps a grid position to a key built from the MyGalleryData at that position in items.
 */
package app.compose;

import com.melnelia.shared.data.model.MyGalleryData;

import java.util.List;

import kotlin.jvm.functions.Function1;

public final class PaintKeySelector implements Function1 {
   public final int classId;
   public final List items;

   public PaintKeySelector(List list, int classId) {
      this.classId = classId;
      this.items = list;
   }

   @Override
   public final Object invoke(Object index) {
      // Both branches combine paintId with the color attribute's lastModified, so the key changes
      // when the modification time does; a position outside items makes List.get throw.
      int position = (Integer) index;
      switch (this.classId) {
         case 0:
            return ((MyGalleryData)this.items.get(position)).getPaintId() + ((MyGalleryData)this.items.get(position)).getColorAttribute().getLastModified();
         default:
            return ((MyGalleryData)this.items.get(position)).getPaintId() + ((MyGalleryData)this.items.get(position)).getColorAttribute().getLastModified();
      }
   }
}
