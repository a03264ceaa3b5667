/*
 * Runs one deferred action chosen by an integer: the constructor stores an untyped target and an
 * actionId, and run() casts the target to the type that id expects before passing it to the
 * matching call. Each actionId must be paired with a target of the right type, because a mismatch
 * throws ClassCastException when run() executes, not at construction.
 */
package app.dispatch6

import android.net.Network
import android.widget.ImageView
import app.media.BackgroundTask
import analytics.crash.CrashReporter
import com.amazon.aps.ads.activity.ApsInterstitialActivity
import com.five_corp.ad.internal.context.r
import com.google.android.material.carousel.CarouselLayoutManager
import com.inmobi.ads.InMobiAudio
import com.inmobi.media.C0
import com.inmobi.media.Cc
import com.inmobi.media.D0
import com.inmobi.media.G
import com.inmobi.media.G1
import com.inmobi.media.G7
import com.inmobi.media.I1
import com.inmobi.media.J
import com.inmobi.media.Jf
import com.inmobi.media.Kf
import com.inmobi.media.O2
import com.inmobi.media.P4
import com.inmobi.media.U4
import com.inmobi.media.a2
import com.inmobi.media.b
import com.inmobi.media.e0
import com.inmobi.media.e1
import com.inmobi.media.e4
import com.inmobi.media.g3
import com.inmobi.media.ga
import com.inmobi.media.k
import com.inmobi.media.nf
import com.inmobi.media.p5
import com.inmobi.media.t3
import com.inmobi.media.v1
import com.inmobi.media.z1
import com.smaato.sdk.ng.location.NextGenLocationManager
import com.vungle.ads.internal.omsdk.c
import java.util.ArrayList

// Runs the action selected by actionId against target.
class TaskDispatcher(@JvmField val target: Any?, @JvmField val actionId: Int) : Runnable {

  /**
   * Ids 0 through 28 each select a fixed handler; any other value, including negatives, falls
   * through to the BackgroundTask branch.
   */
  public override fun run() {
    when (actionId) {
      0 -> (target as NextGenLocationManager).stopLocationUpdates()
      1 -> c.a(target as c)
      2 -> (target as r).a()
      3 -> ApsInterstitialActivity.i1iL1ILlll1lL(target as ApsInterstitialActivity)
      4 -> C0.a(target as D0)
      5 -> Cc.a(target as Cc)
      6 -> G.a(target as J)
      7 -> G1.a(target as G1)
      8 -> G7.a(target as G7)
      9 -> I1.a(target as I1)
      10 -> Jf.a(target as Kf)
      // This cast checks only that the target is an ArrayList, since generic element types are
      // erased at runtime.
      11 -> O2.a(target as ArrayList<*>)
      12 -> P4.a(target as P4)
      13 -> U4.a(target as U4)
      14 -> a2.a(target as a2)
      15 -> b.b(target as b)
      16 -> e0.a(target as e0)
      17 -> e1.a(target as e1)
      18 -> g3.a(target as g3)
      19 -> ga.a(target as ga)
      20 -> nf.a(target as nf)
      21 -> p5.a(target as e4)
      22 -> t3.b(target as Network)
      23 -> v1.b(target as k)
      24 -> z1.a(target as z1)
      25 -> com.vallania.sdk.flow.callback.b.a(target as ImageView)
      26 -> (target as CarouselLayoutManager).Iililli1lI()
      27 -> InMobiAudio.a(target as InMobiAudio)
      28 -> com.vungle.ads.internal.session.b.b(target as com.vungle.ads.internal.session.b)
      else -> {
        // The cast runs before the disabled check, so a wrong target type throws even when
        // reporting is disabled.
        val task = target as BackgroundTask
        // When the reporter marks BackgroundTask as disabled, the task is skipped and run() does
        // nothing.
        if (!CrashReporter.isDisabled(BackgroundTask::class.java)) {
          try {
            task.safeRun()
          } catch (e: Throwable) {
            // Any Throwable, Errors included, is reported here instead of propagating out of
            // run().
            CrashReporter.report(BackgroundTask::class.java, e)
          }
        }
      }
    }
  }
}
