/*
 * Stores four captured values and two int masks for a later call to one of eight composables,
 * chosen by classId in invoke. Constructors differ only in which argument goes into which argN
 * slot; invoke casts each slot back to the type its branch expects. In cases 0 and 1 the stored
 * changed mask gets bit 0 before updateChangedFlags and the branch returns Unit. Cases 2 onward
 * pass both masks unchanged, along with the composer and the unboxed second argument, and return
 * the helper's result.
 */
package app.ui.compose2;

import android.app.Activity;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.ui.Modifier;

import app.ui.MenuItemsKt;

import callbacks.Callback;

import com.moloco.sdk.xenoss.sdkdevkit.android.adrenderer.internal.q;
import com.moloco.sdk.xenoss.sdkdevkit.android.adrenderer.internal.r;
import com.moloco.sdk.xenoss.sdkdevkit.android.adrenderer.internal.ui.B;
import com.moloco.sdk.xenoss.sdkdevkit.android.adrenderer.internal.vast.c;
import com.moloco.sdk.xenoss.sdkdevkit.android.adrenderer.internal.vast.render.compose.g;
import com.moloco.sdk.xenoss.sdkdevkit.android.adrenderer.internal.vast.render.compose.t;
import com.moloco.sdk.xenoss.sdkdevkit.android.adrenderer.internal.vast.render.dec.e;
import com.moloco.sdk.xenoss.sdkdevkit.android.adrenderer.internal.vast.render.j;
import com.moloco.sdk.xenoss.sdkdevkit.android.adrenderer.y;
import com.moloco.sdk.xenoss.sdkdevkit.android.core.services.a;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

import lambdas.ComposableSlot;
import kotlin.jvm.functions.Function3;

import org.jetbrains.compose.resources.DrawableResource;
import org.jetbrains.compose.resources.StringResource;

public final class ComposeLambda implements Function2 {
    /**
     * Picks the branch in invoke: 0 through 6 each have their own case, and 7 or any other value
     * falls to the default branch.
     */
    public final int classId;
    /**
     * Changed mask given to the target composable; only cases 0 and 1 set bit 0 on it before
     * passing it.
     */
    public final int $changed1;
    /**
     * Default-argument mask; case 0 adds bit 4 (16), and the other cases pass it unchanged.
     */
    public final int $default;
    /**
     * The four slots are Object-typed, so a value whose type does not match its classId branch
     * only fails with ClassCastException when invoke runs.
     */
    public final Object arg0;
    public final Object arg1;
    public final Object arg2;
    public final Object arg3;

    /**
     * Takes classId from the caller and stores function0 in arg2, callback in arg3 and modifier in
     * arg1.
     */
    public ComposeLambda(Object obj, Function0 function0, Callback callback, Modifier modifier, int i, int i2, int i3) {
        this.classId = i3;
        this.arg0 = obj;
        this.arg2 = function0;
        this.arg3 = callback;
        this.arg1 = modifier;
        this.$changed1 = i;
        this.$default = i2;
    }

    /**
     * With a Modifier as the first argument, Java overload resolution chooses this constructor
     * over the all-Object one. It stores the modifier in arg1 and the second value in arg0, the
     * reverse of that constructor's slot order.
     */
    public ComposeLambda(Modifier modifier, Object obj, Callback callback, Object obj2, int i, int i2, int i3) {
        this.classId = i3;
        this.arg1 = modifier;
        this.arg0 = obj;
        this.arg2 = callback;
        this.arg3 = obj2;
        this.$changed1 = i;
        this.$default = i2;
    }

    /**
     * Fixes classId to 3 and stores r in arg3 and the function in arg2, the slots case 3 reads
     * them from.
     */
    public ComposeLambda(Modifier modifier, String str, r rVar, Function1 function1, int i, int i2) {
        this.classId = 3;
        this.arg1 = modifier;
        this.arg0 = str;
        this.arg3 = rVar;
        this.arg2 = function1;
        this.$changed1 = i;
        this.$default = i2;
    }

    /**
     * Fixes classId to 1; the string resource goes to arg2 and the click function to arg3, as case
     * 1 casts them.
     */
    public ComposeLambda(DrawableResource drawableResource, StringResource stringResource, Modifier modifier, Function0 function0, int i, int i2) {
        this.classId = 1;
        this.arg0 = drawableResource;
        this.arg2 = stringResource;
        this.arg1 = modifier;
        this.arg3 = function0;
        this.$changed1 = i;
        this.$default = i2;
    }

