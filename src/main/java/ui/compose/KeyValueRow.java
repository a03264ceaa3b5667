/*
 * Renders a question screen with Jetpack Compose from a QuestionData. When the data is non-null
 * and its title, msg and url are all non-blank, it builds a softRose column. The column holds a
 * TopBar titled by the question and a box with QuestionScreen for the url. QuestionScreen's
 * callback carries a remembered boolean state, the data and a BottomNavViewModel obtained from
 * ViewModelRegistry. Otherwise it builds a white column with an untitled TopBar and an
 * EmptyStateView. Remembered slots keep callbacks stable across recompositions, and the restart
 * scope receives a DispatchLambda built from the same arguments.
 */
package ui.compose;

import app.callbacks.SwitchLambda;

import app.callbacks.QuestionScreenKt;

import compose.ui.DispatchLambda;
import compose.ui.EmptyStateView;
import compose.ui.TopBarKt;

import app.bribenex.BottomNavViewModel;

import util.HashUtils;

import androidx.compose.foundation.BackgroundKt;
import androidx.compose.foundation.layout.Arrangement;
import androidx.compose.foundation.layout.BoxKt;
import androidx.compose.foundation.layout.ColumnKt;
import androidx.compose.foundation.layout.ColumnMeasurePolicy;
import androidx.compose.foundation.layout.ColumnScope;
import androidx.compose.foundation.layout.FillElement;
import androidx.compose.foundation.layout.SizeKt;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.Composer$Companion$Empty$1;
import androidx.compose.runtime.ComposerImpl;
import androidx.compose.runtime.EffectsKt;
import androidx.compose.runtime.MutableState;
import androidx.compose.runtime.PersistentCompositionLocalMap;
import androidx.compose.runtime.RecomposeScopeImpl;
import androidx.compose.runtime.SnapshotStateKt;
import androidx.compose.runtime.Updater;
import androidx.compose.ui.Alignment;
import androidx.compose.ui.BiasAlignment;
import androidx.compose.ui.ComposedModifierKt;
import androidx.compose.ui.Modifier;
import androidx.compose.ui.graphics.RectangleShapeKt;
import androidx.compose.ui.graphics.Shape;
import androidx.compose.ui.layout.MeasurePolicy;
import androidx.compose.ui.node.ComposeUiNode;

import app.category.ui.ServiceFactory;

import app.question.QuestionData;

import app.ui.theme.AppTheme;

import effects.EffectLambda;

import viewmodel.ViewModelRegistry;

import java.util.LinkedHashMap;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Reflection;
import kotlin.text.StringsKt;

