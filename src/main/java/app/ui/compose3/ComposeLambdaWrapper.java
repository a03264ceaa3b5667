/*
 * Stores up to three arguments plus an int of flags, and when Compose calls it with a Composer it
 * re-invokes one composable function chosen by kind. The constructors fill the same three Object
 * slots and fix or take kind, and invoke casts each slot back to the type that branch needs. Each
 * branch 0 to 9 returns Unit, while the default branch returns whatever k.a returns. The incoming
 * changed argument is read only in the default branch; the others build their changed mask from
 * the stored flags.
 */
package app.ui.compose3;

import kotlin.jvm.functions.Function3;

import CallbackUtils.DeepLinkRouter;

import android.view.View;

import androidx.compose.foundation.contextmenu.ContextMenuColors;
import androidx.compose.foundation.contextmenu.ContextMenuUiKt;
import androidx.compose.foundation.layout.BoxWithConstraintsKt;
import androidx.compose.foundation.text.contextmenu.data.TextContextMenuSession;
import androidx.compose.foundation.text.contextmenu.internal.DefaultTextContextMenuDropdownProvider_androidKt;
import androidx.compose.foundation.text.contextmenu.provider.BasicTextContextMenuProviderKt;
import androidx.compose.foundation.text.contextmenu.provider.TextContextMenuDataProvider;
import androidx.compose.foundation.text.selection.AndroidSelectionHandles_androidKt;
import androidx.compose.foundation.text.selection.OffsetProvider;
import androidx.compose.material3.ExposedDropdownMenu_androidKt;
import androidx.compose.material3.TooltipState;
import androidx.compose.material3.internal.BasicTooltipKt;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.MutableState;
import androidx.compose.runtime.ProvidableCompositionLocal;
import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.runtime.internal.ComposableLambdaImpl;
import androidx.compose.ui.Alignment;
import androidx.compose.ui.Modifier;
import androidx.compose.ui.layout.ContentScale;
import androidx.compose.ui.unit.Density;

import com.moloco.sdk.xenoss.sdkdevkit.android.adrenderer.internal.ui.k;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

/** Composable restart lambda ($composer, $changed); {@code kind} selects which composable is re-invoked with the stored arguments. */
public final class ComposeLambdaWrapper implements Function2 {

    /**
     * Branch selector for invoke: values 0 to 9 pick a case, and any other value, including the 10
     * set by the String constructor, falls to the default branch.
     */
    public final int kind;

    /**
     * Slot whose meaning depends on kind, for example the ContextMenuColors in case 2 or the
     * MutableState in case 8; the cast in invoke throws ClassCastException if the stored object
     * does not match.
     */
    public final Object second;

    /**
     * Usually the leading argument of the call, but slot order is not argument order: case 4
     * passes first, third, second.
     */
    public final Object first;

    /**
     * Often the composable content lambda, but in case 7 it holds a Density and in the default
     * branch a ContentScale.
     */
    public final Object third;

    /**
     * Stored int that becomes the changed mask or a separate trailing argument, depending on the
     * branch.
     */
    public final int flags;

    /**
     * Fixes kind to 2, so invoke calls ContextMenuUiKt.i1lLLiILI with colors, modifier and content
     * in that order.
     */
    public ComposeLambdaWrapper(ContextMenuColors contextMenuColors, Modifier modifier, ComposableLambdaImpl content, int flags) {
        this.kind = 2;
        this.second = contextMenuColors;
        this.first = modifier;
        this.third = content;
        this.flags = flags;
    }

