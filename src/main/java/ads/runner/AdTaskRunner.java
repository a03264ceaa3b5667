/*
 * Runs one of several deferred tasks chosen by an integer id, using three untyped argument slots
 * whose meaning depends on that id. Depending on the id, a task either hands work to another
 * executor or holder, or does the work itself: MRAID command handling, a blocking download wait,
 * GAID lookup, a deep-link fetch, retry back-off, service binding, or finishing and failing
 * measurement sessions. A constructor fills the slots, and `run` later casts them back to the
 * types that branch expects. If the slots do not match the id, `run` throws `ClassCastException`.
 */
package ads.runner;

import app.bridge.CallbackDispatcher;

import analytics.crash.CrashReporter;

import deeplink.DeepLinkListener;

import app.dispatch3.ResourceDispatcher;

import executor.TaskExecutor;

import holder.AdHolder;

import mraid.MraidState;

import reports.RetryTask;

import retry.RetryPolicy;

import service.ServiceBinder;

import android.content.ComponentName;
import android.content.Context;
import android.os.Handler;
import android.os.IBinder;
import android.text.TextUtils;
import android.util.Log;

import com.dravavo.ads.IILiiIiLIi1i;
import com.dravavo.ads.ILill1111LIIi;
import com.dravavo.ads.Iililli1lI;
import com.dravavo.ads.IlILI1li_2;
import com.dravavo.ads.iIiLLLL1IlL_2;
import com.dravavo.ads.iIiLlilIi_2;
import com.dravavo.ads.iLlll1lIIL_2;
import com.dravavo.ads.iili1Lll1Ll_2;
import com.google.android.gms.tasks.TaskCompletionSource;
import com.iab.omid.library.appodeal.adsession.AdSession;
import com.iab.omid.library.appodeal.adsession.ErrorType;
import com.rixengine.api.AlxSdkInitCallback;
import com.rixengine.base.AlxLogLevel;
import com.rixengine.http.AlxHttpResponse;
import com.rixengine.http.download.AlxDownloadNotify;
import com.rixengine.widget.DravaVoWebView;

import io.bidmachine.core.iLIIL1IiL1i_2;
import io.bidmachine.iab.vast.iLIIIIilI1ilI;
import io.bidmachine.internal.IlLliiiI_2;
import io.bidmachine.internal.iIl11IIllIli_2;
import io.bidmachine.internal.iiIIILl11i_2;

import java.lang.ref.WeakReference;
import java.util.Locale;
import java.util.concurrent.atomic.AtomicInteger;

/**
 * Each instance carries exactly one task, so the same object can be posted to a `Handler` or
 * executor and runs the same branch every time.
 */
public final class AdTaskRunner implements Runnable {
    /**
     * Selects the branch in `run`; ids 0 to 13 have their own cases, and any other value,
     * including negatives, falls to the measurement-session error branch.
     */
    public final int taskId;
    /**
     * Holds a different type per task id; see the cast at the top of each case for the expected
     * type.
     */
    public final Object primaryArg;
    public final Object secondaryArg;
    public final Object tertiaryArg;

    /**
     * Used where the first slot is a `Context` or receiver, as for the GAID lookup (id 4) and the
     * deep-link fetch (id 5).
     */
    public AdTaskRunner(int taskId, Context context, Object secondArg, Object thirdArg) {
        this.taskId = taskId;
        this.primaryArg = context;
        this.secondaryArg = secondArg;
        this.tertiaryArg = thirdArg;
    }

    /**
     * Builds the MRAID task with id 2, keeping the web view and bridge only through
     * `WeakReference`s so a pending task does not keep them alive. `run` checks both references
     * for null before using them.
     */
    public AdTaskRunner(DravaVoWebView view, iili1Lll1Ll_2 mraidBridge, MraidState mraidState) {
        this.taskId = 2;
        this.secondaryArg = new WeakReference<>(view);
        this.tertiaryArg = new WeakReference<>(mraidBridge);
        this.primaryArg = mraidState;
    }

    /**
     * The parameter order differs from the first constructor, with the third slot first and the id
     * last, so callers must match positions and not names.
     */
    public AdTaskRunner(Object thirdArg, Object firstArg, Object secondArg, int taskId) {
        this.taskId = taskId;
        this.tertiaryArg = thirdArg;
        this.primaryArg = firstArg;
        this.secondaryArg = secondArg;
    }

