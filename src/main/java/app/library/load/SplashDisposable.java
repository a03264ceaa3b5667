/*
 * Runs when a Compose DisposableEffect is disposed. If the splash state read from the shared
 * MainUiState has started but not finished, it marks a close as requested and then tells the view
 * model that the splash is finished.
 */
package app.library.load;

import app.paint.callback.MainUiState;
import app.paint.callback.SplashState;
import app.paint.callback.UpdateSplashStateAction;
import app.splash2.SplashViewModel;

import androidx.compose.runtime.DisposableEffectResult;
import androidx.compose.runtime.MutableState;
import androidx.compose.runtime.State;

public final class SplashDisposable implements DisposableEffectResult {
    public final State sessionState;
    public final SplashViewModel channel;
    public final MutableState closeRequested;

    public SplashDisposable(State state, SplashViewModel splashViewModel, MutableState mutableState) {
        this.sessionState = state;
        this.channel = splashViewModel;
        this.closeRequested = mutableState;
    }

    @Override
    public final void dispose() {
        if (((MainUiState) this.sessionState.getValue()).getSplashState() != SplashState.Idle) {
            // This test is the same as the state not being SplashFinished. Together with the Idle
            // check, only a started, unfinished splash gets here, so an idle or already finished
            // splash is left alone.
            if (true != (((MainUiState) this.sessionState.getValue()).getSplashState() == SplashState.SplashFinished)) {
                this.closeRequested.setValue(true);
                this.channel.handleIntent(new UpdateSplashStateAction(SplashState.SplashFinished));
            }
        }
    }
}
