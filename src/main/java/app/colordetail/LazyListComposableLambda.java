/*
 * Restart lambda that calls RatingGroupPanel.GroupListContent again with the arguments captured at
 * construction: the list, three State holders, the lazy-list state, the click and empty callbacks,
 * and the modifier.
 */
package app.colordetail;

import androidx.compose.foundation.lazy.LazyListState;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.runtime.State;
import androidx.compose.ui.Modifier;

import java.util.List;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

public final class LazyListComposableLambda implements Function2 {

    /**
     * Captured arguments, passed back to GroupListContent in constructor order on every restart.
     */
    public final List items;
    public final State firstState;
    public final State secondState;
    public final State thirdState;
    public final LazyListState listState;
    public final Function1 onItemClick;
    public final Function0 onEmpty;
    public final Modifier modifier;

    public LazyListComposableLambda(List items, State firstState, State secondState, State thirdState, LazyListState listState, Function1 onItemClick, Function0 onEmpty, Modifier modifier, int changed) {
        this.items = items;
        this.firstState = firstState;
        this.secondState = secondState;
        this.thirdState = thirdState;
        this.listState = listState;
        this.onItemClick = onItemClick;
        this.onEmpty = onEmpty;
        this.modifier = modifier;
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object composerObj, Object changedObj) {
        Composer composer = (Composer) composerObj;
        ((Integer) changedObj).intValue();
        // The flags come from a fixed constant run through updateChangedFlags, so every restart
        // sends the same mask.
        int changed = RecomposeScopeImplKt.updateChangedFlags(3505);
        RatingGroupPanel.GroupListContent(this.items, this.firstState, this.secondState, this.thirdState, this.listState, this.onItemClick, this.onEmpty, this.modifier, composer, changed);
        return Unit.INSTANCE;
    }
}