public abstract class KeyValueRow {
    /**
     * Opens a restart group and derives dirty bits for data. It then builds one of two layouts or
     * skips, and closes the group at the end on every path.
     */
    public static void Render(final QuestionData data, Composer $composer, final int $changed) {
        ComposerImpl composerImpl = $composer.startRestartGroup(-1027112559);
        // Bit 4 means data differs from the value last seen at this call site, and bit 2 means it
        // is the same. Either bit is ORed onto the caller's bits. Example: $changed 0 with new
        // data gives 4, and with the same data gives 2.
        int $dirty = $changed | (composerImpl.changed(data) ? 4 : 2);
        content: {
            // The second argument is false only when $dirty & 3 equals 2. With $dirty 2 it is
            // false, so the body may be skipped. With $dirty 4, 4 & 3 is 0, so it is true and the
            // body runs.
            if (composerImpl.Il1iIlL1L($dirty & 1, ($dirty & 3) != 2)) {
                Shape rectangle = RectangleShapeKt.RectangleShape;
                BiasAlignment.Horizontal horizontal = Alignment.Companion.Ill1L1lILi1;
                Composer$Companion$Empty$1 empty = Composer.Companion.Empty;
                if (data != null) {
                    String qUrl = data.url;
                    String title = data.title;
                    // A null or blank title, msg or url falls through to the empty layout below
                    // instead of showing a partial question.
                    if (!StringsKt.isBlank(title) && !StringsKt.isBlank(data.msg)
                            && !StringsKt.isBlank(qUrl)) {
                        composerImpl.IliiL1LliI1i(-1362738632);
                        // On first composition the slot holds Composer.Companion.Empty, so a new
                        // state starting at false is stored. Later compositions read back the same
                        // object. Slots are read in call order, so adding or reordering remember
                        // calls here shifts which value each read gets.
                        Object stateValue = composerImpl.rememberedValue();
                        if (stateValue == empty) {
                            stateValue = SnapshotStateKt.ILill1111LIIi(Boolean.FALSE);
                            composerImpl.updateRememberedValue(stateValue);
                        }
                        MutableState mutableState = (MutableState) stateValue;
                        // Stored once, so the same factory instance reaches ViewModelRegistry on
                        // every composition.
                        Object factoryValue = composerImpl.rememberedValue();
                        if (factoryValue == empty) {
                            factoryValue = new ServiceFactory(8);
                            composerImpl.updateRememberedValue(factoryValue);
                        }
                        Function0 viewModelLambda = (Function0) factoryValue;
                        LinkedHashMap instances = ViewModelRegistry.instances;
                        // Looks up a BottomNavViewModel through ViewModelRegistry by its Kotlin
                        // class, passing the remembered factory.
                        BottomNavViewModel bookmarkViewModel = (BottomNavViewModel) ViewModelRegistry.getOrCreate(
                                Reflection.getOrCreateKotlinClass(BottomNavViewModel.class), viewModelLambda);
                        Modifier columnModifier = BackgroundKt.i1iL1ILlll1lL(SizeKt.IIILLlIi1IilI,
                                AppTheme.softRose, rectangle);
                        ColumnMeasurePolicy columnPolicy = ColumnKt.columnMeasurePolicy(Arrangement.IIILLlIi1IilI,
                                horizontal, composerImpl, 0);
                        // Long.hashCode folds the 64-bit value to an int as the XOR of its high
                        // and low halves. For example, 0x0000000100000002 gives 1 ^ 2 = 3. It is
                        // read before the node exists and is set on the node below.
                        int keyHash = Long.hashCode(composerImpl.iiill11iILl);
                        PersistentCompositionLocalMap localMap = composerImpl.iiill11iILl();
                        Modifier materializedModifier = ComposedModifierKt.materializeModifier(composerImpl,
                                columnModifier);
                        Function0 constructor = ComposeUiNode.Companion.Constructor;
                        composerImpl.startReusableNode();
                        // inserting is true on first composition, so a new layout node is created
                        // from ComposeUiNode's constructor. On recomposition the existing node is
                        // reused.
                        if (composerImpl.inserting) {
                            composerImpl.createNode(constructor);
                        } else {
                            composerImpl.useNode();
                        }
                        // Each Updater call pairs a value with its ComposeUiNode setter, and the
                        // box below reuses these same setter references.
                        Function2 setMeasurePolicy = ComposeUiNode.Companion.SetMeasurePolicy;
                        Updater.IlLL11iiiIlLL(composerImpl, columnPolicy, setMeasurePolicy);
                        Function2 setCompositionLocals = ComposeUiNode.Companion.SetResolvedCompositionLocals;
                        Updater.IlLL11iiiIlLL(composerImpl, localMap, setCompositionLocals);
                        Integer keyHashValue = keyHash;
                        Function2 setKeyHash = ComposeUiNode.Companion.SetCompositeKeyHash;
                        Updater.i1lLLiILI(composerImpl, keyHashValue, setKeyHash);
                        Function1 nodeUpdate = ComposeUiNode.Companion.IIiLLLI1IIi11;
                        Updater.IIILLlIi1IilI(composerImpl, nodeUpdate);
                        Function2 setModifier = ComposeUiNode.Companion.SetModifier;
                        Updater.IlLL11iiiIlLL(composerImpl, materializedModifier, setModifier);
                        // Remembered so TopBar receives the same callback instance on each
                        // composition.
                        Object backValue = composerImpl.rememberedValue();
                        if (backValue == empty) {
                            backValue = new ServiceFactory(9);
                            composerImpl.updateRememberedValue(backValue);
                        }
                        TopBarKt.TopBar(title, (Function0) backValue, composerImpl, 48);
                        Modifier boxModifier = ColumnScope.i1lLLiILI(SizeKt.i1lLLiILI);
                        MeasurePolicy boxPolicy = BoxKt.maybeCachedBoxMeasurePolicy(Alignment.Companion.i1lLLiILI,
                                false);
                        int boxKeyHash = Long.hashCode(composerImpl.iiill11iILl);
                        PersistentCompositionLocalMap boxLocalMap = composerImpl.iiill11iILl();
                        Modifier boxMaterializedModifier = ComposedModifierKt.materializeModifier(composerImpl,
                                boxModifier);
                        composerImpl.startReusableNode();
                        if (composerImpl.inserting) {
                            composerImpl.createNode(constructor);
                        } else {
                            composerImpl.useNode();
                        }
                        Updater.IlLL11iiiIlLL(composerImpl, boxPolicy, setMeasurePolicy);
                        Updater.IlLL11iiiIlLL(composerImpl, boxLocalMap, setCompositionLocals);
                        // Takes the box's key hash along with the same setter and update function
                        // that the column passed to Updater directly.
                        HashUtils.applyCompositeKeyHash(boxKeyHash, composerImpl, setKeyHash, composerImpl,
                                nodeUpdate);
                        Updater.IlLL11iiiIlLL(composerImpl, boxMaterializedModifier, setModifier);
                        // Keeps the data bits of $dirty, where 4 means data changed. If the caller
                        // already set bit 2, a change gives 2 | 4 = 6, not 4, so data alone does
                        // not trigger a rebuild.
                        int dataChanged = $dirty & 0xe;
                        // The non-short-circuit | runs changedInstance on every composition, so
                        // its slot read happens in the same order whether or not data changed.
                        boolean invalid = dataChanged == 4 | composerImpl.changedInstance(bookmarkViewModel);
                        Object openValue = composerImpl.rememberedValue();
                        // Rebuilt on first composition, or when data or the view model instance
                        // changed, so the callback captures the current state, data and view
                        // model.
                        if (invalid || openValue == empty) {
                            openValue = new SwitchLambda(mutableState, data, bookmarkViewModel);
                            composerImpl.updateRememberedValue(openValue);
                        }
                        QuestionScreenKt.QuestionScreen(qUrl, (Function0) openValue, composerImpl, 0);
                        composerImpl.IiIiiiIlLIiLl(true);
                        composerImpl.IiIiiiIlLIiLl(true);
                        Unit unit = Unit.INSTANCE;
                        int dataChangedFlag = dataChanged == 4 ? 1 : 0;
                        Object effectValue = composerImpl.rememberedValue();
                        if (dataChangedFlag != 0 || effectValue == empty) {
                            effectValue = new EffectLambda(data, 11);
                            composerImpl.updateRememberedValue(effectValue);
                        }
                        // Keyed on Unit, the effect starts when this branch enters composition and
                        // is disposed when it leaves. A rebuilt lambda does not restart it.
                        EffectsKt.DisposableEffect(unit, (Function1) effectValue, composerImpl);
                        composerImpl.IiIiiiIlLIiLl(false);
                        break content;
                    }
                }
                // Missing or blank question data: show an empty screen
                composerImpl.IliiL1LliI1i(-1363131495);
                FillElement fillElement = SizeKt.IIILLlIi1IilI;
                Modifier columnModifier = BackgroundKt.i1iL1ILlll1lL(fillElement, AppTheme.colorWhite, rectangle);
                ColumnMeasurePolicy columnPolicy = ColumnKt.columnMeasurePolicy(Arrangement.IIILLlIi1IilI,
                        horizontal, composerImpl, 0);
                int keyHash = Long.hashCode(composerImpl.iiill11iILl);
                PersistentCompositionLocalMap localMap = composerImpl.iiill11iILl();
                Modifier materializedModifier = ComposedModifierKt.materializeModifier(composerImpl, columnModifier);
                Function0 constructor = ComposeUiNode.Companion.Constructor;
                composerImpl.startReusableNode();
                if (composerImpl.inserting) {
                    composerImpl.createNode(constructor);
                } else {
                    composerImpl.useNode();
                }
                Updater.IlLL11iiiIlLL(composerImpl, columnPolicy, ComposeUiNode.Companion.SetMeasurePolicy);
                Updater.IlLL11iiiIlLL(composerImpl, localMap, ComposeUiNode.Companion.SetResolvedCompositionLocals);
                Updater.i1lLLiILI(composerImpl, keyHash, ComposeUiNode.Companion.SetCompositeKeyHash);
                Updater.IIILLlIi1IilI(composerImpl, ComposeUiNode.Companion.IIiLLLI1IIi11);
                Updater.IlLL11iiiIlLL(composerImpl, materializedModifier, ComposeUiNode.Companion.SetModifier);
                // A separate remembered callback for this layout, held in this branch's own slot.
                Object backValue = composerImpl.rememberedValue();
                if (backValue == empty) {
                    backValue = new ServiceFactory(7);
                    composerImpl.updateRememberedValue(backValue);
                }
                // The title is an empty string because there is no question to name.
                TopBarKt.TopBar("", (Function0) backValue, composerImpl, 54);
                EmptyStateView.render(BackgroundKt.i1iL1ILlll1lL(fillElement, AppTheme.softRose, rectangle),
                        composerImpl, 6);
                composerImpl.IiIiiiIlLIiLl(true);
                composerImpl.IiIiiiIlLIiLl(false);
            } else {
                // Nothing changed and skipping is allowed, so the previous output is kept without
                // running either layout.
                composerImpl.skipToGroupEnd();
            }
        }
        RecomposeScopeImpl recomposeScope = composerImpl.endRestartGroup();
        // When a scope is returned, it gets a DispatchLambda holding data and the caller's
        // original $changed rather than $dirty.
        if (recomposeScope != null) {
            recomposeScope.IlLL11iiiIlLL = new DispatchLambda(data, $changed, 26);
        }
    }
}
