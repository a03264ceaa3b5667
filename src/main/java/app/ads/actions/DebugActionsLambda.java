/*
 * Debug menu handler that performs one action per caseIndex: showing test ads, adding or using
 * hints, flushing analytics, sending fixed samples to ConfigHolder, setting active-user time,
 * recording picture plays and completions, and triggering ad milestone reports. Cases 1 to 23 act
 * through side effects and return Unit. Cases 0 and 24 to 28 instead build and return a new object
 * on each call. Any other index returns Unit.
 */
package app.ads.actions;

import ads.events.AdStats;
import ads.events.RewardedSceneManager;

import analytics.stats.UserPrefs;

import app.analysis.Analytics;
import app.analysis.Tracker;
import app.async.continuations.ScopedLauncher;
import app.colorgame.stats.ColorGameStats;
import app.bribenex.BribeNex;
import ContinuationHolder.CoroutineDelay;
import app.concurrent.CoroutineDispatchers;
import app.data.prefs.KeyValueStore;
import app.download.coroutines.ConfigHolder;

import androidx.compose.runtime.SnapshotStateKt;

import com.melnelia.shared.bean.event.EventConfig;

import java.util.concurrent.TimeUnit;

import kotlin.Unit;
import kotlin.collections.CollectionsKt;
import kotlin.collections.MapsKt;
import kotlin.jvm.functions.Function0;

/**
 * Debug menu actions and lazy values, chosen by caseIndex.
 */
public final class DebugActionsLambda implements Function0 {
    public final int caseIndex;

    public DebugActionsLambda(int i) {
        this.caseIndex = i;
    }

