package app.ui.update;

import app.lottie.PreviewLambdas;
import app.splash.ScreenLambda;
import app.util.interop.CommonUtils;

import android.content.Context;

import androidx.activity.compose.ActivityResultRegistryKt;
import androidx.activity.compose.ManagedActivityResultLauncher;
import androidx.activity.result.contract.ActivityResultContracts;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.Composer$Companion$Empty$1;
import androidx.compose.runtime.ComposerImpl;
import androidx.compose.runtime.RecomposeScopeImpl;
import androidx.compose.ui.platform.AndroidCompositionLocals_androidKt;

import kotlin.jvm.functions.Function1;

public abstract class AppUpdateLauncher {
    public static com.google.android.play.core.appupdate.i1iL1ILlll1lL_2 appUpdateManager;
    public static com.google.android.play.core.appupdate.i1lLLiILI_2 appUpdateInfo;
    public static ManagedActivityResultLauncher updateLauncher;

    // Remembers the intent-sender launcher and the update manager for this composition.
    public static final void rememberAppUpdateLauncher(Composer composer, int i) {
        ComposerImpl impl = composer.I1iIIilLII1ii(67496281);
        if (impl.Il1iIlL1L(i & 1, i != 0)) {
            ActivityResultContracts.StartIntentSenderForResult contract = new ActivityResultContracts.StartIntentSenderForResult();
            Object remembered = impl.IiIIL11IIlL1l();
            Composer$Companion$Empty$1 companion = Composer.Companion.i1lLLiILI;
            // Empty means nothing is stored in this slot yet, so the callback is created once and
            // reused on later recompositions.
            if (remembered == companion) {
                remembered = new PreviewLambdas(10);
                impl.Il1LL1lLLIl(remembered);
            }
            // The static launcher is replaced on every pass through this branch, so it tracks the
            // latest composition.
            updateLauncher = ActivityResultRegistryKt.i1lLLiILI(contract, (Function1) remembered, impl);
            Context context = (Context) impl.II1LlI1i(AndroidCompositionLocals_androidKt.i1iL1ILlll1lL);
            Object remembered2 = impl.IiIIL11IIlL1l();
            // Likewise, the update manager is fetched from the context only when the slot is empty
            // and is kept afterwards.
            if (remembered2 == companion) {
                remembered2 = CommonUtils.getAppUpdateManager(context);
                impl.Il1LL1lLLIl(remembered2);
            }
            appUpdateManager = (com.google.android.play.core.appupdate.i1iL1ILlll1lL_2) remembered2;
        } else {
            impl.Ill1L1lILi1();
        }
        RecomposeScopeImpl scope = impl.Ii1L1li1IILi1();
        if (scope != null) {
            // The scope reruns this function with the same flags; with no scope there is nothing
            // to register.
            scope.IlLL11iiiIlLL = new ScreenLambda(i, 12);
        }
    }
}
