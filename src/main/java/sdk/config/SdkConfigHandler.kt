/*
 * Holds five untyped fields that are read two different ways depending on which entry point runs.
 * As a task continuation, then() checks the installation ID and auth token tasks, asks the owner
 * for a fetch response, and for status 0 chains a cache write and a result callback on executors.
 * Any other status is returned directly. As an Executable, execute() applies an init response: it
 * configures analytics, hands the response to the owner, reconciles the stored BMIFV session
 * counters and records the restriction mode in preferences. Each entry point casts the fields to
 * its own types, so a handler built for one path throws ClassCastException on the other.
 */
package sdk.config

import android.content.Context
import callbacks.TaskContinuation
import com.google.android.gms.tasks.Continuation
import com.google.android.gms.tasks.Task
import com.google.android.gms.tasks.Tasks
import converters.toMonitorConfig
import converters.toReaderConfig
import fetch.ConfigCallable
import fetch.InstallationFailed
import fetch.RetryException
import installations.AuthToken
import io.bidmachine.BidMachineSharedPreferenceKt
import io.bidmachine.Executable
import io.bidmachine.analytics.AnalyticsConfig
import io.bidmachine.analytics.BidMachineAnalytics
import io.bidmachine.i1IL1Il1I_2
import io.bidmachine.internal.ilIiIiIl11llL_2
import io.bidmachine.protobuf.InitResponse
import io.bidmachine.util.IlLL1ILilL_2
import listeners.ResultCallback
import storage.PreferenceStore
import java.io.Serializable

