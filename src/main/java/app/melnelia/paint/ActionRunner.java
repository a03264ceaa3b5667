/*
 * Sends the PremiumScreen UI event to a ColorPaintViewModel and then applies a state reducer
 * chosen by classId.
 */
package app.melnelia.paint;

import app.event.UiAction;
import app.premium.UiStateReducer;

public final class ActionRunner {
    public final ColorPaintViewModel $vm;
    public final int classId;

    public ActionRunner(ColorPaintViewModel colorPaintViewModel, int classId) {
        this.classId = classId;
        this.$vm = colorPaintViewModel;
    }

    public final void runActions() {
        // classId 0 applies UiStateReducer(24), and any other value applies UiStateReducer(27). In
        // both cases the event is sent before the state update.
        switch (this.classId) {
            case 0: {
                UiAction action = UiAction.PremiumScreen;
                ColorPaintViewModel colorPaintViewModel = this.$vm;
                colorPaintViewModel.sendUiEvent(action);
                colorPaintViewModel.updateState(new UiStateReducer(24));
                return;
            }
            default: {
                UiAction action = UiAction.PremiumScreen;
                ColorPaintViewModel colorPaintViewModel = this.$vm;
                colorPaintViewModel.sendUiEvent(action);
                colorPaintViewModel.updateState(new UiStateReducer(27));
                return;
            }
        }
    }
}
