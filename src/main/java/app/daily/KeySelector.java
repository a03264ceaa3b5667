/*
 * Builds a key for the item at an Integer position: it reads that item's paint id and its color
 * attribute's last-modified value, then adds the version held in a shared MutableState with +, so
 * the result can change when any of the three changes.
 */
package app.daily;

import adevent.AdLoadChanged;

import androidx.compose.runtime.MutableState;

import com.melnelia.shared.data.model.DailyData;
import com.melnelia.shared.data.model.LibraryData;

import java.util.List;

import kotlin.jvm.functions.Function1;

import loadstate.LoadInitChanged;

public final class KeySelector implements Function1 {
    // Selects whether daily or library items are keyed.
    public final int kind;
    public final List items;
    public final MutableState selection;

    public KeySelector(List list, MutableState mutableState, int i) {
        this.kind = i;
        this.items = list;
        this.selection = mutableState;
    }

    @Override
    public final Object invoke(Object obj) {
        switch (this.kind) {
            case 0:
                // Kind 0 reads DailyData with a LoadInitChanged state; any other kind reads
                // LibraryData with AdLoadChanged. A non-Integer argument, or an index outside the
                // list, throws.
                DailyData data = (DailyData) this.items.get(((Integer) obj).intValue());
                return data.getPaintId() + data.getColorAttribute().getLastModified() + ((LoadInitChanged) this.selection.getValue()).version;
            default:
                LibraryData data2 = (LibraryData) this.items.get(((Integer) obj).intValue());
                return data2.getPaintId() + data2.getColorAttribute().getLastModified() + ((AdLoadChanged) this.selection.getValue()).version;
        }
    }
}
