/*
 * Coroutine body that schedules a named element. When run, it finds name on controller and, if the
 * element is a ScheduleTarget, posts a YearMonthIntermediate task built from the element and
 * delayMillis through Scheduler. A missing name or an element of another type is only logged, with
 * the action word "schedule".
 */
package io.bidmachine.rendering.internal.controller;

import kotlinx.coroutines.CoroutineScope;

import kotlin.coroutines.Continuation;

import kotlin.coroutines.intrinsics.CoroutineSingletons;

import io.bidmachine.BidMachineUtils;
import io.bidmachine.rendering.internal.ScheduleTarget;
import io.bidmachine.rendering.utils.Scheduler;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

import kotlin.coroutines.jvm.internal.SuspendLambda;

public final class ClientType extends SuspendLambda implements Function2 {
    public final AdController controller;
    public final String name;
    /**
     * Passed unchanged to the posted task; this class does no waiting of its own.
     */
    public final long delayMillis;

    public ClientType(AdController controller, String name, Continuation continuation, long delayMillis) {
        super(2, continuation);
        this.controller = controller;
        this.name = name;
        this.delayMillis = delayMillis;
    }

    @Override // SuspendLambda
    public final Continuation create(Object input, Continuation continuation2) {
        return new ClientType(this.controller, this.name, continuation2, this.delayMillis);
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object scope, Object completion) {
        // Runs a fresh copy bound to completion with Unit, so the stored instance serves only as a
        // template.
        return ((ClientType) create((CoroutineScope) scope, (Continuation) completion)).invokeSuspend(Unit.INSTANCE);
    }

    @Override // SuspendLambda
    public final Object invokeSuspend(Object result) {
        CoroutineSingletons coroutineSingletons = CoroutineSingletons.COROUTINE_SUSPENDED;
        BidMachineUtils.throwIfFailure(result);
        // Resolved at run time against the controller's current elements.
        Object element = this.controller.findElement(this.name);
        if (element != null) {
            if (ScheduleTarget.class.isInstance(element)) {
                if (ScheduleTarget.class.isInstance(element)) {
                    Scheduler.post(new YearMonthIntermediate(element, this.delayMillis));
                }
            } else {
                AdController.logWrongElement(this.controller, "schedule", this.name, "Schedule");
            }
        } else {
            AdController.logMissingElement(this.controller, "schedule", this.name);
        }
        return Unit.INSTANCE;
    }
}
