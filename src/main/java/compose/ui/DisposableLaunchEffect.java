/*
 * Cleanup handle for a disposable effect: when enabled was true, dispose launches a
 * LaunchedProgressCoroutine for the stored PaintItem through CoroutineLauncher; otherwise it does
 * nothing.
 */
package compose.ui;

import androidx.compose.runtime.DisposableEffectResult;

import app.colordata.PaintItem;
import launcher.CoroutineLauncher;

public final class DisposableLaunchEffect implements DisposableEffectResult {
    public final boolean enabled;
    public final PaintItem callback;

    public DisposableLaunchEffect(PaintItem paintItem, boolean z) {
        this.enabled = z;
        this.callback = paintItem;
    }

    @Override // androidx.compose.runtime.DisposableEffectResult
    public final void dispose() {
        if (!this.enabled) {
            return;
        }
        CoroutineLauncher.launch(null, new LaunchedProgressCoroutine(this.callback, null, 0), 3);
    }
}
