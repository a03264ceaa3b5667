/*
 * Bundles a target, an argument, a long value and an integer kind into a Runnable. run switches on
 * kind, casts the target and argument to the types that branch expects, and hands them the long
 * value. Kinds outside 0 to 11 fall to the last branch, and a mismatched target or argument throws
 * a ClassCastException when run executes.
 */
package app.dispatch4

import android.content.Context
import androidx.media3.exoplayer.video.VideoRendererEventListener
import app.appevents.ActivityTracker
import app.appevents.SessionLogger
import app.events.TimedEventListener
import app.media.VideoOutputEvent
import app.session.SessionCallback
import com.applovin.impl.n5
import com.bytedance.sdk.component.wu.fm.ajl
import com.facebook.I1IIilIii1l
import com.facebook.internal.iL1IlIiI_2
import com.five_corp.ad.internal.l
import com.five_corp.ad.internal.q
import com.google.android.material.datepicker.IIILLlIi1IilI_2
import com.inmobi.media.F5
import com.inmobi.media.r
import com.ironsource.Ya
import com.unity3d.mediation.LevelPlayAdError
import com.vallania.sdk.video.guava.ls
import io.appmetrica.analytics.impl.IlLL1ILilL_2
import io.bidmachine.media3.exoplayer.audio.iLIIIIilI1ilI
import java.io.Serializable
import kotlin.jvm.functions.Function0
import yads.bj3
import yads.pq0

/**
 * Runs one of several timed callbacks, chosen by [kind].
 */
class DelayedTask : Runnable {
    val kind: Int
    val delayMillis: Long
    val target: Any?
    val argument: Any?

    constructor(delayMillis: Long, target: Serializable?, argument: Any?, kind: Int) {
        this.kind = kind
        this.delayMillis = delayMillis
        this.target = target
        this.argument = argument
    }

    /**
     * The three constructors store the same four fields and differ only in parameter order.
     */
    constructor(target: Any?, delayMillis: Long, argument: Any?, kind: Int) {
        this.kind = kind
        this.target = target
        this.delayMillis = delayMillis
        this.argument = argument
    }

    constructor(target: Any?, argument: Any?, delayMillis: Long, kind: Int) {
        this.kind = kind
        this.target = target
        this.argument = argument
        this.delayMillis = delayMillis
    }

    override fun run() { when(kind) {
        1 -> pq0.a(delayMillis,target as Function0<*>,argument as Function0<*>)
        0 -> (target as bj3).a(argument,delayMillis)
        2 -> { val r = target as SessionCallback; val s = argument as String
            val task = r.controller.activeTask
            // The event is dropped only when an active task exists and is already cancelled; with
            // no active task it is sent.
            if (task == null || !task.cancelled.get()) (r.controller.listenerHolder.listener as TimedEventListener).onEvent(delayMillis,s) }
        3 -> (target as ls).a(argument,delayMillis)
        5 -> VideoRendererEventListener.EventDispatcher.iLIIL1IiL1i(target as VideoRendererEventListener.EventDispatcher,argument,delayMillis)
        6 -> n5.i1iL1ILlll1lL(target as n5,argument as Thread,delayMillis)
        7 -> ajl.i1lLLiILI(target as ajl,argument as Runnable,delayMillis)
        4 -> (target as q).a(argument as l,delayMillis)
        8 -> com.google.android.exoplayer2.video.VideoRendererEventListener.EventDispatcher.IlLL11iiiIlLL(target as com.google.android.exoplayer2.video.VideoRendererEventListener.EventDispatcher,argument,delayMillis)
        9 -> Ya.i1lLLiILI(target as Ya,delayMillis,argument as LevelPlayAdError)
        // Here the long value serves as a timestamp in milliseconds for tracking the shared
        // ActivityTracker session.
        10 -> { val ctx = argument as Context; val m = target as String
              val a = ActivityTracker.currentSession?.IIILLlIi1IilI as Long?
              when { ActivityTracker.currentSession == null -> {
                     // With no session yet, one is created from the timestamp and its start is
                     // logged.
                     ActivityTracker.currentSession = IIILLlIi1IilI_2(delayMillis,null); SessionLogger.logSessionStart(ctx,m,ActivityTracker.appId) }
                  // This is the gap since the stored time. For example, a stored 10000 and a
                  // timestamp of 75000 give 65000, which exceeds the default limit of 60 times
                  // 1000 = 60000, so the old session ends and a new one starts. A gap of 5000 only
                  // bumps the counter, and a gap of 1000 or less changes nothing.
                  a!=null -> { val d = delayMillis-a
                     if (d > (iL1IlIiI_2.i1iL1ILlll1lL(I1IIilIii1l.i1iL1ILlll1lL())?.IlLL11iiiIlLL ?: 60)*1000) {
                        SessionLogger.logSessionEnd(m,ActivityTracker.currentSession,ActivityTracker.appId)
                        SessionLogger.logSessionStart(ctx,m,ActivityTracker.appId); ActivityTracker.currentSession = IIILLlIi1IilI_2(delayMillis,null) }
                     else if (d>1000) ActivityTracker.currentSession?.let { it.i1lLLiILI++ } } }
              // Whichever branch ran, the stored time moves to this timestamp before the session's
              // own method is called.
              ActivityTracker.currentSession?.IIILLlIi1IilI = delayMillis
              ActivityTracker.currentSession?.IIILLlIi1IilI()
         }
        11 -> r.a(target as F5,argument as Context,delayMillis)
        else -> { val d = target as iLIIIIilI1ilI; val t = argument
             d.i1iL1ILlll1lL.ILIlLiLl1I.illliIIl.I1iIIilLII1ii().let { m-> d.i1iL1ILlll1lL.ILIlLiLl1I.illliIIl.I1IIilIii1l(m,26,VideoOutputEvent(m,t,delayMillis)); m }
             // The event posted above carries the argument and the long value; the extra call
             // follows only when the argument equals the stored ilII1Ii value.
             if (d.i1iL1ILlll1lL.ILIlLiLl1I.ilII1Ii==t) d.i1iL1ILlll1lL.ILIlLiLl1I.IiIIL11IIlL1l.iilLiILi(26, IlLL1ILilL_2(28)) }
    } }
}
