/*
 * Executor whose destination is fixed by mode at construction. Mode 0 hands the runnable to cu1.a,
 * mode 1 to the executor reached through the ArchTaskExecutor instance's fields, mode 2 to the
 * SDK's run-on-UI-thread helper, and mode 3 to a static helper on the histograms module class.
 */
package app.dispatch4;

import androidx.arch.core.executor.ArchTaskExecutor;

import com.applovin.sdk.AppLovinSdkUtils;
import com.yandex.div.core.dagger.DivKitHistogramsModule;

import java.util.concurrent.Executor;

import yads.cu1;

public final class SwitchExecutor implements Executor {
    // Selects where execute() hands the runnable; other values drop it.
    public final int mode;

    public SwitchExecutor(int i) {
        this.mode = i;
    }

    private void ignore(Runnable runnable) {
    }

    @Override // java.util.concurrent.Executor
    public final void execute(Runnable runnable) {
        switch (this.mode) {
            case 0:
                cu1.a(runnable);
                return;
            case 1:
                // This chain reads the ArchTaskExecutor instance's fields on every call, so this
                // object keeps no executor reference of its own.
                ArchTaskExecutor.i1lLLiILI().i1lLLiILI.i1iL1ILlll1lL.execute(runnable);
                return;
            case 2:
                AppLovinSdkUtils.runOnUiThread(runnable);
                return;
            case 3:
                DivKitHistogramsModule.i1lLLiILI(runnable);
                return;
            default:
                return;
        }
    }
}
