/*
 * Captures six arguments so that one of four composables can be called again when Compose restarts
 * its scope. Kind 0 calls ColorDetailComponents.DetailActionBar, 1 calls
 * ColorDetailDialog.showDialog, 2 calls ProductPriceList.ProductItemsRow, and any other value
 * calls StyledTextRenderer.StyledText. Two constructors fill the six Object slots, and each case
 * casts them back in its own layout, so slot use and kind must agree. Each case builds its flags
 * by passing a fixed constant through updateChangedFlags, not a stored mask.
 */
package app.colordetail;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.ui.Modifier;
import androidx.compose.ui.text.TextStyle;

import app.colordata.PaintItem;
import pelnoRia.ColorMode;
import pelnoRia.CoroutineDispatcherHolder;
import app.premium.LabelData;
import app.products.ui.ProductPriceList;
import app.products.ui.StyledTextRenderer;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

public final class MultiCaseComposableLambda implements Function2 {

    // Selects which composable this restart lambda calls again
    public final int kind;
    /**
     * Untyped slots whose types depend on kind. For kinds above 2, first holds a Modifier and
     * sixth a TextStyle, while for kind 2 the Modifier sits in fifth.
     */
    public final Object first;
    public final Object second;
    public final Object third;
    public final Object fourth;
    public final Object fifth;
    public final Object sixth;

    /**
     * Fixes kind 1 and stores the dispatcher holder in sixth, the slot case 1 reads it from. This
     * leaves second to fifth for the four callbacks.
     */
    public MultiCaseComposableLambda(PaintItem paintItem, CoroutineDispatcherHolder dispatcherHolder, Function0 second, Function0 third, Function0 fourth, Function0 fifth, int changed) {
        this.kind = 1;
        this.first = paintItem;
        this.sixth = dispatcherHolder;
        this.second = second;
        this.third = third;
        this.fourth = fourth;
        this.fifth = fifth;
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object composerObj, Object changedObj) {
        Composer composer = (Composer) composerObj;
        ((Integer) changedObj).intValue();
        switch (this.kind) {
            case 0: {
                ColorMode colorMode = (ColorMode) this.first;
                Function0 secondAction = (Function0) this.second;
                Function0 thirdAction = (Function0) this.third;
                Function0 fourthAction = (Function0) this.fourth;
                Function0 fifthAction = (Function0) this.fifth;
                Function0 sixthAction = (Function0) this.sixth;
                // The six slots map one to one onto DetailActionBar's arguments: a ColorMode, then
                // five callbacks.
                int changed = RecomposeScopeImplKt.updateChangedFlags(3505);
                ColorDetailComponents.DetailActionBar(colorMode, secondAction, thirdAction, fourthAction, fifthAction, sixthAction, composer, changed);
                return Unit.INSTANCE;
            }
            case 1: {
                PaintItem paintItem = (PaintItem) this.first;
                CoroutineDispatcherHolder dispatcherHolder = (CoroutineDispatcherHolder) this.sixth;
                Function0 secondAction = (Function0) this.second;
                Function0 thirdAction = (Function0) this.third;
                Function0 fourthAction = (Function0) this.fourth;
                Function0 fifthAction = (Function0) this.fifth;
                // Unlike case 0, the value read from sixth is passed second, right after the
                // PaintItem.
                int changed = RecomposeScopeImplKt.updateChangedFlags(24961);
                ColorDetailDialog.showDialog(paintItem, dispatcherHolder, secondAction, thirdAction, fourthAction, fifthAction, composer, changed);
                return Unit.INSTANCE;
            }
            case 2: {
                String firstText = (String) this.first;
                String secondText = (String) this.second;
                String thirdText = (String) this.third;
                String fourthText = (String) this.fourth;
                Modifier modifier = (Modifier) this.fifth;
                Function1 callback = (Function1) this.sixth;
                int changed = RecomposeScopeImplKt.updateChangedFlags(24577);
                ProductPriceList.ProductItemsRow(firstText, secondText, thirdText, fourthText, modifier, callback, composer, changed);
                return Unit.INSTANCE;
            }
            // Every kind other than 0, 1 and 2 ends here.
            default: {
                Modifier modifier = (Modifier) this.first;
                LabelData labelData = (LabelData) this.second;
                String firstText = (String) this.third;
                String secondText = (String) this.fourth;
                String thirdText = (String) this.fifth;
                TextStyle textStyle = (TextStyle) this.sixth;
                int changed = RecomposeScopeImplKt.updateChangedFlags(7);
                StyledTextRenderer.StyledText(modifier, labelData, firstText, secondText, thirdText, textStyle, composer, changed);
                return Unit.INSTANCE;
            }
        }
    }

    /**
     * Stores the slots in order and takes kind from the caller, so the caller must lay out the
     * arguments the way the chosen case expects.
     */
    public MultiCaseComposableLambda(Object first, Object second, Object third, Object fourth, Object fifth, Object sixth, int changed, int kind) {
        this.kind = kind;
        this.first = first;
        this.second = second;
        this.third = third;
        this.fourth = fourth;
        this.fifth = fifth;
        this.sixth = sixth;
    }
}
