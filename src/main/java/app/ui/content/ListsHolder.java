/*
 * Two insertion-ordered lists and an enabled flag that starts true.
 */
package app.ui.content;

import java.util.ArrayList;

public final class ListsHolder {
    public final ArrayList items = new ArrayList();
    public final ArrayList entries = new ArrayList();
    public boolean enabled = true;
}