    @Override
    public final void run() {
        // Every branch returns on its own and none falls through, so at most one task runs per
        // call.
        switch (this.taskId) {
            // Ids 0 and 1 differ only in the code passed to `ResourceDispatcher`, 27 or 28, which
            // receives this runner as its context.
            case 0:
                ((TaskExecutor) this.primaryArg).execute(new ResourceDispatcher(this, 27));
                return;
            case 1:
                ((TaskExecutor) this.primaryArg).execute(new ResourceDispatcher(this, 28));
                return;
            case 2: {
                // If the view has been garbage collected, the task ends here and the bridge is
                // never notified.
                DravaVoWebView dravaVoWebView = (DravaVoWebView) ((WeakReference) this.secondaryArg).get();
                if (dravaVoWebView != null) {
                    // A null state skips command handling but still reaches the
                    // `nativeCallComplete` notification below.
                    MraidState mraidState = (MraidState) this.primaryArg;
                    if (mraidState != null) {
                        String url = mraidState.url;
                        String command = mraidState.command;
                        try {
                            iLlll1lIIL_2.i1iL1ILlll1lL(AlxLogLevel.MARK, "AlxMraidController", "js exec java function: ".concat(command));
                            // 0 = expand, 1 = open, 2 = playVideo, -1 = unknown
                            int action = -1;
                            // Each hash case is confirmed with `equals`, so a different command
                            // whose hash collides still leaves `action` at -1; an unknown command
                            // opens nothing but still completes the native call.
                            switch (command.hashCode()) {
                                case -1886160473:
                                    if (command.equals("playVideo")) {
                                        action = 2;
                                    }
                                    break;
                                case -1289167206:
                                    if (command.equals("expand")) {
                                        action = 0;
                                    }
                                    break;
                                case 3417674:
                                    if (command.equals("open")) {
                                        action = 1;
                                    }
                                    break;
                            }
                            if (action == 0 || action == 1) {
                                try {
                                    if (!TextUtils.isEmpty(url)) {
                                        String lowerCaseUrl = url.toLowerCase();
                                        // For expand and open, only http and https URLs are opened.
                                        // The scheme check ignores case. The playVideo branch
                                        // applies the same check.
                                        if (lowerCaseUrl.startsWith("http://") || lowerCaseUrl.startsWith("https://")) {
                                            Context context = dravaVoWebView.getContext();
                                            if (!TextUtils.isEmpty(url) && context != null) {
                                                ILill1111LIIi.IIILLlIi1IilI(context, url);
                                            }
                                        }
                                    }
                                } catch (Exception e) {
                                    iLlll1lIIL_2.IIILLlIi1IilI("AlxMraidController", e);
                                }
                            } else if (action == 2) {
                                // The `playVideo` branch has no inner try, so any exception it
                                // throws is caught by the outer empty catch and does not stop the
                                // bridge notification.
                                Context context = dravaVoWebView.getContext();
                                if (!TextUtils.isEmpty(url) && context != null && (url.toLowerCase().startsWith("http://") || url.toLowerCase().startsWith("https://"))) {
                                    ILill1111LIIi.IIILLlIi1IilI(context, url);
                                }
                            }
                        } catch (Exception e) {
                        }
                    }
                    // Runs after any command outcome, including failures, so the JavaScript side
                    // is always told the native call finished while the view still exists.
                    iili1Lll1Ll_2 mraidBridge = (iili1Lll1Ll_2) ((WeakReference) this.tertiaryArg).get();
                    if (mraidBridge != null) {
                        mraidBridge.iilLiILi("mraid.nativeCallComplete();");
                        return;
                    }
                    return;
                }
                return;
            }
            case 3: {
                AlxHttpResponse alxHttpResponse;
                // `tertiaryArg` is the download manager and `primaryArg` the URL; `secondaryArg`
                // is used only at the end, as the target that receives the result.
                iIiLLLL1IlL_2 downloadManager = (iIiLLLL1IlL_2) this.tertiaryArg;
                String url = (String) this.primaryArg;
                downloadManager.getClass();
                AlxDownloadNotify alxDownloadNotify = new AlxDownloadNotify();
                alxDownloadNotify.url = url;
                try {
                    // `wait` needs the monitor of `waitLock`, so the request is registered and
                    // awaited inside the same synchronized block; without it `wait` would throw
                    // `IllegalMonitorStateException`.
                    synchronized (alxDownloadNotify.waitLock) {
                        try {
                            iLlll1lIIL_2.II1IlLi1iL(AlxLogLevel.MARK, "AlxDownloadManager", "wait-start");
                            iIiLLLL1IlL_2.IlLL11iiiIlLL(alxDownloadNotify);
                            // Blocks this thread for up to 15 seconds or until the lock is
                            // notified, so this task must not run on the main thread.
                            alxDownloadNotify.waitLock.wait(15000);
                            // A null response after waking means no result was attached, whether
                            // because of a timeout or a notify without a response, and yields code
                            // 1105 instead of blocking again.
                            if (alxDownloadNotify.response != null) {
                                iLlll1lIIL_2.II1IlLi1iL(AlxLogLevel.MARK, "AlxDownloadManager", "wait-end");
                                alxHttpResponse = alxDownloadNotify.response;
                            } else {
                                iLlll1lIIL_2.II1IlLi1iL(AlxLogLevel.MARK, "AlxDownloadManager", "wait-end-empty");
                                AlxHttpResponse emptyResponse = new AlxHttpResponse();
                                emptyResponse.setResponseCode(1105);
                                emptyResponse.setResponseMsg("The url is being downloaded, please don't download it repeatedly.");
                                alxHttpResponse = emptyResponse;
                            }
                        } catch (InterruptedException e) {
                            // Interruption and other failures are turned into a response with code
                            // 1018 carrying the exception message, so the caller below always gets
                            // a non-null response.
                            iLlll1lIIL_2.iilLiILi(AlxLogLevel.MARK, "AlxDownloadManager", "wait-timeout:" + e.getMessage());
                            alxHttpResponse = new AlxHttpResponse();
                            alxHttpResponse.setResponseCode(1018);
                            alxHttpResponse.setResponseMsg(e.getMessage());
                        } catch (Throwable th) {
                            iLlll1lIIL_2.iilLiILi(AlxLogLevel.MARK, "AlxDownloadManager", "wait-error:" + th.getMessage());
                            alxHttpResponse = new AlxHttpResponse();
                            alxHttpResponse.setResponseCode(1018);
                            alxHttpResponse.setResponseMsg(th.getMessage());
                        }
                    }
                } catch (Throwable th) {
                    iLlll1lIIL_2.iilLiILi(AlxLogLevel.MARK, "AlxDownloadManager", "wait-error2:" + th.getMessage());
                    alxHttpResponse = new AlxHttpResponse();
                    alxHttpResponse.setResponseCode(1018);
                    alxHttpResponse.setResponseMsg(th.getMessage());
                }
                // The result is delivered on the running thread once the wait ends, whether it
                // succeeded or not.
                iIiLLLL1IlL_2.i1iL1ILlll1lL((iIiLLLL1IlL_2) this.tertiaryArg, alxHttpResponse, (IlILI1li_2) this.secondaryArg);
                return;
            }
            case 4: {
                // `secondaryArg` is the init callback and `tertiaryArg` the `Handler` it is posted
                // to.
                Context context = (Context) this.primaryArg;
                boolean success = false;
                String message;
                try {
                    // The looked-up value is stored in the static field and persisted under the
                    // key "GAID" before it is checked for emptiness. An empty value is therefore
                    // still saved as empty.
                    String gaid = (String) IILiiIiLIi1i.iLIIL1IiL1i(context).i1iL1ILlll1lL;
                    iIiLlilIi_2.iLIIL1IiL1i = gaid;
                    IILiiIiLIi1i.I1iIIilLII1ii(context, "GAID", gaid);
                    boolean gaidPresent = true;
                    // An empty id is replaced in memory by a fixed value and reported as failure
                    // with the message "gaid is empty"; the persisted value stays empty.
                    if (TextUtils.isEmpty(iIiLlilIi_2.iLIIL1IiL1i)) {
                        iIiLlilIi_2.iLIIL1IiL1i = "00000000-0000-0000-0000-000000000000";
                        message = "gaid is empty";
                        gaidPresent = false;
                    } else {
                        message = "success";
                    }
                    iLlll1lIIL_2.iilLiILi(AlxLogLevel.MARK, "DravaVoNetwork", "GAID:" + iIiLlilIi_2.iLIIL1IiL1i);
                    success = gaidPresent;
                } catch (Exception e) {
                    // On any exception, the in-memory id gets the same fixed value, the stored
                    // "GAID" is cleared, and `success` remains false.
                    message = androidx.privacysandbox.ads.adservices.adselection.i1lLLiILI_2.iILLIILii(e, new StringBuilder("Gaid failed,init error:"));
                    iIiLlilIi_2.iLIIL1IiL1i = "00000000-0000-0000-0000-000000000000";
                    IILiiIiLIi1i.I1iIIilLII1ii(context, "GAID", "");
                    iLlll1lIIL_2.II1IlLi1iL(AlxLogLevel.ERROR, "DravaVoNetwork", "GAID error:" + e.getMessage());
                }
                // With no callback, the outcome is only kept in the static field and storage.
                // Otherwise `success` and `message` are posted on the handler's thread.
                if (((AlxSdkInitCallback) this.secondaryArg) != null) {
                    ((Handler) this.tertiaryArg).post(new Iililli1lI(this, success, message));
                    return;
                }
                return;
            }
            case 5:
                // If `CrashReporter` has already recorded a failure for this runner, the fetch is
                // skipped. A `Throwable` from the fetch is reported against this runner instead of
                // propagating.
                if (CrashReporter.isReported(this)) {
                    return;
                }
                try {
                    com.facebook.applinks.i1iL1ILlll1lL_2.ilLLiIilIIl((Context) this.primaryArg, (String) this.secondaryArg, (DeepLinkListener) this.tertiaryArg);
                    return;
                } catch (Throwable th) {
                    CrashReporter.report(this, th);
                    return;
                }
            case 6: {
                RetryTask retryTask = (RetryTask) this.primaryArg;
                RetryPolicy retryPolicy = (RetryPolicy) this.tertiaryArg;
                // The task is scheduled before the counter is reset and the delay computed, so
                // this thread then sleeps after scheduling. For example, with multiplier 2.0, 3
                // attempts and `baseDelayMilli` 6000: 2^3 × (60000 / 6000) = 80 ms, well under the
                // 3,600,000 ms cap.
                retryPolicy.schedule(retryTask, (TaskCompletionSource) this.secondaryArg);
                ((AtomicInteger) retryPolicy.state.attempts).set(0);
                // Back off before the next attempt, capped at one hour
                double delay = Math.min(3.6E6d, Math.pow(retryPolicy.delayMultiplier, retryPolicy.getAttempts()) * (60000.0d / ((double) retryPolicy.baseDelayMilli)));
                String.format(Locale.US, "%.2f", new Object[]{Double.valueOf(delay / 1000.0d)});
                String taskName = retryTask.name;
                Log.isLoggable("FirebaseCrashlytics", 3);
                try {
                    // The sleep occupies the calling thread; an interrupt ends it early and the
                    // task returns normally.
                    Thread.sleep((long) delay);
                    return;
                } catch (InterruptedException e) {
                    return;
                }
            }
            // Ids 7 and 8 hand the work to the `AdHolder` with dispatch codes 1 and 2, passing
            // this runner along.
            case 7:
                ((AdHolder) this.primaryArg).execute(new CallbackDispatcher(this, 1));
                return;
            case 8:
                ((AdHolder) this.primaryArg).execute(new CallbackDispatcher(this, 2));
                return;
            // Forwards a service connection, with the component in the first slot and the binder
            // in the second.
            case 9:
                ((ServiceBinder) this.tertiaryArg).onServiceConnected((ComponentName) this.primaryArg, (IBinder) this.secondaryArg);
                return;
            case 10: {
                io.bidmachine.ads.networks.adaptiverendering.measurer.IIILLlIi1IilI_2 measurer = (io.bidmachine.ads.networks.adaptiverendering.measurer.IIILLlIi1IilI_2) this.tertiaryArg;
                try {
                    // Both references are cleared and the OMID session finished before the
                    // "destroy" step, so the measurer is torn down even when no session was
                    // started.
                    measurer.i1i1I11iii1 = null;
                    measurer.II1LlI1i = null;
                    AdSession adSession = measurer.I1IIilIii1l;
                    if (adSession != null) {
                        adSession.finish();
                    }
                    measurer.i1iL1ILlll1lL("destroy");
                    // The follow-up runnable is optional and is posted after a delay returned by
                    // the measurer. Any `Throwable` in this branch goes to the error handler and
                    // is not rethrown.
                    Runnable runnable = (Runnable) this.primaryArg;
                    if (runnable != null) {
                        ((Handler) this.secondaryArg).postDelayed(runnable, measurer.i1lLLiILI());
                        return;
                    }
                    return;
                } catch (Throwable th) {
                    io.bidmachine.core.i1lLLiILI_2.iLIIIIilI1ilI(th);
                    return;
                }
            }
            case 11: {
                io.bidmachine.ads.networks.adaptiverendering.measurer.IIILLlIi1IilI_2 measurer = (io.bidmachine.ads.networks.adaptiverendering.measurer.IIILLlIi1IilI_2) this.tertiaryArg;
                try {
                    AdSession adSession = measurer.I1IIilIii1l;
                    // Without an active session, the error is dropped and the "error" step is not
                    // run.
                    if (adSession != null) {
                        adSession.error((ErrorType) this.primaryArg, (String) this.secondaryArg);
                        measurer.i1iL1ILlll1lL("error");
                        return;
                    }
                    return;
                } catch (Throwable th) {
                    io.bidmachine.core.i1lLLiILI_2.iLIIIIilI1ilI(th);
                    return;
                }
            }
            case 12: {
                CallbackDispatcher callbackDispatcher = (CallbackDispatcher) this.secondaryArg;
                io.bidmachine.iab.i1iL1ILlll1lL_2 adError = (io.bidmachine.iab.i1iL1ILlll1lL_2) this.primaryArg;
                iLIIIIilI1ilI vastRequest = (iLIIIIilI1ilI) this.tertiaryArg;
                // The measurer, when present, always receives the original error, even when the
                // callback gets a wrapped one.
                io.bidmachine.iab.measurer.IIILLlIi1IilI_2 measurer = vastRequest.ILill1111LIIi;
                if (measurer != null) {
                    ((IlLliiiI_2) measurer).IIL11IILi(adError);
                }
                if (callbackDispatcher != null) {
                    // A partial load that has already been displayed and has not yet finished is
                    // reported with code 6 and a message built from the load type and the original
                    // error. All other cases pass the original error through unchanged.
                    if (vastRequest.i1iL1ILlll1lL == io.bidmachine.iab.i1lLLiILI_2.PartialLoad && vastRequest.ILIi1L11I1l.get() && !vastRequest.IiiiiI1li.get()) {
                        String message = vastRequest.i1iL1ILlll1lL + " load failed after display - " + adError;
                        callbackDispatcher.onVastFailed(vastRequest, new io.bidmachine.iab.i1iL1ILlll1lL_2(6, message));
                    } else {
                        callbackDispatcher.onVastFailed(vastRequest, adError);
                    }
                    return;
                }
                return;
            }
            case 13: {
                iiIIILl11i_2 target = (iiIIILl11i_2) this.tertiaryArg;
                // Submits the follow-up for `target` with code 1, then posts the runnable in the
                // first slot after 1000 ms on the `Handler` in the second slot.
                iLIIL1IiL1i_2.Ill1L1lILi1(new iIl11IIllIli_2(target, 1));
                ((Handler) this.secondaryArg).postDelayed((Runnable) this.primaryArg, 1000);
                return;
            }
            default: {
                // Same as id 11, except that the "error" step is called statically on the session
                // class rather than on the instance.
                IlLliiiI_2 measurementSession = (IlLliiiI_2) this.tertiaryArg;
                try {
                    AdSession adSession = measurementSession.I1IIilIii1l;
                    if (adSession != null) {
                        adSession.error((ErrorType) this.primaryArg, (String) this.secondaryArg);
                        IlLliiiI_2.IIILLlIi1IilI("error");
                        return;
                    }
                    return;
                } catch (Throwable th) {
                    io.bidmachine.core.i1lLLiILI_2.iLIIIIilI1ilI(th);
                    return;
                }
            }
        }
    }
}
