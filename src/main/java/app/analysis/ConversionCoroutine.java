/*
 * A coroutine body that hands conversion attribution data to the Tracker held in
 * Analytics.analysisImpl. A caller invokes it with a scope and continuation; invoke builds a fresh
 * copy through create and runs invokeSuspend at once. The body never suspends. If no tracker is
 * set, the call does nothing and still returns Unit.
 */
package app.analysis;

import kotlinx.coroutines.CoroutineScope;

import kotlin.coroutines.intrinsics.CoroutineSingletons;

import kotlin.coroutines.Continuation;

import kotlin.coroutines.jvm.internal.SuspendLambda;

import kotlin.ResultKt;

import java.util.Map;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class ConversionCoroutine extends SuspendLambda implements Function2<Object, Object, Object> {
    public final Map firebaseData;
    public final String geo;
    public final String source;
    public final String medium;
    public final String campaignId;
    public final String adSetId;

    @Override
    public final Object invokeSuspend(Object obj) {
        CoroutineSingletons coroutineSingletons = CoroutineSingletons.COROUTINE_SUSPENDED;
        // A failed result passed in is rethrown here, before any tracker call.
        ResultKt.throwOnFailure(obj);
        Tracker tracker = Analytics.analysisImpl;
        if (tracker != null) {
            String str = this.adSetId;
            Map map = this.firebaseData;
            // Fields go in declaration order, so geo fills the parameter Tracker calls campaign.
            tracker.conversionData(this.geo, this.source, this.medium, this.campaignId, str, map);
        }
        return Unit.INSTANCE;
    }

    public ConversionCoroutine(String str, String str2, String str3, String str4, String str5, Map map, Continuation continuation) {
        super(2, continuation);
        this.geo = str;
        this.source = str2;
        this.medium = str3;
        this.campaignId = str4;
        this.adSetId = str5;
        this.firebaseData = map;
    }

    @Override
    public final Continuation create(Object obj, Continuation continuation) {
        String str = this.adSetId;
        Map map = this.firebaseData;
        return new ConversionCoroutine(this.geo, this.source, this.medium, this.campaignId, str, map, continuation);
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        return ((ConversionCoroutine) create((CoroutineScope) obj, (Continuation) obj2)).invokeSuspend(Unit.INSTANCE);
    }
}
