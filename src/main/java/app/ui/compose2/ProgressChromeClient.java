/*
 * A WebView chrome client that clears a shared boolean state once page loading reports full
 * progress.
 */
package app.ui.compose2;

import android.webkit.WebChromeClient;
import android.webkit.WebView;

import androidx.compose.runtime.MutableState;

public final class ProgressChromeClient extends WebChromeClient {
    /**
     * Shared with whoever created this client; this class only ever writes false into it, never
     * true.
     */
    public final MutableState<Boolean> progressState;

    public ProgressChromeClient(MutableState<Boolean> mutableState) {
        this.progressState = mutableState;
    }

    @Override // android.webkit.WebChromeClient
    public final void onProgressChanged(WebView view, int i) {
        // Progress runs from 0 to 100, and every value below 100 leaves the state untouched.
        if (i == 100) {
            this.progressState.setValue(Boolean.FALSE);
        }
        super.onProgressChanged(view, i);
    }
}
