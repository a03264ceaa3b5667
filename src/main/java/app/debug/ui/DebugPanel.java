/*
 * Builds the debug settings screen as a single composable: an outer column with a top bar, then a
 * padded, scrolling inner column of switches, buttons and info rows separated by spacers. Four id
 * values start as null states remembered in the composition, and a launched effect fills them. The
 * other rows read DebugConfig state flows, collected into States so that each emission recomposes
 * the screen. Every callback is created once and cached in the slot table. Layout nodes are opened
 * and closed in a fixed nested order, and the function re-registers itself for recomposition at
 * the end.
 */
package app.debug.ui;

import compose.ui.TopBarKt;

import app.category.ui.ServiceFactory;
import ZalriNor.DebugConfig;
import app.download.coroutines.CoroutineTask;
import app.media.cache.SettingsCallback;
import app.ui.theme.AppColors;
import app.ui.compose.CounterComposable;
import app.ui.compose.DebugInfoSections;
import app.ui.compose.FcmTestScreen;
import app.ui.compose.FlowStateComposables;
import app.ui.compose.FlowUtils;
import app.ui.compose.RememberedToggleComposable;
import app.ui.compose.UiComponents;
import app.util.HashUtils;

import androidx.compose.foundation.BackgroundKt;
import androidx.compose.foundation.ScrollKt;
import androidx.compose.foundation.layout.Arrangement;
import androidx.compose.foundation.layout.ColumnKt;
import androidx.compose.foundation.layout.ColumnMeasurePolicy;
import androidx.compose.foundation.layout.PaddingKt;
import androidx.compose.foundation.layout.SizeKt;
import androidx.compose.foundation.layout.SpacerKt;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.Composer$Companion$Empty$1;
import androidx.compose.runtime.ComposerImpl;
import androidx.compose.runtime.EffectsKt;
import androidx.compose.runtime.MutableState;
import androidx.compose.runtime.PersistentCompositionLocalMap;
import androidx.compose.runtime.RecomposeScopeImpl;
import androidx.compose.runtime.SnapshotStateKt;
import androidx.compose.runtime.State;
import androidx.compose.runtime.Updater;
import androidx.compose.ui.Alignment;
import androidx.compose.ui.BiasAlignment;
import androidx.compose.ui.ComposedModifierKt;
import androidx.compose.ui.Modifier;
import androidx.compose.ui.graphics.RectangleShapeKt;
import androidx.compose.ui.node.ComposeUiNode;
import androidx.lifecycle.compose.FlowExtKt;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

