/*
 * Gives read access to a paint's id and to the source, bean and attribute records tied to it.
 */
package app.colordata;

import com.melnelia.shared.bean.ColorBean;
import com.melnelia.shared.data.db.entity.ColorAttributeEntity;

public interface PaintItem {
  ColorAttributeEntity getColorAttribute();

  ColorBean getColorBean();

  String getPaintId();

  ColorSourceData getSource();
}
