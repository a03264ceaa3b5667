/*
 * Runs one of two splash coroutines as a suspend lambda chosen by switchingId. Id 0 collects
 * RegionProvider.flow into a SplashFlowCollector. Id 1 waits 1500 ms and then, if the view model
 * still has a splash pending, moves the UI to SplashScroll. create makes a fresh instance with the
 * same id and viewModel, and invoke starts that instance. label records the resume point:
 * invokeSuspend starts at label 0 and resumes at label 1.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE", "EXPOSED_SUPER_CLASS")
package app.splash2

import kotlin.coroutines.intrinsics.CoroutineSingletons
import kotlin.coroutines.jvm.internal.SuspendLambda
import kotlin.coroutines.Continuation
import ContinuationHolder.CoroutineDelay
import app.startup.tasks.RegionProvider
import kotlin.throwOnFailure

class SplashFlowCoroutine(val viewModel: SplashViewModel, it: Continuation<*>?, val switchingId: Int) : SuspendLambda(1, it), kotlin.jvm.functions.Function1<Continuation<*>?, Any?> {
    var label = 0

    override fun create(p1: Continuation<*>?): Continuation<*>? {
        val it = p1
        return when (switchingId) {
            0 -> {
                SplashFlowCoroutine(viewModel, it, 0)
            }

            else -> {
                SplashFlowCoroutine(viewModel, it, 1)
            }
        }
    }

    override fun invoke(p1: Continuation<*>?): Any? {
        val it = p1
        return when (switchingId) {
            0 -> {
                (create(it) as SplashFlowCoroutine).invokeSuspend(
                    Unit
                )
                // For id 0, invoke reports suspension whatever invokeSuspend returned.
                CoroutineSingletons.COROUTINE_SUSPENDED
            }

            else -> {
                (create(it) as SplashFlowCoroutine).invokeSuspend(
                    Unit
                )
            }
        }
    }

    override fun invokeSuspend(p1: Any?): Any? {
        val it = p1
        when (switchingId) {
            0 -> {
                val suspended = CoroutineSingletons.COROUTINE_SUSPENDED
                return when (label) {
                    0 -> {
                        it.throwOnFailure()
                        val flow = RegionProvider.flow
                        // label is advanced before collect, so a resume lands in branch 1 rather
                        // than starting the collection again.
                        label = 1
                        flow.collect(SplashFlowCollector(viewModel, 1), this)
                        suspended
                    }

                    1 -> throw androidx.compose.foundation.shape.i1lLLiILI_2.iilLiILi(it)
                    else -> throw IllegalStateException("call to 'resume' before 'invoke' with coroutine")
                }
            }

        }
        val suspended = CoroutineSingletons.COROUTINE_SUSPENDED
        when (label) {
            0 -> {
                it.throwOnFailure()
                label = 1
                // If delay completes without suspending, execution falls through to the splash
                // check in this same call and does not wait for a resume.
                if (CoroutineDelay.delay(1500L, this) === suspended) {
                    return suspended
                }
            }

            1 -> {
                it.throwOnFailure()
            }

            else -> throw IllegalStateException("call to 'resume' before 'invoke' with coroutine")
        }
        // The flag is cleared before the update, so a later run that reaches here finds it false
        // and skips both steps; MainNavLambda(17) sets splashState to SplashScroll.
        if (viewModel.splashPending) {
            viewModel.splashPending = false
            viewModel.setUiState(MainNavLambda(17))
            viewModel.onSplashScroll()
        }
        return Unit
    }
}
