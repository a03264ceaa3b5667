/*
 * Runs one of four button actions for a quit dialog, chosen by caseIndex, which is fixed when the
 * object is built. Each call sends an intent to the shared ColorDetailViewModel, reports the same
 * PaintItem to PaintAnalytics and returns Unit. QuitDialog builds one instance per button: cases
 * 0, 1 and 2 come from the three-argument constructor, and the VIP action comes from the
 * two-argument constructor.
 */
package SyroRel;

import app.colordata.PaintItem;

import analytics.stats.PaintAnalytics;

import downloadstate.ResultDelete;
import downloadstate.RetryClick;
import downloadstate.WatermarkClick;

import ads.events.RewardedSceneManager;

import app.settings.WinterConfig;

import com.melnelia.shared.main.MainNavigator;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class QuitDialogClickAction implements Function0 {
    public final PaintItem dialogState;
    public final ColorDetailViewModel viewModel;

    public final int caseIndex;

    public QuitDialogClickAction(ColorDetailViewModel colorViewModel, PaintItem dialogState, int caseIndex) {
        this.caseIndex = caseIndex;
        this.viewModel = colorViewModel;
        this.dialogState = dialogState;
    }

    public QuitDialogClickAction(PaintItem paintItem, ColorDetailViewModel colorDetailViewModel) {
        // The two-argument form always selects the default branch of invoke. Any index other than
        // 0, 1 or 2 passed to the other constructor also lands there.
        this.caseIndex = 3;
        this.dialogState = paintItem;
        this.viewModel = colorDetailViewModel;
    }

    @Override
    public final Object invoke() {
        Unit unit = Unit.INSTANCE;
        WatermarkClick watermarkClick = WatermarkClick.INSTANCE;
        ColorDetailViewModel intentHandler = this.viewModel;
        PaintItem colorAction = this.dialogState;
        // Example: caseIndex 2 sends WatermarkClick, logs the ad pop and starts the rewarded ad
        // under the "watermark" tag.
        switch (this.caseIndex) {
            case 0: {
                intentHandler.handleIntent(RetryClick.INSTANCE);
                PaintAnalytics.INSTANCE.reportPictureRetry(colorAction);
                return unit;
            }
            case 1: {
                intentHandler.handleIntent(ResultDelete.INSTANCE);
                PaintAnalytics.INSTANCE.reportResultDelete(colorAction);
                return unit;
            }
            case 2: {
                intentHandler.handleIntent(watermarkClick);
                PaintAnalytics.INSTANCE.reportWatermarkPopAd(colorAction);
                RewardedSceneManager.showRewardedAd("watermark");
                return unit;
            }
            default: {
                // Unlike the other cases, analytics is reported before the intent. This branch
                // also opens premium through MainNavigator, calls incrementColorIntoStoreCount and
                // logs the payment page with the same "watermark" tag that case 2 uses.
                PaintAnalytics.INSTANCE.reportWatermarkPopVip(colorAction);
                intentHandler.handleIntent(watermarkClick);
                MainNavigator.INSTANCE.openPremium();
                WinterConfig.INSTANCE.incrementColorIntoStoreCount();
                PaintAnalytics.INSTANCE.reportPaymentPageDisplay("watermark");
                return unit;
            }
        }
    }
}