class SdkConfigHandler(
    @JvmField val owner: Any?,
    @JvmField val sessionId: Any?,
    @JvmField val response: Any?,
    @JvmField val initTime: Any?,
    @JvmField val extra: Serializable?,
) : Continuation<Any?, Any?>,
    Executable {
    override fun then(task: Task<Any?>): Any? {
        // These casts fix what the fields mean on this path, and each one throws
        // ClassCastException if the handler was built with other types.
        owner as AdSettings
        sessionId as Task<String>
        response as Task<AuthToken>
        initTime as java.util.Date
        extra as HashMap<String?, String?>

        // A task that failed or has not completed is not successful. The ID is checked before the
        // token, and the task's exception is wrapped as the cause.
        if (!sessionId.isSuccessful) {
            return Tasks.forException<Void>(
                InstallationFailed(
                    "Firebase Installations failed to get installation ID for fetch.",
                    sessionId.exception,
                ),
            )
        }

        if (!response.isSuccessful) {
            return Tasks.forException<Void>(
                InstallationFailed(
                    "Firebase Installations failed to get installation auth token for fetch.",
                    response.exception,
                ),
            )
        }

        val installationId = sessionId.result
        val authToken = response.result.token

        val fetchResponse: FetchResponse
        try {
            fetchResponse = owner.createViewModel(installationId, authToken, initTime, extra)

            val fetchType = fetchResponse.status

            // Only status 0 goes on to the write chain. Any other status, such as 1, comes back at
            // once as a successful result without touching the cache.
            if (fetchType != 0) {
                return Tasks.forResult<Any?>(fetchResponse)
            }

            val cache = owner.adViewContainer
            val container = fetchResponse.viewHolder
            val executor = cache.executor
            // ConfigCallable and then TaskContinuation run on the cache's executor with the
            // response's viewHolder. ResultCallback runs on the owner's background executor only
            // after both succeed, and a failure at any step skips the later ones and fails the
            // returned task.
            return Tasks.call(executor, ConfigCallable(1, cache, container))
                .onSuccessTask(executor, TaskContinuation(7, cache, container))
                .onSuccessTask(
                    owner.backgroundExecutor,
                    ResultCallback(fetchResponse, 21),
                )
        } catch (ex: RetryException) {
            // A RetryException from the calls above becomes a failed task instead of being thrown,
            // so callers see it through the task chain.
            return Tasks.forException<Any?>(ex)
        }
    }

    override fun execute(o: Any?) {
        this.owner as i1IL1Il1I_2
        this.sessionId as String
        this.response as InitResponse
        this.initTime as String
        this.extra as ilIiIiIl11llL_2?
        o as Context

        // Analytics setup is best effort: any Throwable, including one from the converters, is
        // swallowed so that the rest of execute still runs.
        try {
            if (this.response.hasSdkAnalyticConfigV2()) {
                val analyticsConfig = this.response.sdkAnalyticConfigV2
                val monitors = analyticsConfig.monitorsList.map { it.toMonitorConfig() }
                val readers = analyticsConfig.readersList.map { it.toReaderConfig() }
                val privateExtras = this.response.extras.`private`
                val bpk = analyticsConfig.bpk.value
                // Configures once under initTime and, if sessionId differs, a second time under
                // sessionId with the same monitors, readers, bpk and extras.
                BidMachineAnalytics.configure(
                    o,
                    AnalyticsConfig(
                        this.initTime,
                        monitors,
                        readers,
                        bpk,
                        privateExtras,
                    ),
                )

                if (this.sessionId != this.initTime) {
                    BidMachineAnalytics.configure(
                        o,
                        AnalyticsConfig(
                            this.sessionId,
                            monitors,
                            readers,
                            bpk,
                            privateExtras,
                        ),
                    )
                }
            }
        } catch (throwable: Throwable) {
            // Ignore
        }

        // This runs whether or not the analytics setup succeeded.
        this.owner.I11iLlLIiIi1l.configure(o, this.response)
        // Keep the stored BMIFV session counters in line with the TTL from the init response
        this.owner.IlLL1ILilL.let { store ->
            val ttl = this.response.bmifvTtlSessions
            // A negative TTL clamps to 0, and nothing is written when it is unchanged. With
            // previous 0 and new 4, remaining is set to 4. With 5 to 3, remaining drops by 2 and
            // the BMIFV is regenerated if remaining is then 0 or less. With 3 to 5, it rises by 2,
            // and a new 0 sets remaining to 0.
            val previous = store.i1iL1ILlll1lL
            val sessions = Math.max(ttl, 0)
            if (sessions != previous) {
                store.i1iL1ILlll1lL = sessions
                if (sessions > 0) {
                    if (previous == 0) {
                        BidMachineSharedPreferenceKt.setBMIFVTtlSessionCountRemaining(o, sessions)
                    } else if (sessions < previous) {
                        BidMachineSharedPreferenceKt.decreaseBMIFVTtlSessionCountRemaining(o, previous - sessions)
                        if (sessions > 0 && BidMachineSharedPreferenceKt.getBMIFVTtlSessionCountRemaining(o) <= 0) {
                            store.IIILLlIi1IilI = BidMachineSharedPreferenceKt.generateBMIFV(o, sessions)
                        }
                    } else {
                        BidMachineSharedPreferenceKt.increaseBMIFVTtlSessionCountRemaining(o, sessions - previous)
                    }
                } else {
                    BidMachineSharedPreferenceKt.setBMIFVTtlSessionCountRemaining(o, 0)
                }
                // The last count is saved on every change, including a drop to 0.
                BidMachineSharedPreferenceKt.setLastBMIFVTtlSessionCount(o, sessions)
            }
        }
        // A null mode removes the restriction_mode key; otherwise the mode's ILIlLiLl1I value is
        // stored under it.
        this.extra.let { mode ->
            PreferenceStore.getPreferences(o).let { prefs ->
                if (mode == null) {
                    IlLL1ILilL_2.iIiLLLL1IlL(prefs, "restriction_mode")
                } else {
                    IlLL1ILilL_2.Il1LL1lLLIl(prefs, "restriction_mode", mode.ILIlLiLl1I)
                }
            }
        }

        // Only STRICT mode reaches this call, which passes the ua key with null.
        if (this.extra == ilIiIiIl11llL_2.STRICT){
            IlLL1ILilL_2.iL1IlIiI(PreferenceStore.getPreferences(o), "ua", null)
        }

    }
}
