/*
 * Suspend lambda that runs one of four follow-ups on a RenderLoopController, chosen by stage.
 * create copies the owner and stage into a new instance bound to the given continuation. invoke
 * builds that copy and runs it with Unit. invokeSuspend does the work without ever suspending.
 * Every stage first calls prepareRender: stages 0 and 1 then call finish, stage 2 advances the
 * listener's frame state instead, and the remaining stage sets isReady and then calls finish.
 */
package app.blur;

import kotlin.coroutines.jvm.internal.SuspendLambda;

import kotlin.coroutines.Continuation;

import kotlinx.coroutines.CoroutineScope;

import kotlin.coroutines.intrinsics.CoroutineSingletons;

import kotlin.ResultKt;

import app.dalvobex.DalvoBexController;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class ResumeAction extends SuspendLambda implements Function2 {
    /**
     * Values 0 to 2 are separate cases, and every other value behaves as stage 3.
     */
    public final int stage;
    public final RenderLoopController owner;

    public ResumeAction(RenderLoopController renderLoopController, Continuation continuation2, int i) {
        super(2, continuation2);
        this.stage = i;
        this.owner = renderLoopController;
    }

    @Override
    public final Continuation create(Object obj, Continuation continuation2) {
        // Each branch passes a literal stage, so an out-of-range stage such as 7 is rebuilt as 3.
        int i = this.stage;
        RenderLoopController renderLoopController = this.owner;
        switch (i) {
            case 0:
                return new ResumeAction(renderLoopController, continuation2, 0);
            case 1:
                return new ResumeAction(renderLoopController, continuation2, 1);
            case 2:
                return new ResumeAction(renderLoopController, continuation2, 2);
            default:
                return new ResumeAction(renderLoopController, continuation2, 3);
        }
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        // Here obj is the scope and obj2 the caller's continuation. The work runs on a copy
        // created for that continuation, not on this instance.
        int i = this.stage;
        CoroutineScope coroutineScope2 = (CoroutineScope) obj;
        Continuation continuation2 = (Continuation) obj2;
        switch (i) {
            case 0:
                return ((ResumeAction) create(coroutineScope2, continuation2)).invokeSuspend(Unit.INSTANCE);
            case 1:
                return ((ResumeAction) create(coroutineScope2, continuation2)).invokeSuspend(Unit.INSTANCE);
            case 2:
                return ((ResumeAction) create(coroutineScope2, continuation2)).invokeSuspend(Unit.INSTANCE);
            default:
                return ((ResumeAction) create(coroutineScope2, continuation2)).invokeSuspend(Unit.INSTANCE);
        }
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        int i = this.stage;
        RenderLoopController renderLoopController = this.owner;
        switch (i) {
            case 0:
                CoroutineSingletons coroutineSingletons = CoroutineSingletons.COROUTINE_SUSPENDED;
                // A failed resume result is rethrown here, so prepareRender does not run after an
                // error.
                ResultKt.throwOnFailure(obj);
                RenderLoopController.prepareRender(renderLoopController);
                renderLoopController.finish();
                return Unit.INSTANCE;
            case 1:
                CoroutineSingletons coroutineSingletons2 = CoroutineSingletons.COROUTINE_SUSPENDED;
                ResultKt.throwOnFailure(obj);
                RenderLoopController.prepareRender(renderLoopController);
                renderLoopController.finish();
                return Unit.INSTANCE;
            case 2:
                CoroutineSingletons coroutineSingletons3 = CoroutineSingletons.COROUTINE_SUSPENDED;
                ResultKt.throwOnFailure(obj);
                // Stage 2 does not call finish. The listener must be a DalvoBexController,
                // otherwise the cast throws ClassCastException.
                RenderLoopController.prepareRender(renderLoopController);
                ((DalvoBexController) renderLoopController.listener).bumpFrameState();
                return Unit.INSTANCE;
            default:
                CoroutineSingletons coroutineSingletons4 = CoroutineSingletons.COROUTINE_SUSPENDED;
                ResultKt.throwOnFailure(obj);
                RenderLoopController.prepareRender(renderLoopController);
                // isReady is already true when finish runs.
                renderLoopController.isReady = true;
                renderLoopController.finish();
                return Unit.INSTANCE;
        }
    }
}
