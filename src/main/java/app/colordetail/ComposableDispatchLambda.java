/*
 * Holds the captured arguments of one of six composables and calls that composable again when
 * Compose restarts the scope. Each constructor stores an owner object, a callback object and an
 * enabled flag. invoke switches on kind, casts owner and callback to the types the chosen
 * composable expects, passes a branch-specific constant through updateChangedFlags and returns
 * Unit.
 */
package app.colordetail;

import androidx.compose.material3.ExposedDropdownMenuDefaults;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.MutableState;
import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.runtime.State;
import androidx.compose.ui.Modifier;

import app.ads.actions.ColorDetailDialogKt;
import app.category.ui.ParallaxHeaderKt;
import app.colordata.PaintItem;
import app.ui.scroll.ScrollState;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

// Restart lambda shared by several composables; kind selects the target and how owner/callback are cast.
public final class ComposableDispatchLambda implements Function2 {
    /**
     * owner and callback are typed Object because their meaning changes with kind: for example a
     * PaintItem and a Function1 for kind 0, or a ScrollState and a State for the default branch.
     */
    public final boolean enabled;
    public final Object callback;
    public final int kind;
    public final Object owner;

    /**
     * Stores a State as callback, which fits kind 3 (cast to MutableState) and the default branch
     * (cast to State).
     */
    public ComposableDispatchLambda(Object owner, State state, boolean enabled, int i, int kind) {
        this.kind = kind;
        this.owner = owner;
        this.callback = state;
        this.enabled = enabled;
    }

    public ComposableDispatchLambda(Object owner, boolean enabled, Object callback, int i, int kind) {
        this.kind = kind;
        this.owner = owner;
        this.enabled = enabled;
        this.callback = callback;
    }

    /**
     * Fixes kind to 1, so the two Function0 arguments reach TipsOverlay as onComplete and then
     * secondAction.
     */
    public ComposableDispatchLambda(boolean enabled, Function0 onComplete, Function0 secondAction, int i) {
        this.kind = 1;
        this.enabled = enabled;
        this.owner = onComplete;
        this.callback = secondAction;
    }

    @Override
    public final Object invoke(Object composerArg, Object changedArg) {
        int kind = this.kind;
        boolean enabled = this.enabled;
        Object callback = this.callback;
        Object owner = this.owner;
        // If the stored objects do not match kind, the cast in the chosen branch throws
        // ClassCastException; any kind outside 0 to 4 lands in the ParallaxHeader branch.
        switch (kind) {
            case 0: {
                PaintItem paint = (PaintItem)owner;
                Function1 onChange = (Function1)callback;
                Composer composer = (Composer)composerArg;
                ((Integer)changedArg).intValue();
                // Kinds 0, 1, 3 and the default branch pass different fixed bases (385, 433, 55
                // and 49) to updateChangedFlags, while kinds 2 and 4 pass 1.
                int updatedFlags = RecomposeScopeImplKt.updateChangedFlags(385);
                ColorDetailLayoutKt.ColorDetailContent(paint, enabled, onChange, composer, updatedFlags);
                return Unit.INSTANCE;
            }
            case 1: {
                Function0 onComplete = (Function0)owner;
                Function0 secondAction = (Function0)callback;
                Composer composer = (Composer)composerArg;
                ((Integer)changedArg).intValue();
                int updatedFlags = RecomposeScopeImplKt.updateChangedFlags(433);
                GuideComponentsKt.TipsOverlay(enabled, onComplete, secondAction, composer, updatedFlags);
                return Unit.INSTANCE;
            }
            case 2: {
                Modifier modifier = (Modifier)owner;
                Function0 onClick = (Function0)callback;
                Composer composer = (Composer)composerArg;
                ((Integer)changedArg).intValue();
                byte changed = 1;
                int updatedFlags = RecomposeScopeImplKt.updateChangedFlags(changed);
                // ToggleControl takes the flags and the composer first, unlike the other targets,
                // so its argument order differs from the stored field order.
                ToggleControlKt.ToggleControl(updatedFlags, composer, modifier, onClick, enabled);
                return Unit.INSTANCE;
            }
            case 3: {
                Function0 onDismiss = (Function0)owner;
                MutableState visibleState = (MutableState)callback;
                Composer composer = (Composer)composerArg;
                ((Integer)changedArg).intValue();
                int updatedFlags = RecomposeScopeImplKt.updateChangedFlags(55);
                ColorDetailDialogKt.showColorDetailDialog(onDismiss, visibleState, enabled, composer, updatedFlags);
                return Unit.INSTANCE;
            }
            case 4: {
                ExposedDropdownMenuDefaults defaults = (ExposedDropdownMenuDefaults)owner;
                Modifier modifier = (Modifier)callback;
                Composer composer = (Composer)composerArg;
                ((Integer)changedArg).intValue();
                ExposedDropdownMenuDefaults instance = ExposedDropdownMenuDefaults.INSTANCE;
                // TrailingIcon is called on the captured defaults object held in owner.
                defaults.TrailingIcon(enabled, modifier, composer, RecomposeScopeImplKt.updateChangedFlags(1));
                return Unit.INSTANCE;
            }
            default: {
                ScrollState scrollState = (ScrollState)owner;
                State state = (State)callback;
                Composer composer = (Composer)composerArg;
                ((Integer)changedArg).intValue();
                int updatedFlags = RecomposeScopeImplKt.updateChangedFlags(49);
                ParallaxHeaderKt.ParallaxHeader(scrollState, state, enabled, composer, updatedFlags);
                return Unit.INSTANCE;
            }
        }
    }
}
