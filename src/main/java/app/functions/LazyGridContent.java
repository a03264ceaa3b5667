/*
 * Composable body that wraps a fixed-column lazy grid in a Box layout node whose modifier carries
 * a remembered FlingUpDetector as its nested-scroll connection. The grid reads its scroll state
 * from LoadMoreState.gridState. Its item content is a MultiCaseLambda built from the content
 * function and that state, and it is rebuilt only when either of them changes. The composer's
 * remembered slots are read in a fixed order, first the detector and then the item lambda, so
 * every pass must take the same path to keep those slots aligned.
 */
package app.functions;

import androidx.compose.foundation.gestures.FlingBehavior;
import androidx.compose.foundation.layout.Arrangement;
import androidx.compose.foundation.layout.BoxKt;
import androidx.compose.foundation.layout.FillElement;
import androidx.compose.foundation.layout.PaddingValuesImpl;
import androidx.compose.foundation.layout.SizeKt;
import androidx.compose.foundation.lazy.grid.GridCells;
import androidx.compose.foundation.lazy.grid.LazyGridDslKt;
import androidx.compose.foundation.lazy.grid.LazyGridState;
import androidx.compose.runtime.ComposablesKt;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.Composer$Companion$Empty$1;
import androidx.compose.runtime.PersistentCompositionLocalMap;
import androidx.compose.runtime.Updater;
import androidx.compose.ui.Alignment;
import androidx.compose.ui.ComposedModifierKt;
import androidx.compose.ui.Modifier;
import androidx.compose.ui.input.nestedscroll.NestedScrollModifierKt;
import androidx.compose.ui.layout.MeasurePolicy;
import androidx.compose.ui.node.ComposeUiNode;

import app.splash.MultiCaseLambda;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

public final class LazyGridContent implements Function2 {
    /**
     * Caller's modifier; the nested-scroll connection is added to it and the result goes on the
     * surrounding Box, not on the grid itself.
     */
    public final Modifier modifier;
    public final GridCells.Fixed cells;
    /**
     * Supplies the grid's LazyGridState and is captured together with content in the item lambda;
     * a change to it forces that lambda to be rebuilt.
     */
    public final LoadMoreState state;
    public final PaddingValuesImpl contentPadding;
    public final Arrangement.Vertical verticalArrangement;
    public final Arrangement.Horizontal horizontalArrangement;
    public final FlingBehavior flingBehavior;
    public final boolean userScrollEnabled;
    /**
     * Item-building function; it is wrapped in a MultiCaseLambda rather than passed to the grid
     * directly.
     */
    public final Function1 content;

    public LazyGridContent(Modifier modifier, GridCells.Fixed cells, LoadMoreState state, PaddingValuesImpl contentPadding, Arrangement.Vertical verticalArrangement, Arrangement.Horizontal horizontalArrangement, FlingBehavior flingBehavior, boolean userScrollEnabled, Function1 content) {
        this.modifier = modifier;
        this.cells = cells;
        this.state = state;
        this.contentPadding = contentPadding;
        this.verticalArrangement = verticalArrangement;
        this.horizontalArrangement = horizontalArrangement;
        this.flingBehavior = flingBehavior;
        this.userScrollEnabled = userScrollEnabled;
        this.content = content;
    }

