/*
 * Restartable composable call packed into one Function2 with three modes, fixed by whichever
 * constructor is used: kind 0 re-invokes LazyGridOverscroll.OverscrollGrid, kind 1 calls
 * LoadingLayout.render, and kind 2 calls the lazy-list function in LazyDslKt. The same untyped
 * fields hold different values in each mode, and invoke casts them back by kind, so a value stored
 * under one kind only casts correctly in that kind's branch. Each mode ORs 1 into a stored bit
 * mask, passes the result through RecomposeScopeImplKt and forwards it as the $changed argument;
 * every branch returns Unit.
 */
package app.functions;

import kotlin.jvm.functions.Function3;

import androidx.compose.foundation.OverscrollEffect;
import androidx.compose.foundation.gestures.FlingBehavior;
import androidx.compose.foundation.layout.Arrangement;
import androidx.compose.foundation.layout.PaddingValues;
import androidx.compose.foundation.layout.PaddingValuesImpl;
import androidx.compose.foundation.lazy.LazyDslKt;
import androidx.compose.foundation.lazy.LazyListState;
import androidx.compose.foundation.lazy.grid.GridCells;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.runtime.internal.ComposableLambdaImpl;
import androidx.compose.ui.Alignment;
import androidx.compose.ui.Modifier;

import app.lambda.AnyFunction;
import app.ui.loading.LoadingLayout;
import app.ui.loading.LoadingStateHolder;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

public final class LazyGridLambda implements Function2 {
    /**
     * Holds 0, 1 or 2 and is set only by the constructors; invoke sends every value other than 0
     * and 1 to the kind 2 branch.
     */
    public final int kind;

    // kind 0: GridCells.Fixed, kind 1: LoadingStateHolder, kind 2: LazyListState
    public final Object cells;
    /**
     * Shared by all kinds and passed as the modifier argument of each target call.
     */
    public final Modifier modifier;
    // kind 0: PaddingValuesImpl, kind 1: Function0, kind 2: PaddingValues
    public final Object contentPadding;
    // kind 0: Arrangement.Vertical, kind 1: PaddingValues, kind 2: Alignment.Vertical
    public final Object verticalArrangement;
    // kind 0 and 2: Arrangement.Horizontal, kind 1: Function3
    public final Object horizontalArrangement;
    // kind 0 and 2: FlingBehavior, kind 1: Function3
    public final Object flingBehavior;
    /**
     * For kind 1 this holds the fetchCachesIfEmpty flag, not a scroll setting.
     */
    public final boolean userScrollEnabled;
    // kind 0: LoadMoreState, kind 1: Function3, kind 2: OverscrollEffect
    public final Object state;
    /**
     * Kind 0 stores a plain argument here and passes it to OverscrollGrid as is; kinds 1 and 2
     * store the caller's changed bits, which invoke ORs with 1.
     */
    public final int changed;
    // kind 0 and 2: Function1, kind 1: ComposableLambdaImpl
    public final AnyFunction content;
    /**
     * Kind 0 stores the changed bits here and invoke ORs them with 1; kinds 1 and 2 store a
     * defaults mask that is passed last, unchanged.
     */
    public final int defaults;

    /**
     * Kind 0 constructor: i2 goes to changed and i3 to defaults, which matches how the kind 0
     * branch reads those two fields.
     */
    public LazyGridLambda(GridCells.Fixed cells, Modifier modifier, PaddingValuesImpl contentPadding, Arrangement.Vertical verticalArrangement, Arrangement.Horizontal horizontalArrangement, FlingBehavior flingBehavior, boolean z, LoadMoreState loadMoreState, int i2, Function1 function1, int i3) {
        this.kind = 0;
        this.cells = cells;
        this.modifier = modifier;
        this.contentPadding = contentPadding;
        this.verticalArrangement = verticalArrangement;
        this.horizontalArrangement = horizontalArrangement;
        this.flingBehavior = flingBehavior;
        this.userScrollEnabled = z;
        this.state = loadMoreState;
        this.changed = i2;
        this.content = function1;
        this.defaults = i3;
    }

