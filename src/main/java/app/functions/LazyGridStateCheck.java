/*
 * Zero-argument check whose meaning depends on kind. Kind 0 treats owner as a LoadMoreState and
 * reports whether its grid is near the end relative to index. Any other kind treats owner as a
 * SelectableInfo and returns the result of a lookup on index.
 */
package app.functions;

import androidx.compose.foundation.lazy.grid.LazyGridLayoutInfo;
import androidx.compose.foundation.lazy.grid.LazyGridState;
import androidx.compose.foundation.text.selection.SelectableInfo;

import kotlin.jvm.functions.Function0;

public final class LazyGridStateCheck implements Function0 {
    /**
     * 0 selects the grid check and every other value selects the SelectableInfo lookup, so owner
     * must match the chosen kind.
     */
    public final int kind;
    public final Object owner;
    public final int index;

    public LazyGridStateCheck(Object owner, int index, int kind) {
        this.kind = kind;
        this.owner = owner;
        this.index = index;
    }

    @Override
    public final Object invoke() {
        switch (kind) {
            case 0: {
                // True when the grid has items and the remaining count, less the offset, is below the state's value.
                LazyGridState gridState = ((LoadMoreState) owner).gridState;
                LazyGridLayoutInfo layoutInfo = gridState.iLIIIIilI1ilI();
                int totalItemsCount = layoutInfo.IlLL11iiiIlLL();
                boolean isWithinThreshold = false;
                // An empty grid returns false without reading the visible items.
                if (totalItemsCount > 0) {
                    // Despite its name, this value is the total count minus the number of visible
                    // items. Example: 50 items with 10 visible gives 40; with index 5 the
                    // difference is 35, so the result is true only when the state's value exceeds
                    // 35.
                    int lastVisibleItemIndex = totalItemsCount - layoutInfo.ILill1111LIIi().size();
                    if (lastVisibleItemIndex - index < gridState.ILill1111LIIi()) {
                        isWithinThreshold = true;
                    }
                }
                return isWithinThreshold;
            }
            default:
                return ((SelectableInfo) owner).II1IlLi1iL.i1iL1ILlll1lL.IlLL11iiiIlLL(index);
        }
    }
}