    @Override
    public final Object invoke(Object p1, Object p2) {
        Composer $composer = (Composer) p1;
        int $changed = (Integer) p2;
        // The low bits of $changed tell the composer whether this call may be skipped; when the
        // check fails, the else branch skips the whole group and the previous output is kept.
        if ($composer.Il1iIlL1L($changed & 1, ($changed & 3) != 2)) {
            Object remembered = $composer.IiIIL11IIlL1l();
            Composer$Companion$Empty$1 empty = Composer.Companion.i1lLLiILI;
            // Empty means the slot was never written, so the detector is created once and stored;
            // later recompositions get the same instance, which keeps its flung latch across
            // frames.
            if (remembered == empty) {
                remembered = new FlingUpDetector();
                $composer.Il1LL1lLLIl(remembered);
            }
            FlingUpDetector flingDetector = (FlingUpDetector) remembered;
            // Routes the grid's nested-scroll deltas through the detector, so once it latches it
            // consumes pre-scroll deltas before the grid sees them.
            Modifier scrollModifier = NestedScrollModifierKt.i1lLLiILI(this.modifier, flingDetector, null);
            MeasurePolicy imePadding = BoxKt.IlLL11iiiIlLL(Alignment.Companion.i1lLLiILI, false);
            // Key hash and composition locals are read before the node is emitted and are then
            // written into it by the Updater calls below.
            int currentCompositeKeyHash = Long.hashCode($composer.iilLiILi());
            PersistentCompositionLocalMap localMap = $composer.ILill1111LIIi();
            Modifier materializedModifier = ComposedModifierKt.IIILLlIi1IilI($composer, scrollModifier);
            Function0 factory$iv = ComposeUiNode.Companion.i1iL1ILlll1lL;
            // Without this value no node can be emitted; the call then ends in throw null, which
            // raises a NullPointerException if the call returns.
            if ($composer.I1IIilIii1l() == null) {
                ComposablesKt.i1lLLiILI();
                throw null;
            }
            // Begins the layout node: a new node comes from the factory while the composer is
            // inserting, and otherwise the existing node is reused.
            $composer.iILLIILii();
            if ($composer.iIlIi1LIli()) {
                $composer.IIL11iiiI1(factory$iv);
            } else {
                $composer.iLlll1lIIL();
            }
            // Each Updater call stores one value into the node through a ComposeUiNode setter; the
            // modifier goes last, after the measure policy, the locals and the key hash.
            Updater.IlLL11iiiIlLL($composer, imePadding, ComposeUiNode.Companion.ILill1111LIIi);
            Updater.IlLL11iiiIlLL($composer, localMap, ComposeUiNode.Companion.II1IlLi1iL);
            Updater.i1lLLiILI($composer, currentCompositeKeyHash, ComposeUiNode.Companion.iLIIL1IiL1i);
            Updater.IIILLlIi1IilI($composer, ComposeUiNode.Companion.IIiLLLI1IIi11);
            Updater.IlLL11iiiIlLL($composer, materializedModifier, ComposeUiNode.Companion.IlLL11iiiIlLL);
            // Fill-size element used as the grid's own modifier.
            FillElement size = SizeKt.IIILLlIi1IilI;
            LoadMoreState uiState = this.state;
            LazyGridState gridState = uiState.gridState;
            Function1 content = this.content;
            // Uses | rather than || so both change checks always run and the composer's slot
            // sequence stays the same on every pass.
            boolean anyChanged = $composer.I11iLlLIiIi1l(content) | $composer.I11iLlLIiIi1l(uiState);
            Object rememberedContent = $composer.IiIIL11IIlL1l();
            // Rebuilds the item lambda (MultiCaseLambda case 2) when content or state changed, or
            // on first composition; otherwise the stored one is reused, so the grid gets a stable
            // function.
            if (anyChanged || rememberedContent == empty) {
                rememberedContent = new MultiCaseLambda(2, content, uiState);
                $composer.Il1LL1lLLIl(rememberedContent);
            }
            Function1 gridContent = (Function1) rememberedContent;
            // Flag values 48 and 512 are passed through unchanged along with the grid settings;
            // the ninth argument is null.
            LazyGridDslKt.i1lLLiILI(this.cells, size, gridState, this.contentPadding, this.verticalArrangement, this.horizontalArrangement, this.flingBehavior, this.userScrollEnabled, null, gridContent, $composer, 48, 512);
            // Closes the node opened before the Updater calls and must pair with that start call.
            $composer.iLIIIIilI1ilI();
        } else {
            $composer.Ill1L1lILi1();
        }
        return Unit.INSTANCE;
    }
}