    @Override
    public final Object invoke(Object composer, Object changed) {
        Object result;
        switch (this.kind) {
            case 0:
                // Cases 0 and 1 pass updateChangedFlags(1) as the changed mask and hand flags over
                // unchanged as an extra trailing argument, unlike cases 2 to 8.
                IconRenderer.render((Modifier) this.first, (Function0) this.second, (Function0) this.third, (Composer) composer, RecomposeScopeImplKt.updateChangedFlags(1), this.flags);
                result = Unit.INSTANCE;
                break;
            case 1:
                ContextMenuUiKt.i1iL1ILlll1lL((Modifier) this.first, (ContextMenuColors) this.second, (Function1) this.third, (Composer) composer, RecomposeScopeImplKt.updateChangedFlags(1), this.flags);
                result = Unit.INSTANCE;
                break;
            case 2:
                // Cases 2 to 8 set the lowest bit of flags before updateChangedFlags, as Compose
                // restart lambdas do, so a stored flags of 4 yields updateChangedFlags(5).
                ContextMenuUiKt.i1lLLiILI((ContextMenuColors) this.second, (Modifier) this.first, (ComposableLambdaImpl) this.third, (Composer) composer, RecomposeScopeImplKt.updateChangedFlags(this.flags | 1));
                result = Unit.INSTANCE;
                break;
            case 3:
                BoxWithConstraintsKt.i1lLLiILI((Modifier) this.first, (Alignment) this.second, (Function3) this.third, (Composer) composer, RecomposeScopeImplKt.updateChangedFlags(this.flags | 1));
                result = Unit.INSTANCE;
                break;
            case 4:
                DefaultTextContextMenuDropdownProvider_androidKt.IIILLlIi1IilI((TextContextMenuSession) this.first, (TextContextMenuDataProvider) this.third, (Function0) this.second, (Composer) composer, RecomposeScopeImplKt.updateChangedFlags(this.flags | 1));
                result = Unit.INSTANCE;
                break;
            case 5:
                BasicTextContextMenuProviderKt.i1lLLiILI((Modifier) this.first, (ProvidableCompositionLocal) this.second, (ComposableLambdaImpl) this.third, (Composer) composer, RecomposeScopeImplKt.updateChangedFlags(this.flags | 1));
                result = Unit.INSTANCE;
                break;
            case 6:
                AndroidSelectionHandles_androidKt.i1lLLiILI((OffsetProvider) this.first, (Alignment) this.second, (ComposableLambdaImpl) this.third, (Composer) composer, RecomposeScopeImplKt.updateChangedFlags(this.flags | 1));
                result = Unit.INSTANCE;
                break;
            case 7:
                ExposedDropdownMenu_androidKt.i1iL1ILlll1lL((View) this.first, (Density) this.third, (Function0) this.second, (Composer) composer, RecomposeScopeImplKt.updateChangedFlags(this.flags | 1));
                result = Unit.INSTANCE;
                break;
            case 8:
                BasicTooltipKt.IIILLlIi1IilI((TooltipState) this.first, (MutableState) this.second, (ComposableLambdaImpl) this.third, (Composer) composer, RecomposeScopeImplKt.updateChangedFlags(this.flags | 1));
                result = Unit.INSTANCE;
                break;
            case 9:
                ((ComposableLambdaImpl) this.first).iilLiILi(this.second, this.third, (Composer) composer, RecomposeScopeImplKt.updateChangedFlags(this.flags) | 1);
                result = Unit.INSTANCE;
                break;
            default:
                // Only branch that uses the incoming changed value, unboxed from Integer, and that
                // returns the callee's result instead of Unit; flags goes in as a plain argument.
                result = k.a((String) this.second, (ContentScale) this.third, (Modifier) this.first, this.flags, (Composer) composer, ((Integer) changed).intValue());
                break;
        }
        return result;
    }

    /**
     * Fixes kind to 8 for the BasicTooltipKt call with tooltip state, mutable state and content.
     */
    public ComposeLambdaWrapper(TooltipState tooltipState, MutableState state, ComposableLambdaImpl content, int flags) {
        this.kind = 8;
        this.first = tooltipState;
        this.second = state;
        this.third = content;
        this.flags = flags;
    }

    /**
     * The fourth int parameter is not stored; only flags and kind are kept, and third is stored as
     * a DeepLinkRouter.
     */
    public ComposeLambdaWrapper(Modifier modifier, Object second, DeepLinkRouter third, int unusedFlag, int flags, int kind) {
        this.kind = kind;
        this.first = modifier;
        this.second = second;
        this.third = third;
        this.flags = flags;
    }

    public ComposeLambdaWrapper(Object first, Object second, Object third, int flags, int kind) {
        this.kind = kind;
        this.first = first;
        this.second = second;
        this.third = third;
        this.flags = flags;
    }

    /**
     * Parameter order differs from slot order: the second parameter fills third and the Function0
     * fills second.
     */
    public ComposeLambdaWrapper(Object first, Object third, Function0 second, int flags, int kind) {
        this.kind = kind;
        this.first = first;
        this.third = third;
        this.second = second;
        this.flags = flags;
    }

    /**
     * Fixes kind to 10, which invoke handles in its default branch through k.a.
     */
    public ComposeLambdaWrapper(String str, ContentScale contentScale, Modifier modifier, int flags) {
        this.kind = 10;
        this.second = str;
        this.third = contentScale;
        this.first = modifier;
        this.flags = flags;
    }
}
