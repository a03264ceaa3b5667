/*
 * Adapts a modifier and a composable content lambda into a two-argument function. Invoking it
 * casts the first argument to a Composer and calls one of six composables chosen by functionId:
 * ContentBox, or one of the platform text context menu provider functions. All fields are final,
 * so every call reuses the same modifier, content and $changed.
 */
package app.ui.compose;

import androidx.compose.foundation.text.contextmenu.internal.AndroidTextContextMenuToolbarProvider_androidKt;
import androidx.compose.foundation.text.contextmenu.internal.DefaultTextContextMenuDropdownProvider_androidKt;
import androidx.compose.foundation.text.contextmenu.internal.PlatformDefaultTextContextMenuProviders_androidKt;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.runtime.internal.ComposableLambdaImpl;
import androidx.compose.ui.Modifier;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class ContextMenuProviderComposable implements Function2 {
    /**
     * Branch selector: 0 is ContentBox, and 1 to 4 pick the named provider functions. Every other
     * value, including negatives, falls to the default branch.
     */
    public final int functionId;
    public final Modifier $modifier;
    public final ComposableLambdaImpl $content;
    public final int $changed;

    /**
     * Always builds the ContentBox variant (functionId 0) and keeps the fourth argument as
     * $changed.
     */
    public ContextMenuProviderComposable(Modifier modifier, ComposableLambdaImpl composableLambdaImpl, int i, int i2) {
        this.functionId = 0;
        this.$modifier = modifier;
        this.$content = composableLambdaImpl;
        this.$changed = i2;
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object obj, Object obj2) {
        Composer composer = (Composer) obj;
        switch (this.functionId) {
            case 0:
                // In this branch the flags come from the fixed value 49. $changed is passed as
                // ContentBox's last argument instead of being folded into the flags.
                UiComponents.INSTANCE.ContentBox(this.$modifier, this.$content, composer, RecomposeScopeImplKt.updateChangedFlags(49), this.$changed);
                break;
            case 1:
                // The provider branches set bit 0 of $changed before calling updateChangedFlags;
                // for example, a $changed of 6 becomes 7.
                AndroidTextContextMenuToolbarProvider_androidKt.i1lLLiILI(this.$modifier, this.$content, composer, RecomposeScopeImplKt.updateChangedFlags(this.$changed | 1));
                break;
            case 2:
                AndroidTextContextMenuToolbarProvider_androidKt.i1iL1ILlll1lL(this.$modifier, this.$content, composer, RecomposeScopeImplKt.updateChangedFlags(this.$changed | 1));
                break;
            case 3:
                DefaultTextContextMenuDropdownProvider_androidKt.IlLL11iiiIlLL(this.$modifier, this.$content, composer, RecomposeScopeImplKt.updateChangedFlags(this.$changed | 1));
                break;
            case 4:
                PlatformDefaultTextContextMenuProviders_androidKt.i1iL1ILlll1lL(this.$modifier, this.$content, composer, RecomposeScopeImplKt.updateChangedFlags(this.$changed | 1));
                break;
            default:
                PlatformDefaultTextContextMenuProviders_androidKt.i1lLLiILI(this.$modifier, this.$content, composer, RecomposeScopeImplKt.updateChangedFlags(this.$changed | 1));
                break;
        }
        return Unit.INSTANCE;
    }

    /**
     * The trailing byte only selects this overload, whose argument order differs from the first
     * constructor: here the third argument is $changed and the fourth is the branch.
     */
    public ContextMenuProviderComposable(Modifier modifier, ComposableLambdaImpl composableLambdaImpl, int i, int i2, byte b) {
        this.functionId = i2;
        this.$modifier = modifier;
        this.$content = composableLambdaImpl;
        this.$changed = i;
    }
}