    /**
     * Stores the values in argument order (arg0, arg1, arg2, arg3); classId comes from the caller.
     */
    public ComposeLambda(Object obj, Object obj2, Callback callback, Object obj3, int i, int i2, int i3) {
        this.classId = i3;
        this.arg0 = obj;
        this.arg1 = obj2;
        this.arg2 = callback;
        this.arg3 = obj3;
        this.$changed1 = i;
        this.$default = i2;
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object obj, Object obj2) {
        switch (this.classId) {
            case 0:
                String str = (String) this.arg0;
                Modifier modifier = (Modifier) this.arg1;
                Function1 function1 = (Function1) this.arg2;
                Function1 function12 = (Function1) this.arg3;
                // With $changed1 = 6 and $default = 0, WebPage gets updateChangedFlags(7) and the
                // mask 16.
                Composer composer = (Composer) obj;
                // Bit 0 is or-ed into the saved changed mask before updateChangedFlags, as Compose
                // restart lambdas do. WebPage takes the url, modifier, arg2, arg3 and onCallback (not
                // captured, so bit 4 of the default mask applies its default), then the composer.
                WebViewKtKt.WebPage(str, modifier, function1, function12, null, composer, RecomposeScopeImplKt.updateChangedFlags(this.$changed1 | 1), this.$default | 16);
                return Unit.INSTANCE;
            case 1:
                DrawableResource drawableResource = (DrawableResource) this.arg0;
                StringResource stringResource = (StringResource) this.arg2;
                Modifier modifier2 = (Modifier) this.arg1;
                // Unlike case 0, $default is passed through without extra bits.
                Function0 function0 = (Function0) this.arg3;
                Composer composer2 = (Composer) obj;
                // iconItem takes the composer before the flags, as WebPage in case 0 does.
                MenuItemsKt.iconItem(drawableResource, stringResource, modifier2, function0, composer2, RecomposeScopeImplKt.updateChangedFlags(this.$changed1 | 1), this.$default);
                return Unit.INSTANCE;
            case 2:
                Modifier modifier3 = (Modifier) this.arg1;
                a.a_2.c.a_3 item = (a.a_2.c.a_3) this.arg0;
                Function1 function13 = (Function1) this.arg2;
                Function3 suspendFunction3 = (Function3) this.arg3;
                Composer composer3 = (Composer) obj;
                int intValue3 = ((Integer) obj2).intValue();
                // The helpers from here on take the captured values, then the raw changed and
                // default masks, then the composer and the int. Whatever they return is handed
                // back instead of Unit.
                return B.a(modifier3, item, function13, suspendFunction3, this.$changed1, this.$default, composer3, intValue3);
            case 3:
                Modifier modifier4 = (Modifier) this.arg1;
                String str2 = (String) this.arg0;
                r rVar = (r) this.arg3;
                Function1 function14 = (Function1) this.arg2;
                Composer composer4 = (Composer) obj;
                int intValue4 = ((Integer) obj2).intValue();
                return com.moloco.sdk.xenoss.sdkdevkit.android.adrenderer.internal.ui.a.a(modifier4, str2, rVar, function14, this.$changed1, this.$default, composer4, intValue4);
            case 4:
                Modifier modifier5 = (Modifier) this.arg1;
                String str3 = (String) this.arg0;
                Function0 function02 = (Function0) this.arg2;
                q qVar = (q) this.arg3;
                Composer composer5 = (Composer) obj;
                int intValue5 = ((Integer) obj2).intValue();
                return com.moloco.sdk.xenoss.sdkdevkit.android.adrenderer.internal.ui.r.a(modifier5, str3, function02, qVar, this.$changed1, this.$default, composer5, intValue5);
            case 5:
                Activity activity = (Activity) this.arg0;
                com.moloco.sdk.xenoss.sdkdevkit.android.adrenderer.internal.vast.render.ad.a aVar = (com.moloco.sdk.xenoss.sdkdevkit.android.adrenderer.internal.vast.render.ad.a) this.arg1;
                Function2 function2 = (Function2) this.arg2;
                y yVar = (y) this.arg3;
                Composer composer6 = (Composer) obj;
                int intValue6 = ((Integer) obj2).intValue();
                return c.a(activity, aVar, function2, yVar, this.$changed1, this.$default, composer6, intValue6);
            case 6:
                // Cases 6 and default pass arg0 first and the modifier last, while cases 2 to 4
                // pass the modifier first.
                e eVar = (e) this.arg0;
                Function0 function03 = (Function0) this.arg2;
                ComposableSlot composableSlot = (ComposableSlot) this.arg3;
                Modifier modifier6 = (Modifier) this.arg1;
                Composer composer7 = (Composer) obj;
                int intValue7 = ((Integer) obj2).intValue();
                return g.a(eVar, function03, composableSlot, modifier6, this.$changed1, this.$default, composer7, intValue7);
            // Reached for classId 7 and for any value outside 0 to 6, so an unexpected id runs t.a
            // rather than failing.
            default:
                j jVar = (j) this.arg0;
                Function0 function04 = (Function0) this.arg2;
                Function0 function05 = (Function0) this.arg3;
                Modifier modifier8 = (Modifier) this.arg1;
                Composer composer8 = (Composer) obj;
                int intValue9 = ((Integer) obj2).intValue();
                return t.a(jVar, function04, function05, modifier8, this.$changed1, this.$default, composer8, intValue9);
        }
    }
}