    @Override
    public final Object invoke(Object p1, Object p2) {
        switch (this.kind) {
            case 0: {
                GridCells.Fixed cells = (GridCells.Fixed) this.cells;
                PaddingValuesImpl contentPadding = (PaddingValuesImpl) this.contentPadding;
                Arrangement.Vertical verticalArrangement = (Arrangement.Vertical) this.verticalArrangement;
                Arrangement.Horizontal horizontalArrangement = (Arrangement.Horizontal) this.horizontalArrangement;
                FlingBehavior flingBehavior = (FlingBehavior) this.flingBehavior;
                LoadMoreState state = (LoadMoreState) this.state;
                Function1 content = (Function1) this.content;
                Composer $composer = (Composer) p1;
                // Example: with defaults 6, the value 6 | 1 = 7 goes to RecomposeScopeImplKt, and
                // the result becomes the $changed argument.
                int $changed = RecomposeScopeImplKt.i1lLLiILI(this.defaults | 1);
                // this.changed sits in the slot after state, ahead of the content function and the
                // composer.
                LazyGridOverscroll.OverscrollGrid(cells, this.modifier, contentPadding, verticalArrangement, horizontalArrangement, flingBehavior, this.userScrollEnabled, state, this.changed, content, $composer, $changed);
                return Unit.INSTANCE;
            }
            case 1: {
                // Fields are reread under their kind 1 meanings: cells is the holder,
                // contentPadding is the loading function, verticalArrangement is the loading
                // padding, and the two arrangement and fling slots plus state hold the three
                // Function3 values.
                LoadingStateHolder holder = (LoadingStateHolder) this.cells;
                Function0 loading = (Function0) this.contentPadding;
                PaddingValues loadingPadding = (PaddingValues) this.verticalArrangement;
                Function3 ontopLoadingAnimation = (Function3) this.horizontalArrangement;
                Function3 ontopLoadingAnimationBottom = (Function3) this.flingBehavior;
                Function3 navigator = (Function3) this.state;
                ComposableLambdaImpl errorContent = (ComposableLambdaImpl) this.content;
                Composer $composer = (Composer) p1;
                int $changed = RecomposeScopeImplKt.i1lLLiILI(this.changed | 1);
                // Here changed feeds $changed and defaults goes last, the reverse of kind 0.
                LoadingLayout.render(this.modifier, holder, loading, loadingPadding, this.userScrollEnabled, ontopLoadingAnimation, ontopLoadingAnimationBottom, navigator, errorContent, $composer, $changed, this.defaults);
                return Unit.INSTANCE;
            }
            default: {
                // Under kind 2, cells holds the list state and verticalArrangement holds an
                // Alignment.Vertical, exactly as the kind 2 constructor stores them.
                LazyListState lsgGridState = (LazyListState) this.cells;
                PaddingValues lsgContentPadding = (PaddingValues) this.contentPadding;
                Arrangement.Horizontal lsgHorizontalArrangement = (Arrangement.Horizontal) this.horizontalArrangement;
                Alignment.Vertical lsgVerticalArrangement = (Alignment.Vertical) this.verticalArrangement;
                FlingBehavior lsgFlingBehavior = (FlingBehavior) this.flingBehavior;
                OverscrollEffect lsgOverscrollEffect = (OverscrollEffect) this.state;
                Function1 lsgContent = (Function1) this.content;
                Composer $composer = (Composer) p1;
                int $changed = RecomposeScopeImplKt.i1lLLiILI(this.changed | 1);
                // Changed bits come from changed | 1, and defaults is passed last unchanged.
                LazyDslKt.i1lLLiILI(this.modifier, lsgGridState, lsgContentPadding, lsgHorizontalArrangement, lsgVerticalArrangement, lsgFlingBehavior, this.userScrollEnabled, lsgOverscrollEffect, lsgContent, $composer, $changed,
                        this.defaults);
                return Unit.INSTANCE;
            }
        }
    }

    /**
     * Kind 1 constructor; the three Function3 values fill horizontalArrangement, flingBehavior and
     * state in that order, which the kind 1 branch relies on.
     */
    public LazyGridLambda(Modifier modifier, LoadingStateHolder loadingStateHolder, Function0 function0, PaddingValues paddingValues, boolean fetchCachesIfEmpty, Function3 suspendFunction3, Function3 suspendFunction32, Function3 suspendFunction33, ComposableLambdaImpl composableLambdaImpl, int changed, int defaults) {
        this.kind = 1;
        this.modifier = modifier;
        this.cells = loadingStateHolder;
        this.contentPadding = function0;
        this.verticalArrangement = paddingValues;
        this.userScrollEnabled = fetchCachesIfEmpty;
        this.horizontalArrangement = suspendFunction3;
        this.flingBehavior = suspendFunction32;
        this.state = suspendFunction33;
        this.content = composableLambdaImpl;
        this.changed = changed;
        this.defaults = defaults;
    }

    /**
     * Kind 2 constructor; horizontal and vertical go to the fields of the same names, and the
     * vertical value is an alignment, not an arrangement.
     */
    public LazyGridLambda(Modifier modifier, LazyListState lazyListState, PaddingValues paddingValues, Arrangement.Horizontal horizontal, Alignment.Vertical vertical, FlingBehavior flingBehavior, boolean z, OverscrollEffect overscrollEffect, Function1 function1, int changed, int defaults) {
        this.kind = 2;
        this.modifier = modifier;
        this.cells = lazyListState;
        this.contentPadding = paddingValues;
        this.horizontalArrangement = horizontal;
        this.verticalArrangement = vertical;
        this.flingBehavior = flingBehavior;
        this.userScrollEnabled = z;
        this.state = overscrollEffect;
        this.content = function1;
        this.changed = changed;
        this.defaults = defaults;
    }
}
