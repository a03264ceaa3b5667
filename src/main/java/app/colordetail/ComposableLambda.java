/*
 * Adapts a stored Function0 into a composable two-argument function, and the tag chooses which
 * composable receives it. Tags 0 and 1 go to AdContent, 2 to ActionItem, 3 to drawSettingsRow, and
 * any other tag to ActionButton. Tag 0 first checks the incoming changed flags and may skip
 * drawing. The other tags always draw, using a fixed value passed through updateChangedFlags.
 */
package app.colordetail;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;

import app.category.ui.LandingScreensKt;
import app.compose.SettingsRow;
import app.ui.compose.UiComponents;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

public final class ComposableLambda implements Function2 {
    public final Function0 content;
    public final int tag;

    /**
     * The single-argument constructor always produces tag 0.
     */
    public ComposableLambda(Function0 content) {
        this.tag = 0;
        this.content = content;
     }

    /**
     * The flag argument is not stored; only tag and content are kept.
     */
    public ComposableLambda(int flag, int tag, Function0 content) {
        this.tag = tag;
        this.content = content;
     }

    @Override
    public final Object invoke(Object arg1, Object arg2) {
        int tag = this.tag;
        Composer composer = (Composer) arg1;

        ((Integer) arg2).getClass();
        
        switch (tag) {
            case 0:
                int intValue = (Integer) arg2;
                // The Composer method gets bit 0 of the flags and whether the two low bits differ
                // from 2. Flags of 2 give (0, false) and flags of 3 give (1, true). When it
                // returns false, the other Composer method runs instead of AdContent.
                if (composer.Il1iIlL1L(intValue & 1, (intValue & 3) != 2)) {
                    AdSettings.AdContent(this.content, composer, 0);
                } else {
                    composer.Ill1L1lILi1();
                }
                return Unit.INSTANCE;
            case 1:
                // Each target gets its own fixed flag value: 1 here, 55 for ActionItem, 7 for
                // drawSettingsRow and 1 for ActionButton.
                int result = RecomposeScopeImplKt.updateChangedFlags(1);
                AdSettings.AdContent(this.content, composer, result);
                return Unit.INSTANCE;
            case 2:
                int result2 = RecomposeScopeImplKt.updateChangedFlags(55);
                UiComponents.ActionItem(this.content, composer, result2);
                return Unit.INSTANCE;
            case 3:
                int result3 = RecomposeScopeImplKt.updateChangedFlags(7);
                SettingsRow.drawSettingsRow(this.content, composer, result3);
                return Unit.INSTANCE;
            default:
                int result4 = RecomposeScopeImplKt.updateChangedFlags(1);
                LandingScreensKt.ActionButton(this.content, composer, result4);
                return Unit.INSTANCE;
        }
    }
}
