/*
 * Click handler that maps caseIndex to a ColorPaintViewModel intent and an analytics report for
 * the captured paint item. Cases 0 and 2 replay the picture and report a retry, while 1 and 3
 * delete it and report the deletion. Case 4 releases the render view, reports the ad choice and
 * shows a rewarded ad. Any other index takes the premium path.
 */
package app.ads.actions;

import ads.events.RewardedSceneManager;

import analytics.stats.PaintAnalytics;

import app.colordata.PaintItem;
import TelvoTec.DeleteColor;
import TelvoTec.ReleaseRenderView;
import TelvoTec.ReplayColor;
import app.settings.WinterConfig;

import com.melnelia.shared.main.MainNavigator;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

/**
 * Anon lambda with multiple cases, sending intents to the view model and reporting them.
 */
public final class RequestActionLambda implements Function0 {
    public final int caseIndex;
    public final ColorPaintViewModel owner;
    public final PaintItem tokenCallback;

    public RequestActionLambda(ColorPaintViewModel owner, PaintItem item, int i) {
        this.caseIndex = i;
        this.owner = owner;
        this.tokenCallback = item;
    }

    // Case 5: Pop VIP
    public RequestActionLambda(PaintItem item, ColorPaintViewModel owner) {
        this(owner, item, 5);
    }

    @Override
    public final Object invoke() {
        int i = this.caseIndex;
        // All three intents are fetched up front, and each case sends exactly one of them.
        ReplayColor replay = ReplayColor.INSTANCE;
        DeleteColor delete = DeleteColor.INSTANCE;
        ReleaseRenderView release = ReleaseRenderView.INSTANCE;
        ColorPaintViewModel owner = this.owner;
        PaintItem tokenCallback = this.tokenCallback;
        switch (i) {
            case 0:
                owner.handleIntent(replay);
                PaintAnalytics.INSTANCE.reportPictureRetry(tokenCallback);
                return Unit.INSTANCE;
            case 1:
                owner.handleIntent(delete);
                PaintAnalytics.INSTANCE.reportResultDelete(tokenCallback);
                return Unit.INSTANCE;
            case 2:
                owner.handleIntent(replay);
                PaintAnalytics.INSTANCE.reportPictureRetry(tokenCallback);
                return Unit.INSTANCE;
            case 3:
                owner.handleIntent(delete);
                PaintAnalytics.INSTANCE.reportResultDelete(tokenCallback);
                return Unit.INSTANCE;
            case 4:
                owner.handleIntent(release);
                PaintAnalytics.INSTANCE.reportWatermarkPopAd(tokenCallback);
                RewardedSceneManager.showRewarded("watermark");
                return Unit.INSTANCE;
            // Premium path: reports the VIP choice, releases the render view, opens the premium
            // screen, bumps the store-entry count and reports the payment page under the label
            // watermark. Here the report comes before the intent, the reverse of the order in the
            // other cases.
            default:
                PaintAnalytics.INSTANCE.reportWatermarkPopVip(tokenCallback);
                owner.handleIntent(release);
                MainNavigator.INSTANCE.openPremium();
                WinterConfig.INSTANCE.incrementColorIntoStoreCount();
                PaintAnalytics.INSTANCE.reportPaymentPageDisplay("watermark");
                return Unit.INSTANCE;
        }
    }
}
