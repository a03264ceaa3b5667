/*
 * Shows a message panel that animates in while the current marker is a ShowingMessage and out
 * otherwise. PanelHost gets a shared ScreenIntentHandler from ViewModelSingletonStore and keeps
 * the marker in a remembered MutableState that starts at IdleMessage.INITIAL. It hands both to a
 * CoroutineBlockRunner and passes the state's value to AnimatedPanel. Each function sets a restart
 * block after its group ends.
 */
package compose.ui;

import androidx.compose.animation.AnimatedVisibilityKt;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.Composer$Companion$Empty$1;
import androidx.compose.runtime.ComposerImpl;
import androidx.compose.runtime.EffectsKt;
import androidx.compose.runtime.MutableState;
import androidx.compose.runtime.RecomposeScopeImpl;
import androidx.compose.runtime.SnapshotStateKt;
import androidx.compose.runtime.internal.ComposableLambdaKt;

import app.callback.CoroutineBlockRunner;
import app.callbacks.LambdaDispatcher;
import app.compose.clickable.TransitionFactory;
import app.resources.strings.ResourceFactory2;
import screen.ScreenIntentHandler;
import app.splash.ScreenLambda;
import selnoVio.ViewModelSingletonStore;

import java.util.LinkedHashMap;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Reflection;

public abstract class AnimatedPanelKt {
    public static final void AnimatedPanel(final ComposeMarker composeMarker, Composer composer, int i) {
        ComposerImpl startRestartGroup = composer.startRestartGroup(-1455406221);
        // The marker's field gets 4 when the composer reports a new marker and 2 when it matches
        // the last one, ORed into i.
        int i2 = (startRestartGroup.changed(composeMarker) ? 4 : 2) | i;
        // With i = 0, an unchanged marker gives i2 = 2 and a false second argument; a new one
        // gives i2 = 4, and 4 & 3 = 0 makes it true.
        if (startRestartGroup.Il1iIlL1L(i2 & 1, (i2 & 3) != 2)) {
            AnimatedVisibilityKt.AnimatedVisibility(composeMarker instanceof ShowingMessage, null, 
            TransitionFactory.enterTransitionDelayed(0, 7), 
            TransitionFactory.exitTransition(7), null, 
            ComposableLambdaKt.IIILLlIi1IilI(-1624791989, new LambdaDispatcher(composeMarker, 1), startRestartGroup), startRestartGroup, 196608, 18);
        } else {
            startRestartGroup.skipToGroupEnd();
        }
        RecomposeScopeImpl endRestartGroup = startRestartGroup.endRestartGroup();
        if (endRestartGroup != null) {
            // Captures the marker and the caller's original i, not the computed i2.
            endRestartGroup.block = new DispatchLambda(composeMarker, i, 0);
        }
    }

    public static final void PanelHost(final Composer composer, int i) {
        ComposerImpl startRestartGroup = composer.startRestartGroup(1670198236);
        if (startRestartGroup.Il1iIlL1L(i & 1, i != 0)) {
            // Remembered slots are read in a fixed order (factory, state, runner); reading them
            // conditionally or in another order would hand values to the wrong slot.
            Object rememberedValue = startRestartGroup.rememberedValue();
            Composer$Companion$Empty$1 empty = Composer.Companion.Empty;
            
            if (rememberedValue == empty) {
                rememberedValue = new ResourceFactory2(18);
                startRestartGroup.updateRememberedValue(rememberedValue);
            }
            
            LinkedHashMap linkedHashMap = ViewModelSingletonStore.instances;
            ScreenIntentHandler screenIntentHandler = (ScreenIntentHandler) ViewModelSingletonStore.getOrCreate(Reflection.getOrCreateKotlinClass(ScreenIntentHandler.class), (Function0) rememberedValue);
            Object rememberedValue2 = startRestartGroup.rememberedValue();

            if (rememberedValue2 == empty) {
                rememberedValue2 = SnapshotStateKt.ILill1111LIIi(IdleMessage.INITIAL);
                startRestartGroup.updateRememberedValue(rememberedValue2);
            }
            
            MutableState m = (MutableState) rememberedValue2;
            boolean changedInstance = startRestartGroup.changedInstance(screenIntentHandler);
            Object rememberedValue3 = startRestartGroup.rememberedValue();
            
            // The runner is rebuilt when getOrCreate returns a different handler instance; the
            // state object m is kept across rebuilds.
            if (changedInstance || rememberedValue3 == empty) {
                rememberedValue3 = new CoroutineBlockRunner(screenIntentHandler, m, null, 6);
                startRestartGroup.updateRememberedValue(rememberedValue3);
            }
            
            EffectsKt.iilLiILi(startRestartGroup, Unit.INSTANCE, (Function2) rememberedValue3);
            // Reading m.getValue() during composition ties this scope to the state, so a new
            // marker written to m recomposes PanelHost and AnimatedPanel.
            AnimatedPanel((ComposeMarker) m.getValue(), startRestartGroup, 0);
        } else {
            startRestartGroup.skipToGroupEnd();
        }
        RecomposeScopeImpl endRestartGroup = startRestartGroup.endRestartGroup();
        if (endRestartGroup != null) {
            endRestartGroup.block = new ScreenLambda(i, 3);
        }
    }
}
