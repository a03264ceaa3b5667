/*
 * Runs one of two deferred setup steps for a Context and an untyped target. Kind 0 collects
 * install info into an InstallInfoProvider; any other kind asks the platform AppSet client for App
 * Set ID info and hands a success to a CallbackDispatcher bound to an AppSetIdStore.
 */
package io.bidmachine;

import android.content.Context;

import com.google.android.gms.appset.AppSet;

import app.bridge.CallbackDispatcher;
import io.bidmachine.internal.Action;

public final class DeferredInitAction implements Action {

    public final Context context;
    public final Object target;
    public final int kind;  // 0=collect install info, 1=request the App Set ID

    public DeferredInitAction(int kind, Context context, Object target) {
        this.kind = kind;
        this.target = target;
        this.context = context;
    }

    @Override
    public final void run() {
        switch (kind) {
            case 0:
                // The target must be an InstallInfoProvider here; another type throws
                // ClassCastException.
                InstallInfoProvider.collectInstallInfo((InstallInfoProvider) target, context);
                return;
            default: {
                // For every kind except 0 the target must be an AppSetIdStore, or the cast fails.
                AppSetIdStore store = (AppSetIdStore) target;
                // Only a success listener is attached, so a failed lookup produces no callback
                // from this action.
                AppSet.getClient(context).getAppSetIdInfo()
                        .addOnSuccessListener(new CallbackDispatcher(store, 17));
            }
        }
    }
}
