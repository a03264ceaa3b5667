/*
 * A view model whose state starts as CategoryState(0, 0). Constructing it launches a
 * ColorShowCoroutine through launchSafely, and startWork launches a StartWorkCoroutine the same
 * way.
 */
package app.lannevio;

import app.callback.Callback2;
import app.callback.ShareViewModel;
import app.colors.state.CategoryState;
import compose.ui.ColorShowCoroutine;

public final class ViewModelScope extends ShareViewModel {

    public ViewModelScope() {
        ShareViewModel.launchSafely(this, null, new ColorShowCoroutine(this, null, 6), 3);
    }

    @Override
    public Callback2 initialState() {
        return new CategoryState(0, 0);
    }

    public final void startWork() {
        ShareViewModel.launchSafely(this, null, new StartWorkCoroutine(this, null), 3);
    }

}
