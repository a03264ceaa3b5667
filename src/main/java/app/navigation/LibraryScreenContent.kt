/*
 * Supplies the composable content for a library screen, choosing the path by a case index fixed at
 * construction. Case 0 renders the home sections through LibraryHome. Every other case lays out a
 * navigation host padded by the given PaddingValues and then installs an enabled back handler. On
 * that path, callbacks are memoized in the composer's remembered slots in a fixed order, and an
 * optional flow is built from HomeNavigator's pending deferred.
 */
package app.navigation

import androidx.compose.animation.AnimatedVisibilityScope
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.SizeKt
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composer
import androidx.compose.ui.Modifier
import androidx.compose.ui.backhandler.BackHandler_androidKt
import androidx.navigation.NavHostController
import app.bootstrap.AppBootstrap
import app.compose.slot.ComposeSlotContract
import app.concurrent.CoroutineDispatchers
import app.flowconfig.FlowSettings
import app.lambdas.BackHandlerCallback
import app.navigation2.NavHostContent
import app.sharing.StartPolicy
import app.streams.FlowBridge
import com.melnelia.shared.home.HomeDestination
import com.melnelia.shared.home.HomeNavigator
import com.melnelia.shared.home.HomeSection

/**
 * Library content: the home sections (case 0) or, for any other case, the padded
 * navigation host followed by a back handler.
 */
class LibraryScreenContent(
    val navController: NavHostController,
    val caseIndex: Int,
) : kotlin.jvm.functions.Function3<Any?, Any?, Any?, Any?> {
    /**
     * Arguments are untyped and cast per case, so a mismatch throws ClassCastException. Case 0
     * expects an AnimatedVisibilityScope and a Composer; other cases expect a PaddingValues, a
     * Composer and an Int of flags.
     */
    override fun invoke(p1: Any?, p2: Any?, p3: Any?): Any? {
        when (caseIndex) {
            0 -> {
                val scope = p1 as AnimatedVisibilityScope
                val composer = p2 as Composer
                // Passes every entry of HomeSection.all, in list order, as an array.
                LibraryHome.Render(navController, HomeSection.all.toTypedArray(), composer, 0)
            }
            else -> {
                val paddingValues = p1 as PaddingValues
                val composer = p2 as Composer
                var changed = p3 as Int
                // When bits 1 and 2 of the flags are both clear, they are filled from the composer
                // call on paddingValues: 4 if it returns true, else 2. For example, incoming 0
                // becomes 4 or 2, while incoming 6 is left as is.
                if ((changed and 6) == 0) {
                    changed = changed or if (composer.I11iLlLIiIi1l(paddingValues)) 4 else 2
                }
                // This call receives bit 0 and whether the bits under mask 19 differ from 18.
                // Flags 2 give 2 ≠ 18 (true), while flags 18 give false. When the call returns
                // false, only Ill1L1lILi1 runs.
                if (composer.Il1iIlL1L(changed and 1, (changed and 19) != 18)) {
                    val modifier = Modifier.padding(paddingValues).then(SizeKt.IIILLlIi1IilI)
                    val startRoute = HomeDestination.Library::class

                    // Each slot is read in a fixed order, and its value is created only when the
                    // slot holds Empty, so later passes reuse the same instances. Reordering or
                    // skipping these reads would shift every later slot.
                    var rememberedValue = composer.rememberedValue()
                    if (rememberedValue == Composer.Companion.Empty) {
                        rememberedValue = BackHandlerCallback(27)
                        composer.updateRememberedValue(rememberedValue)
                    }
                    val firstHandler = (rememberedValue as (Any) -> Any)

                    var rememberedValue2 = composer.rememberedValue()
                    if (rememberedValue2 == Composer.Companion.Empty) {
                        rememberedValue2 = BackHandlerCallback(28)
                        composer.updateRememberedValue(rememberedValue2)
                    }
                    val secondHandler = (rememberedValue2 as (Any) -> Any)

                    val launchJobsOwner = HomeNavigator.launchJobsOwner
                    launchJobsOwner.prepare()
                    val deferred = launchJobsOwner.pendingDeferred
                    // With no pending deferred the flow stays null, and that null is handed to
                    // NavHostContent unchanged.
                    val flow = if (deferred != null) {
                        val stream = FlowBridge.wrap(deferred)
                        FlowSettings(3, null, 1)
                        val dispatcher = CoroutineDispatchers.shared
                        FlowBridge.withPolicy(stream, StartPolicy.standard)
                    } else {
                        null
                    }

                    var rememberedValue3 = composer.rememberedValue()
                    if (rememberedValue3 == Composer.Companion.Empty) {
                        rememberedValue3 = BackHandlerCallback(29)
                        composer.updateRememberedValue(rememberedValue3)
                    }
                    val thirdHandler = (rememberedValue3 as (Any) -> Any)

                    NavHostContent.show(
                        modifier, null, navController, startRoute, firstHandler,
                        secondHandler, null, null, flow, thirdHandler, composer, 805527552, 194
                    )

                    AppBootstrap.ensureStarted()

                    var rememberedValue4 = composer.rememberedValue()
                    if (rememberedValue4 == Composer.Companion.Empty) {
                        rememberedValue4 = CacheSupplier(0)
                        composer.updateRememberedValue(rememberedValue4)
                    }
                    val onBack = (rememberedValue4 as () -> Unit)
                    // The remembered CacheSupplier(0) is created once, like the handlers above,
                    // and is passed with enabled set to true.
                    BackHandler_androidKt.i1lLLiILI(true, onBack, composer, 48)
                } else {
                    composer.Ill1L1lILi1()
                }
            }
        }
        return Unit
    }
}
