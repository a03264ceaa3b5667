/*
 * Draws an on-screen list of recent debug log messages as a Jetpack Compose composable written
 * directly against the Composer runtime, and draws nothing when DebugConfig's log flag is off. Two
 * DebugConfig flows are read as State. A SnapshotStateList of LogEntry objects is remembered
 * across recompositions and handed to a remembered TaskContinuation, which goes to EffectsKt along
 * with both flag values. The tail of that list is then emitted as a full-size box, which holds a
 * container laid out by FormMeasurePolicy with one column per entry. Last, a recompose lambda is
 * stored so the composable can be run again.
 */
package app.debug.ui;

import app.colordetail.EmptyStateUpdate;

import app.daily.TaskContinuation;

import ZalriNor.DebugConfig;
import debuglog.LogEntry;
import ads.AdSizeConfig;
import util.HashUtils;

import androidx.compose.foundation.BackgroundKt;
import androidx.compose.foundation.layout.Arrangement;
import androidx.compose.foundation.layout.BoxKt;
import androidx.compose.foundation.layout.ColumnKt;
import androidx.compose.foundation.layout.ColumnMeasurePolicy;
import androidx.compose.foundation.layout.PaddingKt;
import androidx.compose.foundation.layout.SizeKt;
import androidx.compose.foundation.layout.SpacerKt;
import androidx.compose.material3.TextKt;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.Composer$Companion$Empty$1;
import androidx.compose.runtime.ComposerImpl;
import androidx.compose.runtime.EffectsKt;
import androidx.compose.runtime.PersistentCompositionLocalMap;
import androidx.compose.runtime.RecomposeScopeImpl;
import androidx.compose.runtime.State;
import androidx.compose.runtime.Updater;
import androidx.compose.runtime.snapshots.SnapshotStateList;
import androidx.compose.ui.Alignment;
import androidx.compose.ui.ComposedModifierKt;
import androidx.compose.ui.Modifier;
import androidx.compose.ui.graphics.Color;
import androidx.compose.ui.graphics.ColorKt;
import androidx.compose.ui.graphics.RectangleShapeKt;
import androidx.compose.ui.layout.MeasurePolicy;
import androidx.compose.ui.node.ComposeUiNode;
import androidx.compose.ui.text.font.FontWeight;
import androidx.compose.ui.unit.TextUnitKt;
import androidx.lifecycle.compose.FlowExtKt;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