public abstract class DebugPanel {
    public static final void DebugScreen(Composer composer, int i) {
        ComposerImpl composerImpl = composer.I1iIIilLII1ii(-20853713);
        // The body runs only when the composer reports from i that it must execute; otherwise it
        // takes the skip branch and keeps the earlier output.
        if (composerImpl.Il1iIlL1L(i & 1, i != 0)) {
            // Remember pattern: read the next slot, and if it holds the Empty sentinel this is the
            // first composition, so a new state holding null is created and stored; later passes
            // get the same state object back.
            Object rememberedGaid = composerImpl.IiIIL11IIlL1l();
            Composer$Companion$Empty$1 empty = Composer.Companion.i1lLLiILI;
            if (rememberedGaid == empty) {
                rememberedGaid = SnapshotStateKt.ILill1111LIIi(null);
                composerImpl.Il1LL1lLLIl(rememberedGaid);
            }
            MutableState gaidState = (MutableState) rememberedGaid;
            // The same pattern is applied to the FCM token, A/B token and third id state; slots
            // are matched by position, so these reads must keep this order on every pass.
            Object rememberedFcmToken = composerImpl.IiIIL11IIlL1l();
            if (rememberedFcmToken == empty) {
                rememberedFcmToken = SnapshotStateKt.ILill1111LIIi(null);
                composerImpl.Il1LL1lLLIl(rememberedFcmToken);
            }
            MutableState fcmTokenState = (MutableState) rememberedFcmToken;
            Object rememberedAbTestToken = composerImpl.IiIIL11IIlL1l();
            if (rememberedAbTestToken == empty) {
                rememberedAbTestToken = SnapshotStateKt.ILill1111LIIi(null);
                composerImpl.Il1LL1lLLIl(rememberedAbTestToken);
            }
            MutableState abTestTokenState = (MutableState) rememberedAbTestToken;
            Object rememberedAppsflyerId = composerImpl.IiIIL11IIlL1l();
            if (rememberedAppsflyerId == empty) {
                rememberedAppsflyerId = SnapshotStateKt.ILill1111LIIi(null);
                composerImpl.Il1LL1lLLIl(rememberedAppsflyerId);
            }
            MutableState appsflyerIdState = (MutableState) rememberedAppsflyerId;
            DebugConfig.INSTANCE.getClass();
            // Variable names follow the rows they feed, not the flows they read: fcmMessage
            // collects dailyTaskNamesState, deepLink collects logFileState, firebaseConfig
            // collects debugTagState and adStrategy collects countryCodeState.
            final State fcmMessage = FlowExtKt.i1lLLiILI(DebugConfig.dailyTaskNamesState, composerImpl, 0);
            final State deepLink = FlowExtKt.i1lLLiILI(DebugConfig.logFileState, composerImpl, 0);
            final State networkTest = FlowExtKt.i1lLLiILI(DebugConfig.networkDebugState, composerImpl, 0);
            final State keepDebug = FlowExtKt.i1lLLiILI(DebugConfig.keepDebugState, composerImpl, 0);
            final State closeInterstitial = FlowExtKt.i1lLLiILI(DebugConfig.closeIntersState, composerImpl, 0);
            final State closeReward = FlowExtKt.i1lLLiILI(DebugConfig.closeRewardState, composerImpl, 0);
            final State showEventLog = FlowExtKt.i1lLLiILI(DebugConfig.logEnabled, composerImpl, 0);
            final State forceLowMemory = FlowExtKt.i1lLLiILI(DebugConfig.forcedLowMemoryState, composerImpl, 0);
            final State forceLowPerformance = FlowExtKt.i1lLLiILI(DebugConfig.forcedLowPerformanceState, composerImpl, 0);
            final State firebaseConfig = FlowExtKt.i1lLLiILI(DebugConfig.debugTagState, composerImpl, 0);
            final State adStrategy = FlowExtKt.i1lLLiILI(DebugConfig.countryCodeState, composerImpl, 0);
            final State showAdFailCount = FlowExtKt.i1lLLiILI(DebugConfig.reportEnabledState, composerImpl, 0);
            Unit unit = Unit.INSTANCE;
            // Fills the id states once when the screen is first composed.
            Object rememberedEffect = composerImpl.IiIIL11IIlL1l();
            if (rememberedEffect == empty) {
                // CoroutineTask is handed the four id states it writes into, and it is stored in a
                // slot so the same block instance is reused on recomposition.
                rememberedEffect = new CoroutineTask(gaidState, appsflyerIdState, fcmTokenState, abTestTokenState, null, 12);
                composerImpl.Il1LL1lLLIl(rememberedEffect);
            }
            // The effect key is Unit, which never changes, so the cached block is started once
            // when the screen enters composition and is not restarted by recomposition.
            EffectsKt.iilLiILi(composerImpl, unit, (Function2) rememberedEffect);
            // Outer container modifier: a background of AppColors.whiteOutline drawn with a
            // rectangle shape.
            Modifier background = BackgroundKt.i1iL1ILlll1lL(SizeKt.IIILLlIi1IilI, AppColors.whiteOutline, RectangleShapeKt.i1lLLiILI);
            Arrangement.Vertical vertical = Arrangement.IIILLlIi1IilI;
            BiasAlignment.Horizontal horizontal = Alignment.Companion.Ill1L1lILi1;
            // The same vertical arrangement and horizontal alignment are reused for the inner
            // column below.
            ColumnMeasurePolicy columnPolicy = ColumnKt.i1lLLiILI(vertical, horizontal, composerImpl, 0);
            // The key hash, local map and materialized modifier are read before the node is
            // started, then written into it by the Updater calls that follow.
            int keyHash = Long.hashCode(composerImpl.iiill11iILl);
            PersistentCompositionLocalMap localMap = composerImpl.iiill11iILl();
            Modifier materialized = ComposedModifierKt.IIILLlIi1IilI(composerImpl, background);
            ComposeUiNode.iLIIL1IiL1i.getClass();
            Function0 constructor = ComposeUiNode.Companion.i1iL1ILlll1lL;
            // On an inserting pass a new layout node is created with the constructor; otherwise
            // the existing node is reused. Each start here is matched by one of the closing calls
            // at the end of the content.
            composerImpl.iILLIILii();
            if (composerImpl.IlLliiiI) {
                composerImpl.IIL11iiiI1(constructor);
            } else {
                composerImpl.iLlll1lIIL();
            }
            Function2 setMeasurePolicy = ComposeUiNode.Companion.ILill1111LIIi;
            // Setters are applied in a fixed order: measure policy, composition locals, key hash,
            // node init, then modifier.
            Updater.IlLL11iiiIlLL(composerImpl, columnPolicy, setMeasurePolicy);
            Function2 setLocalMap = ComposeUiNode.Companion.II1IlLi1iL;
            Updater.IlLL11iiiIlLL(composerImpl, localMap, setLocalMap);
            Function2 setKeyHash = ComposeUiNode.Companion.iLIIL1IiL1i;
            Updater.i1lLLiILI(composerImpl, Integer.valueOf(keyHash), setKeyHash);
            Function1 nodeInit = ComposeUiNode.Companion.IIiLLLI1IIi11;
            Updater.IIILLlIi1IilI(composerImpl, nodeInit);
            Function2 setModifier = ComposeUiNode.Companion.IlLL11iiiIlLL;
            Updater.IlLL11iiiIlLL(composerImpl, materialized, setModifier);
            // Back action for the top bar, cached in its own slot like every other callback on
            // this screen.
            Object rememberedBack = composerImpl.IiIIL11IIlL1l();
            if (rememberedBack == empty) {
                rememberedBack = new ServiceFactory(18);
                composerImpl.Il1LL1lLLIl(rememberedBack);
            }
            TopBarKt.TopBar("Debug 设置", (Function0) rememberedBack, composerImpl, 54);
            Modifier fillModifier = SizeKt.i1lLLiILI;
            // Inner column chain: the fill modifier, padding of 20 with the other padding argument
            // at 0, then scrolling driven by a scroll state remembered through the composer.
            Modifier padded = PaddingKt.iLlll1lIIL(fillModifier, 20, 0.0f, 2);
            Modifier scrollable = ScrollKt.i1iL1ILlll1lL(padded, ScrollKt.i1lLLiILI(composerImpl), true);
            // Second layout node, nested inside the outer one; the setup steps match, except that
            // the key-hash and node-init writes go through HashUtils.updateCompositeKeyHash.
            ColumnMeasurePolicy innerColumnPolicy = ColumnKt.i1lLLiILI(vertical, horizontal, composerImpl, 0);
            int innerKeyHash = Long.hashCode(composerImpl.iiill11iILl);
            PersistentCompositionLocalMap innerLocalMap = composerImpl.iiill11iILl();
            Modifier innerMaterialized = ComposedModifierKt.IIILLlIi1IilI(composerImpl, scrollable);
            composerImpl.iILLIILii();
            if (composerImpl.IlLliiiI) {
                composerImpl.IIL11iiiI1(constructor);
            } else {
                composerImpl.iLlll1lIIL();
            }
            Updater.IlLL11iiiIlLL(composerImpl, innerColumnPolicy, setMeasurePolicy);
            Updater.IlLL11iiiIlLL(composerImpl, innerLocalMap, setLocalMap);
            HashUtils.updateCompositeKeyHash(innerKeyHash, composerImpl, setKeyHash, composerImpl, nodeInit);
            Updater.IlLL11iiiIlLL(composerImpl, innerMaterialized, setModifier);
            // A spacer of height 5 goes between every pair of items; only the last spacer uses 16.
            float spacing = 5;
            Modifier.Companion companion = Modifier.Companion.ILIlLiLl1I;
            SpacerKt.i1lLLiILI(composerImpl, SizeKt.IlLL11iiiIlLL(companion, spacing));
            DebugInfoSections.HeaderItem(composerImpl, 0);
            SpacerKt.i1lLLiILI(composerImpl, SizeKt.IlLL11iiiIlLL(companion, spacing));
            // Each switch follows one shape: unbox the current Boolean from its State (the flow
            // must hold a non-null value here), fetch or create a cached SettingsCallback, and
            // pass both to SwitchRow. The switch shows only the collected State value.
            boolean keepDebugValue = ((Boolean) keepDebug.getValue()).booleanValue();
            Object onKeepDebugChange = composerImpl.IiIIL11IIlL1l();
            if (onKeepDebugChange == empty) {
                onKeepDebugChange = new SettingsCallback(12);
                composerImpl.Il1LL1lLLIl(onKeepDebugChange);
            }
            // The trailing numeric arguments are identical for every switch row; only the label,
            // value and callback differ.
            UiComponents.SwitchRow("保持Debug模式", keepDebugValue, 0.0f, 0L, 0.0f, (Function1) onKeepDebugChange, composerImpl, 196614, 28);
            SpacerKt.i1lLLiILI(composerImpl, SizeKt.IlLL11iiiIlLL(companion, spacing));
            boolean networkTestValue = ((Boolean) networkTest.getValue()).booleanValue();
            // The SettingsCallbacks 12 through 19 each live in their own slot. Moving a row
            // changes which slot its callback is read from, so rows should be moved as whole
            // blocks.
            Object onNetworkTestChange = composerImpl.IiIIL11IIlL1l();
            if (onNetworkTestChange == empty) {
                onNetworkTestChange = new SettingsCallback(13);
                composerImpl.Il1LL1lLLIl(onNetworkTestChange);
            }
            UiComponents.SwitchRow("网络切换测试环境", networkTestValue, 0.0f, 0L, 0.0f, (Function1) onNetworkTestChange, composerImpl, 196614, 28);
            SpacerKt.i1lLLiILI(composerImpl, SizeKt.IlLL11iiiIlLL(companion, spacing));
            boolean showEventLogValue = ((Boolean) showEventLog.getValue()).booleanValue();
            Object onShowEventLogChange = composerImpl.IiIIL11IIlL1l();
            if (onShowEventLogChange == empty) {
                onShowEventLogChange = new SettingsCallback(14);
                composerImpl.Il1LL1lLLIl(onShowEventLogChange);
            }
            UiComponents.SwitchRow("显示打点日志", showEventLogValue, 0.0f, 0L, 0.0f, (Function1) onShowEventLogChange, composerImpl, 196614, 28);
            SpacerKt.i1lLLiILI(composerImpl, SizeKt.IlLL11iiiIlLL(companion, spacing));
            // Backed by forcedLowMemoryState; the next switch uses the separate
            // forcedLowPerformanceState.
            boolean forceLowMemoryValue = ((Boolean) forceLowMemory.getValue()).booleanValue();
            Object onForceLowMemoryChange = composerImpl.IiIIL11IIlL1l();
            if (onForceLowMemoryChange == empty) {
                onForceLowMemoryChange = new SettingsCallback(15);
                composerImpl.Il1LL1lLLIl(onForceLowMemoryChange);
            }
            UiComponents.SwitchRow("强制开启低内存", forceLowMemoryValue, 0.0f, 0L, 0.0f, (Function1) onForceLowMemoryChange, composerImpl, 196614, 28);
            SpacerKt.i1lLLiILI(composerImpl, SizeKt.IlLL11iiiIlLL(companion, spacing));
            boolean forceLowPerformanceValue = ((Boolean) forceLowPerformance.getValue()).booleanValue();
            Object onForceLowPerformanceChange = composerImpl.IiIIL11IIlL1l();
            if (onForceLowPerformanceChange == empty) {
                onForceLowPerformanceChange = new SettingsCallback(16);
                composerImpl.Il1LL1lLLIl(onForceLowPerformanceChange);
            }
            UiComponents.SwitchRow("强制开启低性能", forceLowPerformanceValue, 0.0f, 0L, 0.0f, (Function1) onForceLowPerformanceChange, composerImpl, 196614, 28);
            SpacerKt.i1lLLiILI(composerImpl, SizeKt.IlLL11iiiIlLL(companion, spacing));
            // This switch reads reportEnabledState, and the two after it read closeIntersState and
            // closeRewardState.
            boolean showAdFailCountValue = ((Boolean) showAdFailCount.getValue()).booleanValue();
            Object onShowAdFailCountChange = composerImpl.IiIIL11IIlL1l();
            if (onShowAdFailCountChange == empty) {
                onShowAdFailCountChange = new SettingsCallback(17);
                composerImpl.Il1LL1lLLIl(onShowAdFailCountChange);
            }
            UiComponents.SwitchRow("显示广告失败次数", showAdFailCountValue, 0.0f, 0L, 0.0f, (Function1) onShowAdFailCountChange, composerImpl, 196614, 28);
            SpacerKt.i1lLLiILI(composerImpl, SizeKt.IlLL11iiiIlLL(companion, spacing));
            boolean closeInterstitialValue = ((Boolean) closeInterstitial.getValue()).booleanValue();
            Object onCloseInterstitialChange = composerImpl.IiIIL11IIlL1l();
            if (onCloseInterstitialChange == empty) {
                onCloseInterstitialChange = new SettingsCallback(18);
                composerImpl.Il1LL1lLLIl(onCloseInterstitialChange);
            }
            UiComponents.SwitchRow("关闭插屏广告", closeInterstitialValue, 0.0f, 0L, 0.0f, (Function1) onCloseInterstitialChange, composerImpl, 196614, 28);
            SpacerKt.i1lLLiILI(composerImpl, SizeKt.IlLL11iiiIlLL(companion, spacing));
            boolean closeRewardValue = ((Boolean) closeReward.getValue()).booleanValue();
            Object onCloseRewardChange = composerImpl.IiIIL11IIlL1l();
            if (onCloseRewardChange == empty) {
                onCloseRewardChange = new SettingsCallback(19);
                composerImpl.Il1LL1lLLIl(onCloseRewardChange);
            }
            UiComponents.SwitchRow("关闭激励广告", closeRewardValue, 0.0f, 0L, 0.0f, (Function1) onCloseRewardChange, composerImpl, 196614, 28);
            SpacerKt.i1lLLiILI(composerImpl, SizeKt.IlLL11iiiIlLL(companion, spacing));
            // ActionButton takes a no-argument callback, ServiceFactory(19), cached the same way
            // as the top-bar action, ServiceFactory(18).
            Object onAction = composerImpl.IiIIL11IIlL1l();
            if (onAction == empty) {
                onAction = new ServiceFactory(19);
                composerImpl.Il1LL1lLLIl(onAction);
            }
            UiComponents.ActionButton((Function0) onAction, composerImpl, 54);
            SpacerKt.i1lLLiILI(composerImpl, SizeKt.IlLL11iiiIlLL(companion, spacing));
            DebugInfoSections.ActionItem(composerImpl, 0);
            SpacerKt.i1lLLiILI(composerImpl, SizeKt.IlLL11iiiIlLL(companion, spacing));
            DebugInfoSections.SecondaryActionItem(composerImpl, 0);
            SpacerKt.i1lLLiILI(composerImpl, SizeKt.IlLL11iiiIlLL(companion, spacing));
            // A null value means the effect has not written this id yet, so the row shows the
            // placeholder string until the state changes and recomposes the screen.
            String gaid = (String) gaidState.getValue();
            UiComponents.InfoRow("GAID：", gaid == null ? "获取中..." : gaid, composerImpl, 6);
            SpacerKt.i1lLLiILI(composerImpl, SizeKt.IlLL11iiiIlLL(companion, spacing));
            String appsflyerId = (String) appsflyerIdState.getValue();
            UiComponents.InfoRow("Appsflyer id：", appsflyerId == null ? "获取中..." : appsflyerId, composerImpl, 6);
            SpacerKt.i1lLLiILI(composerImpl, SizeKt.IlLL11iiiIlLL(companion, spacing));
            String fcmToken = (String) fcmTokenState.getValue();
            UiComponents.InfoRow("FCM Token：", fcmToken == null ? "获取中..." : fcmToken, composerImpl, 6);
            SpacerKt.i1lLLiILI(composerImpl, SizeKt.IlLL11iiiIlLL(companion, spacing));
            // Flow-backed rows use the same placeholder while their State value is null; this row
            // shows the current dailyTaskNamesState value.
            String fcmMessageValue = (String) fcmMessage.getValue();
            UiComponents.InfoRow("FCM Message：", fcmMessageValue == null ? "获取中..." : fcmMessageValue, composerImpl, 6);
            SpacerKt.i1lLLiILI(composerImpl, SizeKt.IlLL11iiiIlLL(companion, spacing));
            // FcmTestScreen sits between the FCM message row and the A/B token row, and it gets
            // the same spacing as the info rows.
            FcmTestScreen.Content(composerImpl, 6);
            SpacerKt.i1lLLiILI(composerImpl, SizeKt.IlLL11iiiIlLL(companion, spacing));
            String abTestToken = (String) abTestTokenState.getValue();
            UiComponents.InfoRow("A/B Testing Token：", abTestToken == null ? "获取中..." : abTestToken, composerImpl, 6);
            SpacerKt.i1lLLiILI(composerImpl, SizeKt.IlLL11iiiIlLL(companion, spacing));
            String firebaseConfigValue = (String) firebaseConfig.getValue();
            // This row shows the debugTagState value, and the DeepLink row below shows
            // logFileState.
            UiComponents.InfoRow("firebaseConfig：", firebaseConfigValue == null ? "获取中..." : firebaseConfigValue, composerImpl, 6);
            SpacerKt.i1lLLiILI(composerImpl, SizeKt.IlLL11iiiIlLL(companion, spacing));
            String deepLinkValue = (String) deepLink.getValue();
            UiComponents.InfoRow("DeepLink：", deepLinkValue == null ? "获取中..." : deepLinkValue, composerImpl, 6);
            SpacerKt.i1lLLiILI(composerImpl, SizeKt.IlLL11iiiIlLL(companion, spacing));
            RememberedToggleComposable.RememberedToggle(composerImpl, 0);
            SpacerKt.i1lLLiILI(composerImpl, SizeKt.IlLL11iiiIlLL(companion, spacing));
            CounterComposable.CounterDemo(composerImpl, 0);
            SpacerKt.i1lLLiILI(composerImpl, SizeKt.IlLL11iiiIlLL(companion, spacing));
            FlowStateComposables.CollectFlowStates(composerImpl, 0);
            SpacerKt.i1lLLiILI(composerImpl, SizeKt.IlLL11iiiIlLL(companion, spacing));
            String adStrategyValue = (String) adStrategy.getValue();
            // This row uses the same null check as the other rows, with the condition written the
            // other way round.
            UiComponents.InfoRow("广告策略数据：", adStrategyValue != null ? adStrategyValue : "获取中...", composerImpl, 6);
            SpacerKt.i1lLLiILI(composerImpl, SizeKt.IlLL11iiiIlLL(companion, spacing));
            FlowUtils.Content(composerImpl, 0);
            // The larger closing spacer leaves extra room below the last item inside the scroll
            // area.
            SpacerKt.i1lLLiILI(composerImpl, SizeKt.IlLL11iiiIlLL(companion, 16));
            // These two calls end the inner node and then the outer node, matching the two node
            // starts; dropping either would leave the composer's groups unbalanced.
            composerImpl.IiIiiiIlLIiLl(true);
            composerImpl.IiIiiiIlLIiLl(true);
        } else {
            composerImpl.Ill1L1lILi1();
        }
        // Registers how to redraw this screen: on recomposition Compose calls back with the same
        // flags i. A null scope leaves nothing to register.
        RecomposeScopeImpl scope = composerImpl.Ii1L1li1IILi1();
        if (scope != null) {
            scope.IlLL11iiiIlLL = new androidx.compose.ui.text.input.i1lLLiILI_2(i, 25);
        }
    }
}
