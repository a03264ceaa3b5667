/*
 * A two-argument composable body whose behavior depends on which constructor built it: one shows a
 * LibraryScreenContent inside an animated visibility driven by a Boolean state, the other renders
 * a SplashContent within MainScreenKt.ContentWithScreenSize.
 */
package app.navigation;

import app.compose.clickable.TransitionFactory;

import androidx.compose.animation.AnimatedVisibilityKt;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.MutableState;
import androidx.compose.runtime.internal.ComposableLambdaKt;
import androidx.navigation.NavHostController;

import app.splash2.SplashContent;

import com.melnelia.shared.main.MainScreenKt;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class NavHostContent implements Function2 {
    /**
     * Set to 0 when built with the state first and to 1 when built with the controller first;
     * invoke branches on it.
     */
    public final int index;
    public final MutableState state;
    public final NavHostController navController;

    public NavHostContent(MutableState mutableState, NavHostController navHostController) {
        this.index = 0;
        this.state = mutableState;
        this.navController = navHostController;
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object obj, Object obj2) {
        switch (this.index) {
            case 0:
                Composer composer = (Composer) obj;
                int intValue = ((Number) obj2).intValue();
                // For example an int argument of 2 gives 0 for intValue & 1 and false for the
                // second test; whenever the composer call returns false the else branch runs and
                // this body emits no content.
                if (composer.Il1iIlL1L(intValue & 1, (intValue & 3) != 2)) {
                    // In this mode state must hold a Boolean, or the cast throws
                    // ClassCastException.
                    Boolean bool = (Boolean) this.state.getValue();
                    NavHostController navHostController = this.navController;
                    AnimatedVisibilityKt.i1iL1ILlll1lL(bool, null, TransitionFactory.enterTransition(null, 6), null, null, ComposableLambdaKt.IIILLlIi1IilI(-972154151, new LibraryScreenContent(navHostController, 0), composer), composer, 196608, 26);
                } else {
                    composer.Ill1L1lILi1();
                }
                return Unit.INSTANCE;
            // Handles any index other than 0, which the constructors only set to 1; here both
            // state and the controller go to SplashContent.
            default:
                Composer composer2 = (Composer) obj;
                int intValue2 = ((Number) obj2).intValue();
                if (composer2.Il1iIlL1L(intValue2 & 1, (intValue2 & 3) != 2)) {
                    MainScreenKt.ContentWithScreenSize(ComposableLambdaKt.IIILLlIi1IilI(901996249, new SplashContent(this.navController, this.state, 1), composer2), composer2, 6);
                } else {
                    composer2.Ill1L1lILi1();
                }
                return Unit.INSTANCE;
        }
    }

    public NavHostContent(NavHostController navHostController, MutableState mutableState) {
        this.index = 1;
        this.navController = navHostController;
        this.state = mutableState;
    }
}