public abstract class MessageListKt {
    public static final void MessageList(Modifier modifier, Composer composer, int changed) {
        ComposerImpl composerImpl = composer.I1iIIilLII1ii(-1272499528);
        // OR-ing in 6 forces bits 1 and 2, so flags & 3 is 3 when bit 0 of changed is set and 2
        // when it is clear. For example, changed 0 gives flags 6, 6 & 3 = 2, and the condition is
        // false; changed 1 gives 7, 7 & 3 = 3, and the condition is true.
        int flags = changed | 6;
        Modifier scopeModifier;
        if (composerImpl.Il1iIlL1L(flags & 1, (flags & 3) != 2)) {
            DebugConfig debug = DebugConfig.INSTANCE;
            debug.getClass();
            State logEnabled = FlowExtKt.i1lLLiILI(DebugConfig.logEnabled, composerImpl, 0);
            boolean enabled = (Boolean) logEnabled.getValue();
            Modifier.Companion companion = Modifier.Companion.ILIlLiLl1I;
            if (enabled) {
                composerImpl.IliiL1LliI1i(-1651855959);
                State taskId = FlowExtKt.i1lLLiILI(DebugConfig.dailyTaskIdState, composerImpl, 0);
                // The value is created only when the composer hands back the Empty sentinel, which
                // is on first composition. Later recompositions get the same list back, so entries
                // added to it survive across frames.
                Object rememberedValue = composerImpl.IiIIL11IIlL1l();
                Composer$Companion$Empty$1 empty = Composer.Companion.i1lLLiILI;
                if (rememberedValue == empty) {
                    rememberedValue = new SnapshotStateList<>();
                    composerImpl.Il1LL1lLLIl(rememberedValue);
                }
                SnapshotStateList logs = (SnapshotStateList) rememberedValue;
                // The task-id state is cast to Boolean despite its name. The getClass() calls that
                // follow throw NullPointerException if either value is null, before the values
                // reach the effect call.
                Boolean taskIdValue = (Boolean) taskId.getValue();
                taskIdValue.getClass();
                Boolean bool = (Boolean) logEnabled.getValue();
                bool.getClass();
                // Remembered the same way as the list, so one TaskContinuation bound to logs is
                // reused on every recomposition instead of being rebuilt each frame.
                Object rememberedValue2 = composerImpl.IiIIL11IIlL1l();
                if (rememberedValue2 == empty) {
                    rememberedValue2 = new TaskContinuation(logs, null, 16);
                    composerImpl.Il1LL1lLLIl(rememberedValue2);
                }
                EffectsKt.ILill1111LIIi(taskIdValue, bool, (Function2) rememberedValue2, composerImpl);
                // Only the most recent entries are shown.
                int maxItems = AdSizeConfig.expanded ? 50 : 30;
                // begin is the index of the first entry shown. With 45 entries and a limit of 30,
                // begin = 45 - 30 = 15, so indices 15 to 44 are drawn. With 10 entries, begin = 0
                // and all are shown. An empty list gives 0, and the loop below does not run.
                int begin = logs.size() - Math.min(logs.size(), maxItems);
                Modifier fillMaxSize = SizeKt.IIILLlIi1IilI;
                // Semi-transparent black backdrop.
                Modifier albmBgMaskColor = BackgroundKt.i1iL1ILlll1lL(fillMaxSize, ColorKt.IlLL11iiiIlLL(2147483648L), RectangleShapeKt.i1lLLiILI);
                MeasurePolicy maybeCachedBoxMeasurePolicy = BoxKt.IlLL11iiiIlLL(Alignment.Companion.i1lLLiILI, false);
                int boxKeyHash = Long.hashCode(composerImpl.iiill11iILl);
                PersistentCompositionLocalMap boxLocals = composerImpl.iiill11iILl();
                Modifier modifier2 = ComposedModifierKt.IIILLlIi1IilI(composerImpl, albmBgMaskColor);
                ComposeUiNode.iLIIL1IiL1i.getClass();
                Function0 nodeFactory = ComposeUiNode.Companion.i1iL1ILlll1lL;
                composerImpl.iILLIILii();
                // When this composer flag is set, the node is built from nodeFactory; otherwise
                // the other call runs without the factory. The same branch repeats for the inner
                // container and for each column.
                if (composerImpl.IlLliiiI) {
                    composerImpl.IIL11iiiI1(nodeFactory);
                } else {
                    composerImpl.iLlll1lIIL();
                }
                // The outer box is configured through Updater in a fixed order: measure policy,
                // composition locals, key hash, initializer, then the modifier that carries the
                // backdrop.
                Updater.IlLL11iiiIlLL(composerImpl, maybeCachedBoxMeasurePolicy, ComposeUiNode.Companion.ILill1111LIIi);
                Updater.IlLL11iiiIlLL(composerImpl, boxLocals, ComposeUiNode.Companion.II1IlLi1iL);
                Function2 setKeyHash = ComposeUiNode.Companion.iLIIL1IiL1i;
                Updater.i1lLLiILI(composerImpl, (Integer) boxKeyHash, setKeyHash);
                Function1 initializer = ComposeUiNode.Companion.IIiLLLI1IIi11;
                Updater.IIILLlIi1IilI(composerImpl, initializer);
                Function2 setModifier = ComposeUiNode.Companion.IlLL11iiiIlLL;
                Updater.IlLL11iiiIlLL(composerImpl, modifier2, setModifier);
                // FormMeasurePolicy.INSTANCE is remembered once. The container takes the bare
                // companion modifier, so its size comes only from that policy.
                Object rememberedValue3 = composerImpl.IiIIL11IIlL1l();
                if (rememberedValue3 == empty) {
                    rememberedValue3 = FormMeasurePolicy.INSTANCE;
                    composerImpl.Il1LL1lLLIl(rememberedValue3);
                }
                MeasurePolicy formMeasurePolicy = (MeasurePolicy) rememberedValue3;
                int listKeyHash = Long.hashCode(composerImpl.iiill11iILl);
                PersistentCompositionLocalMap listLocals = composerImpl.iiill11iILl();
                Modifier modifier4 = ComposedModifierKt.IIILLlIi1IilI(composerImpl, companion);
                composerImpl.iILLIILii();
                if (composerImpl.IlLliiiI) {
                    composerImpl.IIL11iiiI1(nodeFactory);
                } else {
                    composerImpl.iLlll1lIIL();
                }
                Updater.IlLL11iiiIlLL(composerImpl, formMeasurePolicy, ComposeUiNode.Companion.ILill1111LIIi);
                Updater.IlLL11iiiIlLL(composerImpl, listLocals, ComposeUiNode.Companion.II1IlLi1iL);
                // HashUtils.applyKeyHash receives the key hash, setKeyHash and initializer, which
                // the outer box passes to two separate Updater calls.
                HashUtils.applyKeyHash(listKeyHash, composerImpl, setKeyHash, composerImpl, initializer);
                Updater.IlLL11iiiIlLL(composerImpl, modifier4, setModifier);
                composerImpl.IliiL1LliI1i(1908142723);
                // The size is read once, so the loop bound stays fixed for this pass while entries
                // are read by index on each step.
                int size = logs.size();
                for (int index = begin; index < size; index++) {
                    // Each entry gets its own padded column, built with the same node sequence as
                    // the outer box but with a column measure policy.
                    Modifier modifier5 = PaddingKt.iLlll1lIIL(companion, 8, 0.0f, 2);
                    ColumnMeasurePolicy columnMeasurePolicy = ColumnKt.i1lLLiILI(Arrangement.IIILLlIi1IilI, Alignment.Companion.Ill1L1lILi1, composerImpl, 0);
                    int columnKeyHash = Long.hashCode(composerImpl.iiill11iILl);
                    PersistentCompositionLocalMap persistentCompositionLocalMap = composerImpl.iiill11iILl();
                    Modifier modifier3 = ComposedModifierKt.IIILLlIi1IilI(composerImpl, modifier5);
                    ComposeUiNode.iLIIL1IiL1i.getClass();
                    Function0 columnNodeFactory = ComposeUiNode.Companion.i1iL1ILlll1lL;
                    composerImpl.iILLIILii();
                    if (composerImpl.IlLliiiI) {
                        composerImpl.IIL11iiiI1(columnNodeFactory);
                    } else {
                        composerImpl.iLlll1lIIL();
                    }
                    Updater.IlLL11iiiIlLL(composerImpl, columnMeasurePolicy, ComposeUiNode.Companion.ILill1111LIIi);
                    Updater.IlLL11iiiIlLL(composerImpl, persistentCompositionLocalMap, ComposeUiNode.Companion.II1IlLi1iL);
                    Updater.i1lLLiILI(composerImpl, (Integer) columnKeyHash, ComposeUiNode.Companion.iLIIL1IiL1i);
                    Updater.IIILLlIi1IilI(composerImpl, ComposeUiNode.Companion.IIiLLLI1IIi11);
                    Updater.IlLL11iiiIlLL(composerImpl, modifier3, ComposeUiNode.Companion.IlLL11iiiIlLL);
                    long textColor = Color.IlLL11iiiIlLL;
                    // The message is drawn at 10 sp with a set font weight, filling the available
                    // width; the detail text below uses 8 sp.
                    TextKt.i1iL1ILlll1lL(((LogEntry) logs.get(index)).message, SizeKt.IiiiiI1li(SizeKt.i1lLLiILI), textColor, TextUnitKt.IIILLlIi1IilI(10), FontWeight.iILlIl1IilI1i, 0L, null, null, 0L, 0, false, 0, 0, null, composerImpl, 1597872, 0, 262056);
                    // The detail line is emitted only when its text is non-empty. Each branch
                    // opens and closes its own keyed group, so entries with and without detail
                    // leave the composer balanced.
                    if (((LogEntry) logs.get(index)).detail.length() > 0) {
                        composerImpl.IliiL1LliI1i(2066804533);
                        TextKt.i1iL1ILlll1lL(((LogEntry) logs.get(index)).detail, SizeKt.IiiiiI1li(SizeKt.i1lLLiILI), textColor, TextUnitKt.IIILLlIi1IilI(8), null, 0L, null, null, 0L, 0, false, 0, 0, null, composerImpl, 25008, 0, 262120);
                        composerImpl.IiIiiiIlLIiLl(false);
                    } else {
                        composerImpl.IliiL1LliI1i(2067208122);
                        composerImpl.IiIiiiIlLIiLl(false);
                    }
                    // A spacer of 2 follows every entry, whether or not it has a detail line.
                    SpacerKt.i1lLLiILI(composerImpl, SizeKt.IlLL11iiiIlLL(companion, 2));
                    composerImpl.IiIiiiIlLIiLl(true);
                }
                // On this path the recompose lambda gets the plain companion modifier, not the
                // modifier argument, which this method never applies.
                scopeModifier = companion;
                androidx.compose.foundation.shape.i1lLLiILI_2.i1i1I11iii1(composerImpl, false, true, true, false);
            } else {
                scopeModifier = companion;
                // With logging off, only an empty keyed group is emitted, so no overlay nodes
                // exist.
                composerImpl.IliiL1LliI1i(-1649548598);
                composerImpl.IiIiiiIlLIiLl(false);
            }
        } else {
            // On the skip path the body does not run, and the modifier argument is kept for the
            // recompose lambda.
            composerImpl.Ill1L1lILi1();
            scopeModifier = modifier;
        }
        RecomposeScopeImpl recomposeScopeImpl = composerImpl.Ii1L1li1IILi1();
        // When a recompose scope exists, it stores an EmptyStateUpdate holding scopeModifier, the
        // original changed bits (not flags) and 5.
        if (recomposeScopeImpl != null) {
            recomposeScopeImpl.IlLL11iiiIlLL = new EmptyStateUpdate(scopeModifier, changed, 5);
        }
    }
}