    @Override // kotlin.jvm.functions.Function0
    public final Object invoke() {
        // Shared loop counter, used only by cases 19 and 23; each of them returns right after its
        // loop, so the count never carries over.
        int i = 0;
        switch (this.caseIndex) {
            case 0:
                // Returns a new Compose state holding true with structural equality, so writing an
                // equal value does not count as a change.
                return SnapshotStateKt.mutableStateOf(Boolean.TRUE, SnapshotStateKt.structuralEqualityPolicy());
            case 1:
                RewardedSceneManager.showInterstitial("test interAds", null, 4);
                return Unit.INSTANCE;
            case 2:
                RewardedSceneManager.showRewarded("test rewardAds");
                return Unit.INSTANCE;
            case 3: {
                // Adds 50 paid hints and then pushes the new total; cases 4 and 5 repeat this with
                // 500 and 5000.
                int tips = BribeNex.INSTANCE.getPayedTips2() + 50;
                BribeNex.INSTANCE.setPayedTips2(tips);
                BribeNex.INSTANCE.pushTotalHints();
                BribeNex.INSTANCE.getPayedTips2();
                return Unit.INSTANCE;
            }
            case 4: {
                int tips = BribeNex.INSTANCE.getPayedTips2() + 500;
                BribeNex.INSTANCE.setPayedTips2(tips);
                BribeNex.INSTANCE.pushTotalHints();
                BribeNex.INSTANCE.getPayedTips2();
                return Unit.INSTANCE;
            }
            case 5: {
                int tips = BribeNex.INSTANCE.getPayedTips2() + 5000;
                BribeNex.INSTANCE.setPayedTips2(tips);
                BribeNex.INSTANCE.pushTotalHints();
                BribeNex.INSTANCE.getPayedTips2();
                return Unit.INSTANCE;
            }
            case 6: {
                Tracker tracker = Analytics.analysisImpl;
                // Analytics.analysisImpl may be null, and then the flush is skipped.
                if (tracker != null) {
                    tracker.flush();
                }
                return Unit.INSTANCE;
            }
            case 7:
                // Makes ten onHintUsed calls; case 22 makes one and case 23 makes five.
                for (int i2 = 0; i2 < 10; i2++) {
                    BribeNex.INSTANCE.onHintUsed();
                }
                return Unit.INSTANCE;
            case 8:
                // Cases 8 to 10 each send one fixed sample to ConfigHolder.update with an empty
                // map, an empty string and false, differing only in the name, numeric value and
                // format label.
                ConfigHolder.update(MapsKt.emptyMap(), "", "Facebook", 0.005d, "BANNER", false);
                return Unit.INSTANCE;
            case 9:
                ConfigHolder.update(MapsKt.emptyMap(), "", "GoogleAds", 0.01d, "INTER", false);
                return Unit.INSTANCE;
            case 10:
                ConfigHolder.update(MapsKt.emptyMap(), "", "AppLovin", 0.05d, "REWARDED", false);
                return Unit.INSTANCE;
            case 11:
                // Cases 11 to 13 overwrite the recorded active time with 10 minutes (600000 ms), 1
                // hour (3600000 ms) or 4 hours (14400000 ms).
                UserPrefs.USER_RECORD.setActiveUserActiveTime(TimeUnit.MINUTES.toMillis(10));
                return Unit.INSTANCE;
            case 12:
                UserPrefs.USER_RECORD.setActiveUserActiveTime(TimeUnit.HOURS.toMillis(1));
                return Unit.INSTANCE;
            case 13:
                UserPrefs.USER_RECORD.setActiveUserActiveTime(TimeUnit.HOURS.toMillis(4));
                return Unit.INSTANCE;
            case 14:
                // Cases 14 to 17 record one or ten picture plays, or one or ten finished pictures,
                // each passing 0 to recordPicFinished.
                ColorGameStats.INSTANCE.recordPicPlay();
                return Unit.INSTANCE;
            case 15:
                for (int i3 = 0; i3 < 10; i3++) {
                    ColorGameStats.INSTANCE.recordPicPlay();
                }
                return Unit.INSTANCE;
            case 16:
                ColorGameStats.INSTANCE.recordPicFinished(0);
                return Unit.INSTANCE;
            case 17:
                for (int i4 = 0; i4 < 10; i4++) {
                    ColorGameStats.INSTANCE.recordPicFinished(0);
                }
                return Unit.INSTANCE;
            case 18:
                // Cases 18 to 21 trigger the reward or interstitial milestone report, either once
                // or ten times in a loop.
                AdStats.reportRewardMilestones();
                return Unit.INSTANCE;
            case 19:
                while (i < 10) {
                    AdStats.reportRewardMilestones();
                    i++;
                }
                return Unit.INSTANCE;
            case 20:
                AdStats.reportInterstitialMilestones();
                return Unit.INSTANCE;
            case 21:
                for (int i5 = 0; i5 < 10; i5++) {
                    AdStats.reportInterstitialMilestones();
                }
                return Unit.INSTANCE;
            case 22:
                BribeNex.INSTANCE.onHintUsed();
                return Unit.INSTANCE;
            case 23:
                while (i < 5) {
                    BribeNex.INSTANCE.onHintUsed();
                    i++;
                }
                return Unit.INSTANCE;
            case 24:
                // Cases 24 and 27 build a new KeyValueStore on the named record at every invoke,
                // so the caller must keep the returned instance if it needs one shared store.
                return new KeyValueStore("facebook_record");
            case 25:
                // The scope's context is the CoroutineDelay context plus
                // CoroutineDispatchers.dispatcher; with plus, elements on the right replace
                // elements of the same key on the left.
                return new ScopedLauncher(CoroutineDelay.createScope(CoroutineDelay.getContext().plus(CoroutineDispatchers.dispatcher)));
            case 26:
                // Seven powers of two, from 1 up to 64.
                return CollectionsKt.listOf(new Integer[]{1, 2, 4, 8, 16, 32, 64});
            case 27:
                return new KeyValueStore("debug_record");
            case 28:
                return EventConfig.Companion.serializer();
            default:
                return Unit.INSTANCE;
        }
    }
}
