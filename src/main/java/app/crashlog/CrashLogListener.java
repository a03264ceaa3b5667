/*
 * Receives log events, bundles and a connector result on behalf of a shared CrashLogState. Each
 * event goes to the state's current handler, and is also buffered while that handler is still an
 * InitialLogEntryHandler; each bundle goes to the current sink. When the result arrives,
 * onCrashSessionReady registers an AdListener2 under "clx" or else "crash". If either registration
 * succeeds, it replays the buffer into a new AdLoadCallback, then installs that callback and a
 * MultiTaskHandler in both the listener and the state.
 */
package app.crashlog;

import ogg.AdListener2;

import events.AdEventSource;

import callback.AdLoadCallback;

import connector.Connector;
import connector.ConnectorImpl;

import eventlog.InitialLogEntryHandler;
import eventlog.LogEntryHandler;

import result.ResultCallback;
import result.ResultValue;

import sink.BundleSink;

import veldaRix.MultiTaskHandler;

import android.os.Bundle;
import android.util.Log;

import com.google.android.gms.measurement.internal.ILIi1L11I1l_2;

import java.util.ArrayList;
import java.util.concurrent.TimeUnit;

public final class CrashLogListener implements LogEntryHandler, BundleSink, ResultCallback {
    public final CrashLogState state;

    public CrashLogListener(CrashLogState crashLogState) {
        this.state = crashLogState;
    }

    @Override
    public void onLogEntry(AdEventSource event) {
        CrashLogState crashLogState = this.state;
        synchronized (crashLogState) {
            // Keep events for replay while the initial handler is still installed.
            if (crashLogState.crashListener instanceof InitialLogEntryHandler) {
                crashLogState.pendingEvents.add(event);
            }
            crashLogState.crashListener.onLogEntry(event);
        }
    }

    @Override
    public void forwardBundle(Bundle bundle) {
        this.state.logSink.forwardBundle(bundle);
    }

    @Override
    public void onCrashSessionReady(ResultValue resultValue) {
        CrashLogState crashLogState = this.state;
        Log.isLoggable("FirebaseCrashlytics", 3);
        // The result must hold a ConnectorImpl; any other type makes one of the two casts throw
        // ClassCastException.
        Connector connector = (Connector) resultValue.get();
        AdLoadCallback adLoadCallback2 = new AdLoadCallback(connector, 22);
        AdListener2 adListener2 = new AdListener2(4, false);
        ConnectorImpl connectorImpl = (ConnectorImpl) connector;
        ILIi1L11I1l_2 registration = connectorImpl.registerListener("clx", adListener2);
        // Fall back to the "crash" origin when "clx" could not be registered.
        if (registration == null) {
            Log.isLoggable("FirebaseCrashlytics", 3);
            registration = connectorImpl.registerListener("crash", adListener2);
        }
        // If both registrations returned null, nothing is replaced, so the initial handler stays
        // installed and pendingEvents keeps growing.
        if (registration != null) {
            Log.isLoggable("FirebaseCrashlytics", 3);
            AdLoadCallback adLoadCallback = new AdLoadCallback(21);
            TimeUnit timeUnit = TimeUnit.MILLISECONDS;
            MultiTaskHandler multiTaskHandler = new MultiTaskHandler(adLoadCallback2);
            // Replay and swap hold the same lock as onLogEntry, so no event can arrive between the
            // two and miss the new handler. After the swap, onLogEntry stops adding to
            // pendingEvents.
            synchronized (crashLogState) {
                for (AdEventSource event : (ArrayList<AdEventSource>) crashLogState.pendingEvents) {
                    adLoadCallback.onLogEntry(event);
                }
                adListener2.logEntryHandler = adLoadCallback;
                adListener2.bundleSink = multiTaskHandler;
                crashLogState.crashListener = adLoadCallback;
                crashLogState.logSink = multiTaskHandler;
            }
            return;
        }
    }
}
