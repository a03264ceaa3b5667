/*
 * Sets up in-app updates from a composable. It remembers a result callback and an
 * AppUpdateManager, then publishes the launcher and manager through static fields that other code
 * reads. rememberAppUpdateLauncher follows the Compose restart-group pattern: it runs its body or
 * skips it, then registers itself to run again when its scope is invalidated. The static fields
 * are reassigned each time the body runs.
 */
package app.ui.update;

import android.content.Context;

import androidx.activity.compose.ActivityResultRegistryKt;
import androidx.activity.compose.ManagedActivityResultLauncher;
import androidx.activity.result.contract.ActivityResultContracts;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.ScopeUpdateScope;
import androidx.compose.ui.platform.AndroidCompositionLocals_androidKt;

import com.google.android.play.core.appupdate.AppUpdateInfo;
import com.google.android.play.core.appupdate.AppUpdateManager;
import com.google.android.play.core.appupdate.AppUpdateManagerFactory;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

public abstract class AppUpdateLauncher {
    public static AppUpdateManager appUpdateManager;
    public static volatile AppUpdateInfo appUpdateInfo;
    public static ManagedActivityResultLauncher updateLauncher;

    // Remembers the intent-sender launcher and the update manager for this composition.
    public static final void rememberAppUpdateLauncher(Composer composer, final int i) {
        Composer impl = composer.startRestartGroup(67496281);
        // This composable takes no parameters, so the changed flags in i decide whether the body
        // runs or the group is skipped.
        if (impl.shouldExecute(i != 0, i & 1)) {
            ActivityResultContracts.StartIntentSenderForResult contract = new ActivityResultContracts.StartIntentSenderForResult();
            Object remembered = impl.rememberedValue();
            Object companion = Composer.Companion.getEmpty();
            // On the first composition rememberedValue returns the empty marker, so the callback
            // is created and stored once; later compositions get the same instance back.
            if (remembered == companion) {
                // The update flow's result is not read.
                remembered = (Function1<Object, Unit>) result -> Unit.INSTANCE;
                impl.updateRememberedValue(remembered);
            }
            updateLauncher = ActivityResultRegistryKt.rememberLauncherForActivityResult(contract, (Function1) remembered, impl, 0);
            // The context is only used when the manager is first created, below.
            Context context = (Context) impl.consume(AndroidCompositionLocals_androidKt.getLocalContext());
            // Remembered slots are read by position, so the callback must stay first and the
            // manager second, or each would read the other's stored value.
            Object remembered2 = impl.rememberedValue();
            if (remembered2 == companion) {
                remembered2 = AppUpdateManagerFactory.create(context);
                impl.updateRememberedValue(remembered2);
            }
            appUpdateManager = (AppUpdateManager) remembered2;
        } else {
            impl.skipToGroupEnd();
        }
        ScopeUpdateScope scope = impl.endRestartGroup();
        // endRestartGroup returns null when nothing can invalidate this scope; otherwise the
        // lambda re-invokes this method on recomposition.
        if (scope != null) {
            scope.updateScope(new Function2<Composer, Integer, Unit>() {
                @Override
                public Unit invoke(Composer c, Integer changed) {
                    // The restarted call passes i with bit 0 set, which is the bit shouldExecute
                    // gets as its second argument.
                    rememberAppUpdateLauncher(c, i | 1);
                    return Unit.INSTANCE;
                }
            });
        }
    }
}
