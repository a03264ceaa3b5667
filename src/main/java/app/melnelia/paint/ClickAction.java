/*
 * Runs a ShareActionHandler through AdSizeConfig.execute when invoked, carrying the stored
 * callback and view model.
 */
package app.melnelia.paint;

import app.config.AdSizeConfig;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class ClickAction implements Function0 {
    public final Function0 liveDataList;
    public final ColorPaintViewModel viewModel;
    public final int classId;

    public ClickAction(Function0 liveDataList, ColorPaintViewModel colorPaintViewModel, int classId) {
        this.classId = classId;
        this.liveDataList = liveDataList;
        this.viewModel = colorPaintViewModel;
    }

    @Override
    public final Object invoke() {
        // The variant numbers are swapped: classId 0 builds handler variant 1, and any other
        // classId builds variant 0.
        switch (this.classId) {
            case 0:
                AdSizeConfig.execute(new ShareActionHandler(this.liveDataList, this.viewModel, 1));
                return Unit.INSTANCE;
            default:
                AdSizeConfig.execute(new ShareActionHandler(this.liveDataList, this.viewModel, 0));
                return Unit.INSTANCE;
        }
    }
}
