/*
 * Coroutine body that hides or shows a named ad element. When run through invoke, it copies itself
 * onto the given continuation and then, on the coroutine, looks the name up on controller. A match
 * that is an AdformElementView is not changed here: a FlowUtils task carrying owner, value and the
 * hide or show choice is posted through Scheduler, and FlowUtils in turn calls
 * AdController.changeVisibility. A missing name or an element of another type is only logged, with
 * the action word "hide" or "show".
 */
package io.bidmachine.rendering.internal.controller;

import kotlinx.coroutines.CoroutineScope;

import kotlin.coroutines.Continuation;

import kotlin.coroutines.intrinsics.CoroutineSingletons;

import io.bidmachine.BidMachineUtils;
import io.bidmachine.rendering.internal.adform.AdformElementView;
import io.bidmachine.rendering.utils.Scheduler;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

import kotlin.coroutines.jvm.internal.SuspendLambda;

public final class CacheEntry extends SuspendLambda implements Function2 {
    // 0 hides the element, any other value shows it
    public final int variant;
    /**
     * Controller whose findElement resolves name; it is also the one passed to the log helpers.
     */
    public final AdController controller;
    public final String name;
    /**
     * Controller handed on to FlowUtils and so to changeVisibility; it need not be the same object
     * as controller.
     */
    public final AdController owner;
    /**
     * May be null; FlowUtils passes on only whether it is non-null, not the number itself.
     */
    public final Integer value;

    public CacheEntry(AdController controller, String name, Continuation continuation, AdController owner, Integer value, int variant) {
        super(2, continuation);
        this.variant = variant;
        this.controller = controller;
        this.name = name;
        this.owner = owner;
        this.value = value;
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object scope, Object completion) {
        CoroutineScope coroutineScope2 = (CoroutineScope) scope;
        Continuation continuation2 = (Continuation) completion;
        switch (this.variant) {
            case 0:
                return ((CacheEntry) create(coroutineScope2, continuation2)).invokeSuspend(Unit.INSTANCE);
            default:
                return ((CacheEntry) create(coroutineScope2, continuation2)).invokeSuspend(Unit.INSTANCE);
        }
    }

    @Override // SuspendLambda
    public final Continuation create(Object input, Continuation continuation2) {
        switch (this.variant) {
            case 0:
                return new CacheEntry(this.controller, this.name, continuation2, this.owner, this.value, this.variant);
            default:
                return new CacheEntry(this.controller, this.name, continuation2, this.owner, this.value, this.variant);
        }
    }

    @Override // SuspendLambda
    public final Object invokeSuspend(Object result) {
        switch (this.variant) {
            case 0:
                CoroutineSingletons hideSuspended = CoroutineSingletons.COROUTINE_SUSPENDED;
                BidMachineUtils.throwIfFailure(result);
                // The lookup happens when the coroutine runs, not when the lambda is built, so the
                // element found is whatever controller holds at that moment.
                Object hideTarget = this.controller.findElement(this.name);
                if (hideTarget != null) {
                    if (AdformElementView.class.isInstance(hideTarget)) {
                        AdController hideOwner = this.owner;
                        if (AdformElementView.class.isInstance(hideTarget)) {
                            // The visibility change is posted rather than run here, with variant 0
                            // so that FlowUtils hides the element.
                            Scheduler.post(new FlowUtils(hideTarget, hideOwner, this.value, 0));
                        }
                    } else {
                        AdController.logWrongElement(this.controller, "hide", this.name, "VisibilityChanger");
                    }
                } else {
                    AdController.logMissingElement(this.controller, "hide", this.name);
                }
                return Unit.INSTANCE;
            default:
                CoroutineSingletons showSuspended = CoroutineSingletons.COROUTINE_SUSPENDED;
                BidMachineUtils.throwIfFailure(result);
                Object showTarget = this.controller.findElement(this.name);
                if (showTarget != null) {
                    if (AdformElementView.class.isInstance(showTarget)) {
                        AdController showOwner = this.owner;
                        if (AdformElementView.class.isInstance(showTarget)) {
                            // Same path as the hide branch, but variant 1 makes FlowUtils show the
                            // element.
                            Scheduler.post(new FlowUtils(showTarget, showOwner, this.value, 1));
                        }
                    } else {
                        AdController.logWrongElement(this.controller, "show", this.name, "VisibilityChanger");
                    }
                } else {
                    AdController.logMissingElement(this.controller, "show", this.name);
                }
                return Unit.INSTANCE;
        }
    }
}
