/*
 * Immutable value for one icon entry: a drawable, a resource id, a title and a selected flag, all
 * set once in the constructor.
 */
package app.drawable;

import android.graphics.drawable.Drawable;

public final class IconItem {

    public final boolean selected;
    public final Drawable icon;
    public final int iconRes;
    public final String title;


    /**
     * Arguments come in the order icon, selected, iconRes, title, which differs from the field
     * order.
     */
    public IconItem(Drawable icon, boolean selected, int iconRes, String title) {
        this.icon = icon;
        this.selected = selected;
        this.iconRes = iconRes;
        this.title = title;
    }

}
