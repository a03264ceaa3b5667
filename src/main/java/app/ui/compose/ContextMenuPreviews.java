/*
 * Three preview functions each render UiComponents.ContentBox around a different shared lambda,
 * and all follow one sequence. Each obtains a ComposerImpl from the composer using its own key. It
 * emits content only when Il1iIlL1L accepts the low bit of i and whether i is nonzero, and
 * otherwise calls Ill1L1lILi1. Finally it stores a ScreenLambda carrying i on the scope returned
 * by Ii1L1li1IILi1.
 */
package app.ui.compose;

import app.splash.ColorDismissEffect.ScreenLambda;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.ComposerImpl;
import androidx.compose.runtime.RecomposeScopeImpl;
import androidx.compose.runtime.internal.ComposableLambdaImpl;

public abstract class ContextMenuPreviews {
    /**
     * Wraps ScreenLambda id 15 under its own key.
     */
    public static final ComposableLambdaImpl previewLambda = new ComposableLambdaImpl(-403845342, false, new ScreenLambda(15));

    public static final void ContextMenuPreview(Composer composer, int i) {
        ComposerImpl composerImpl = composer.I1iIIilLII1ii(1652406654);
        if (composerImpl.Il1iIlL1L(i & 1, i != 0)) {
            // The content here is ViewModel2.contentLambda.
            UiComponents.INSTANCE.ContentBox(null, ViewModel2.contentLambda, composerImpl, 48, 1);
        } else {
            composerImpl.Ill1L1lILi1();
        }
        // The returned scope can be null, and then nothing is stored. Otherwise it gets
        // ScreenLambda(i, 25); id 25 belongs to this function, while 19 and 18 belong to the two
        // functions below.
        RecomposeScopeImpl scope = composerImpl.Ii1L1li1IILi1();
        if (scope != null) {
            scope.IlLL11iiiIlLL = new ScreenLambda(i, 25);
        }
    }

    public static final void ContextMenuDemo(Composer composer, int i) {
        ComposerImpl composerImpl = composer.I1iIIilLII1ii(2029305630);
        if (composerImpl.Il1iIlL1L(i & 1, i != 0)) {
            // The content is the single instance held by SingleLambdaHolder.
            UiComponents.INSTANCE.ContentBox(null, SingleLambdaHolder.lambda, composerImpl, 48, 1);
        } else {
            composerImpl.Ill1L1lILi1();
        }
        RecomposeScopeImpl scope = composerImpl.Ii1L1li1IILi1();
        if (scope != null) {
            scope.IlLL11iiiIlLL = new ScreenLambda(i, 19);
        }
    }

    public static final void TextMenuDemo(Composer composer, int i) {
        ComposerImpl composerImpl = composer.I1iIIilLII1ii(-1293200294);
        if (composerImpl.Il1iIlL1L(i & 1, i != 0)) {
            UiComponents.INSTANCE.ContentBox(null, ContextMenuLambdas.thirdLambda, composerImpl, 48, 1);
        } else {
            composerImpl.Ill1L1lILi1();
        }
        RecomposeScopeImpl scope = composerImpl.Ii1L1li1IILi1();
        if (scope != null) {
            scope.IlLL11iiiIlLL = new ScreenLambda(i, 18);
        }
    }
}
